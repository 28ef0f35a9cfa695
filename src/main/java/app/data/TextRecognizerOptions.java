/*
 * Message type that registers a shared default instance on class load and serves all generated
 * operations through a numbered dynamicMethod switch. These operations cover new instances and
 * builders, layout info, the default instance, and a parser created once and cached.
 */
package app.data;

import app.types.Type;
import app.units.Duration;

public final class TextRecognizerOptions extends GeneratedMessage<TextRecognizerOptions, TextRecognizerOptions.Builder> implements MessageLiteOrBuilder {

    private static volatile MessageParser<TextRecognizerOptions> cachedParser;
    private static final TextRecognizerOptions DEFAULT_INSTANCE = new TextRecognizerOptions();
    private int bitField;
    private NestedValue nestedValue;
    private long timeA;
    private long timeB;
    private int countA;
    private long timeC;
    private int flagsA;

    static {
        // Registering at class load makes the default available before builders or parsers request
        // it.
        GeneratedMessage.registerDefaultInstance(TextRecognizerOptions.class, DEFAULT_INSTANCE);
    }

    // Generated-message operations, selected by their number.
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Operation numbers are 1-based indexes into MethodSwitchMap.VALUES; unmapped results
        // throw UnsupportedOperationException.
        switch (MethodSwitchMap.VALUES[method - 1]) {
            case 1:
                return new TextRecognizerOptions();
            case 2:
                return new TextRecognizerOptions.Builder();
            case 3:
                {
                    // The object array carries Type.rawCodec and the Duration message type
                    // alongside the layout strings.
                    Object[] objects = {"", "", "", "", Type.rawCodec, "", "", Duration.MESSAGE, ""};
                    return new RawMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                {
                    // Reads the volatile cache once without locking, then rechecks under the class
                    // lock so only one parser is ever stored.
                    MessageParser<TextRecognizerOptions> prev = cachedParser;
                    if (prev == null) {
                        synchronized (TextRecognizerOptions.class) {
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

    public static TextRecognizerOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
        extends GeneratedMessage.Builder<TextRecognizerOptions, TextRecognizerOptions.Builder>
        implements MessageLiteOrBuilder {
        public Builder() {
            // Builders begin from the shared default instance.
            super(TextRecognizerOptions.getDefaultInstance());
        }
    }
}
