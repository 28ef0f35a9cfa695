/*
 * Defines a message type with two int fields, zzer and zzapa, plus a bit field, and routes every
 * operation through dynamicMethod. Its schema request names both fields and passes
 * FieldVerifiers.COUNT_VERIFIER with them. The default instance is built and registered once in
 * the static initializer, and the parser is created lazily under the class lock.
 */
package app.data;

public final class CountMessage extends LiteMessage<CountMessage, CountMessage.CountMessageBuilder> implements MessageView {
    private static final CountMessage DEFAULT_INSTANCE;
    private int zzer;
    private int zzapa;
    private int bitField0;

    private static volatile MessageParser<CountMessage> PARSER;

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // MethodTable.ORDER is indexed with method - 1, so request numbers start at 1. Mapped
        // values 1 to 7 each get an answer and anything else throws UnsupportedOperationException.
        switch (MethodTable.ORDER[method - 1]) {
            case 1:
                return new CountMessage();
            case 2:
                return new CountMessageBuilder();
            case 3:
                Object[] objects = {"", "zzer", "zzapa", FieldVerifiers.COUNT_VERIFIER};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<CountMessage> parser = PARSER;
                if (parser == null) {
                    // Locking on CountMessage.class serializes only the first, racing requests;
                    // after PARSER is set, the unlocked read returns it directly.
                    synchronized (CountMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Always returns the byte 1, regardless of the values of zzer, zzapa or bitField0.
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CountMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class CountMessageBuilder extends LiteMessage.Builder<CountMessage, CountMessageBuilder> implements MessageView {
        public CountMessageBuilder() {
            super(CountMessage.getDefaultInstance());
        }
    }

    static {
        // Stores the default instance before registering it, so builders created afterwards start
        // from this same object.
        CountMessage defaultInstance = new CountMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.register(CountMessage.class, defaultInstance);
    }
}
