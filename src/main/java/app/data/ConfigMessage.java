/*
 * Defines a message type that holds a Section, an ItemList, a HeaderMessage, an InfoMessage and an
 * int bit field, with three nested message types. Item carries a name and a float value, ItemList
 * carries a list of Items, and Section carries one Item. Every type repeats the same pattern:
 * dynamicMethod answers numbered requests, a static initializer builds and registers the default
 * instance, a volatile parser is created on its first request, and the builder starts from the
 * default instance.
 */
package app.data;

public final class ConfigMessage extends LiteMessage<ConfigMessage, ConfigMessage.ConfigMessageBuilder> implements MessageView {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private ConfigMessage.Section section;
    private ConfigMessage.ItemList itemList;
    private HeaderMessage header;
    private InfoMessage unknownFields;
    private int bitField0;

    private static volatile MessageParser<ConfigMessage> PARSER;

    @Override
    public final Object dynamicMethod(int method, Object arg0) {
        // Request numbers go through MethodTable.ORDER at index method - 1, so a method of 0
        // indexes position -1 and throws ArrayIndexOutOfBoundsException. A mapped value outside 1
        // to 7 throws UnsupportedOperationException instead.
        switch (MethodTable.ORDER[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new ConfigMessageBuilder();
            case 3:
                Object[] objects = {"", "", "", "", ""};
                // The schema array is paired with DEFAULT_INSTANCE, so this request must not run
                // before the static initializer has assigned it.
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // This is double-checked locking. The unlocked read of the volatile PARSER skips
                // the lock once a parser exists, and the second read inside the synchronized block
                // keeps two threads that both saw null from each creating and publishing a parser.
                MessageParser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Returns the constant byte 1 for this request whatever the instance's field
                // values are.
                return (byte) 1;
            case 7:
                // Returns null for this request; arg0 is unused here as in every other case.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Passes getDefaultInstance() to the base builder, which is the DEFAULT_INSTANCE that
     * ConfigMessage's static initializer assigns when the class is first used.
     */
    public static final class ConfigMessageBuilder extends LiteMessage.Builder<ConfigMessage, ConfigMessageBuilder> implements MessageView {
        public ConfigMessageBuilder() {
            super(ConfigMessage.getDefaultInstance());
        }
    }

    /**
     * A nested message with a string name, a float value and a bit field. It is initialized
     * separately from ConfigMessage, so its static block, and therefore its registration, runs on
     * Item's own first use, not when ConfigMessage loads.
     */
    public static final class Item extends LiteMessage<Item, Item.ItemBuilder> implements MessageView {
        private static final Item DEFAULT_INSTANCE;
        private String name;
        private float value;
        private int bitField0;

        private static volatile MessageParser<Item> PARSER;

        public Item() {
            // Gives name a non-null starting value, while value and bitField0 keep Java's zero
            // defaults.
            this.name = "";
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0) {
            switch (MethodTable.ORDER[method - 1]) {
                case 1:
                    return new Item();
                case 2:
                    return new ItemBuilder();
                case 3:
                    Object[] objects = {"", "", ""};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Each nested type has its own PARSER field and class lock, so creating Item's
                    // parser never blocks ConfigMessage's or Section's.
                    MessageParser<Item> parser = PARSER;
                    if (parser == null) {
                        synchronized (Item.class) {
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

        public static Item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ItemBuilder extends LiteMessage.Builder<Item, ItemBuilder> implements MessageView {
            public ItemBuilder() {
                super(Item.getDefaultInstance());
            }
        }

        static {
            Item defaultInstance = new Item();
            DEFAULT_INSTANCE = defaultInstance;
            LiteMessage.register(Item.class, defaultInstance);
        }
    }

    /**
     * A nested message holding a ProtoList of Items. Its schema array passes Item.class alongside
     * the entry for the list.
     */
    public static final class ItemList extends LiteMessage<ItemList, ItemList.ItemListBuilder> implements MessageView {
        private static final ItemList DEFAULT_INSTANCE;
        private ProtoList<ConfigMessage.Item> items;

        private static volatile MessageParser<ItemList> PARSER;

        public ItemList() {
            // Every fresh ItemList points at the same shared ArrayProtoList.EMPTY object rather
            // than null. The cast through the raw ProtoList type is what lets that untyped
            // constant be assigned to a ProtoList of Item.
            this.items = (ProtoList<ConfigMessage.Item>) (ProtoList) ArrayProtoList.EMPTY;
        }

        @Override
        public final Object dynamicMethod(int method, Object arg0) {
            switch (MethodTable.ORDER[method - 1]) {
                case 1:
                    return new ItemList();
                case 2:
                    return new ItemListBuilder();
                case 3:
                    // The second entry is the Class object for Item rather than a string, unlike
                    // the schema arrays of Item and Section.
                    Object[] objects = {"", Item.class};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    MessageParser<ItemList> parser = PARSER;
                    if (parser == null) {
                        synchronized (ItemList.class) {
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

        public static ItemList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class ItemListBuilder extends LiteMessage.Builder<ItemList, ItemListBuilder> implements MessageView {
            public ItemListBuilder() {
                super(ItemList.getDefaultInstance());
            }
        }

        static {
            ItemList defaultInstance = new ItemList();
            DEFAULT_INSTANCE = defaultInstance;
            LiteMessage.register(ItemList.class, defaultInstance);
        }
    }

    /**
     * A nested message holding one Item and a bit field. With no explicit constructor, item starts
     * as null on every new Section, including the default instance.
     */
    public static final class Section extends LiteMessage<Section, Section.SectionBuilder> implements MessageView {
        private static final Section DEFAULT_INSTANCE;
        private ConfigMessage.Item item;
        private int bitField0;

        private static volatile MessageParser<Section> PARSER;

        @Override
        public final Object dynamicMethod(int method, Object arg0) {
            switch (MethodTable.ORDER[method - 1]) {
                case 1:
                    return new Section();
                case 2:
                    return new SectionBuilder();
                case 3:
                    // Section's schema array has two entries, against three for Item and five for
                    // ConfigMessage.
                    Object[] objects = {"", ""};
                    return new MessageInfo(DEFAULT_INSTANCE, "", objects);
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    MessageParser<Section> parser = PARSER;
                    if (parser == null) {
                        synchronized (Section.class) {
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

        public static Section getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class SectionBuilder extends LiteMessage.Builder<Section, SectionBuilder> implements MessageView {
            public SectionBuilder() {
                super(Section.getDefaultInstance());
            }
        }

        static {
            // Runs once, on Section's first use, and stores the instance before registering it, so
            // getDefaultInstance already returns it while LiteMessage.register runs.
            Section defaultInstance = new Section();
            DEFAULT_INSTANCE = defaultInstance;
            LiteMessage.register(Section.class, defaultInstance);
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before register is called, so any later getDefaultInstance
        // call sees this same object. The nested types register in their own static blocks, not
        // here.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.register(ConfigMessage.class, defaultInstance);
    }
}
