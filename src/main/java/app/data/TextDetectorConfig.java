/*
 * Message type with a nested Sublayer message, each serving its operations through one numbered
 * dynamicMethod switch. Each class registers a shared default instance at load time. New builders
 * start from that default, and parsers are created lazily once and cached in a volatile field.
 */
package app.data;

import app.types.Type;

public final class TextDetectorConfig extends GeneratedMessage<TextDetectorConfig, TextDetectorConfig.Builder>
        implements MessageLiteOrBuilder {

    /**
     * Created on the first parser request and then reused; volatile, so other threads see the
     * fully built parser.
     */
    private static volatile MessageParser<TextDetectorConfig> cachedParser;
    private static final TextDetectorConfig DEFAULT_INSTANCE = new TextDetectorConfig();
    private int bitField_;
    private ValueHolder valueHolder;
    private TextDetectorConfig.Sublayer sublayer;
    private int countA_;

    static {
        // Registers the default instance with the base class as soon as the class loads, before
        // any builder or parser can ask for it.
        GeneratedMessage.registerDefaultInstance(TextDetectorConfig.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by their number.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method numbers start at 1 and are mapped through MethodSwitchMap.VALUES. A number of 0
        // indexes -1 and throws ArrayIndexOutOfBoundsException, and mapped values outside 1 to 7
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.VALUES[method - 1]) {
            case 1:
                return new TextDetectorConfig();
            case 2:
                return new TextDetectorConfig.Builder();
            case 3:
                {
                    Object[] objects = {"", "", "", ""};
                    // Packs the info string and object array, together with the default instance,
                    // into a RawMessageInfo.
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Double-checked locking: the unlocked read covers the common case, and the
                    // second read under the class lock stops two threads from each creating a
                    // parser.
                    MessageParser<TextDetectorConfig> prev = cachedParser;
                    if (prev == null) {
                        synchronized (TextDetectorConfig.class) {
                            prev = cachedParser;
                            if (prev == null) {
                                prev = new GeneratedMessage.DefaultParser<>();
                                cachedParser = prev;
                            }
                        }
                    }
                    return prev;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TextDetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
        extends GeneratedMessage.Builder<TextDetectorConfig, TextDetectorConfig.Builder>
        implements MessageLiteOrBuilder {
        /**
         * A new builder wraps the shared default instance as its starting message.
         */
        public Builder() {
            super(TextDetectorConfig.getDefaultInstance());
        }
    }

    /**
     * Nested message with the same dynamicMethod contract as its outer class, but its own default
     * instance and its own lazily cached parser.
     */
    public static final class Sublayer extends GeneratedMessage<TextDetectorConfig.Sublayer, TextDetectorConfig.Sublayer.Builder>
            implements MessageLiteOrBuilder {

        private static volatile MessageParser<TextDetectorConfig.Sublayer> cachedParser;
        private static final TextDetectorConfig.Sublayer DEFAULT_INSTANCE = new TextDetectorConfig.Sublayer();
        private int zzamy;
        private boolean flagA;
        private SettingHolder zzana;
        private boolean zzank;
        private LayerInfo zzaod;
        private int countC;

        static {
            GeneratedMessage.registerDefaultInstance(TextDetectorConfig.Sublayer.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object dynamicMethod(int method, Object arg) {
            // Uses the same number mapping as the outer switch. Here the case 3 object array names
            // the fields zzamy, zzank, zzana and zzaod and includes Type.rawCodec.
            switch (MethodSwitchMap.VALUES[method - 1]) {
                case 1:
                    return new TextDetectorConfig.Sublayer();
                case 2:
                    return new TextDetectorConfig.Sublayer.Builder();
                case 3:
                    {
                        Object[] objects = {"", "zzamy", Type.rawCodec, "zzank", "", "zzana", "zzaod"};
                        return new RawMessageInfo(DEFAULT_INSTANCE,
                                "",
                                objects);
                    }
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    {
                        MessageParser<TextDetectorConfig.Sublayer> prev = cachedParser;
                        if (prev == null) {
                            // Locks the nested class rather than the outer one, so the two parsers
                            // are created independently.
                            synchronized (TextDetectorConfig.Sublayer.class) {
                                prev = cachedParser;
                                if (prev == null) {
                                    prev = new GeneratedMessage.DefaultParser<>();
                                    cachedParser = prev;
                                }
                            }
                        }
                        return prev;
                    }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static TextDetectorConfig.Sublayer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
            extends GeneratedMessage.Builder<TextDetectorConfig.Sublayer, TextDetectorConfig.Sublayer.Builder>
            implements MessageLiteOrBuilder {
            public Builder() {
                // Starts from the nested default instance.
                super(TextDetectorConfig.Sublayer.getDefaultInstance());
            }
        }
    }
}
