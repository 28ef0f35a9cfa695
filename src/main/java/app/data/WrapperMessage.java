/*
 * Defines a message type with a PayloadMessage field zzaod, an int field zzamy and a bit field,
 * and routes every operation through dynamicMethod. Its schema request lists both fields together
 * with CodecUtil.rawCodec. The default instance is created and registered when the class loads,
 * builders start from it, and the parser is built lazily on its first request.
 */
package app.data;

import app.codec.CodecUtil;

public final class WrapperMessage extends LiteMessage<WrapperMessage, WrapperMessage.WrapperMessageBuilder> implements MessageView {
    private static final WrapperMessage DEFAULT_INSTANCE;
    private PayloadMessage zzaod;
    private int zzamy;
    private int bitField0;

    private static volatile MessageParser<WrapperMessage> PARSER;

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // method is shifted down by one to index MethodTable.ORDER, so request numbers start at 1.
        // A mapped value outside 1 to 7 throws UnsupportedOperationException.
        switch (MethodTable.ORDER[method - 1]) {
            case 1:
                return new WrapperMessage();
            case 2:
                return new WrapperMessageBuilder();
            case 3:
                Object[] objects = {"", "zzaod", "zzamy", CodecUtil.rawCodec};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<WrapperMessage> parser = PARSER;
                if (parser == null) {
                    // The second read of PARSER inside the lock stops a thread that waited on the
                    // lock from replacing a parser that another thread already published.
                    synchronized (WrapperMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static WrapperMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class WrapperMessageBuilder extends LiteMessage.Builder<WrapperMessage, WrapperMessageBuilder> implements MessageView {
        public WrapperMessageBuilder() {
            super(WrapperMessage.getDefaultInstance());
        }
    }

    static {
        WrapperMessage defaultInstance = new WrapperMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration follows the assignment of DEFAULT_INSTANCE, so getDefaultInstance and the
        // registered object are the same instance from the start.
        LiteMessage.register(WrapperMessage.class, defaultInstance);
    }
}
