/*
 * Defines a message type with three message-typed fields (first, second and unknownFields) and an
 * int bit field. All of its behavior goes through dynamicMethod, which answers numbered requests
 * by creating an instance or builder, returning the shared default instance, describing the
 * schema, or handing out a parser that is built on first use. The static initializer creates the
 * default instance and registers it with LiteMessage when the class loads, and each builder starts
 * from that instance.
 */
package app.data;

public final class BundleMessage extends LiteMessage<BundleMessage, BundleMessage.BundleMessageBuilder> implements MessageView {
    private static final BundleMessage DEFAULT_INSTANCE;
    private InfoMessage unknownFields;
    private CountMessage second;
    private int bitField0;
    private EntryMessage first;

    private static volatile MessageParser<BundleMessage> PARSER;

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // The request number indexes MethodTable.ORDER at method minus one, so method must be at
        // least 1. Any mapped value outside 1 to 7 throws UnsupportedOperationException, and arg0
        // is ignored in every case.
        switch (MethodTable.ORDER[method - 1]) {
            case 1:
                return new BundleMessage();
            case 2:
                return new BundleMessageBuilder();
            case 3:
                Object[] objects = {"", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<BundleMessage> parser = PARSER;
                // The volatile PARSER is read once without the lock and again inside it, so racing
                // first callers end up sharing a single parser.
                if (parser == null) {
                    synchronized (BundleMessage.class) {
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

    public static BundleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class BundleMessageBuilder extends LiteMessage.Builder<BundleMessage, BundleMessageBuilder> implements MessageView {
        public BundleMessageBuilder() {
            super(BundleMessage.getDefaultInstance());
        }
    }

    static {
        BundleMessage defaultInstance = new BundleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.register(BundleMessage.class, defaultInstance);
    }
}
