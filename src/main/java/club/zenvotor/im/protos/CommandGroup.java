package club.zenvotor.im.protos;

/**
 * Protobuf type {@code CommandGroup}
 */
public final class CommandGroup extends
        com.google.protobuf.GeneratedMessageLite<
                CommandGroup, CommandGroup.Builder> implements
        CommandGroupOrBuilder {
    private CommandGroup() {
        commands_ = emptyProtobufList();
    }

    public static final int COMMANDS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<CommandMessage> commands_;
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    @java.lang.Override
    public java.util.List<CommandMessage> getCommandsList() {
        return commands_;
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    public java.util.List<? extends CommandMessageOrBuilder>
    getCommandsOrBuilderList() {
        return commands_;
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    @java.lang.Override
    public int getCommandsCount() {
        return commands_.size();
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    @java.lang.Override
    public CommandMessage getCommands(int index) {
        return commands_.get(index);
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    public CommandMessageOrBuilder getCommandsOrBuilder(
            int index) {
        return commands_.get(index);
    }
    private void ensureCommandsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<CommandMessage> tmp = commands_;
        if (!tmp.isModifiable()) {
            commands_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void setCommands(
            int index, CommandMessage value) {
        value.getClass();
        ensureCommandsIsMutable();
        commands_.set(index, value);
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void addCommands(CommandMessage value) {
        value.getClass();
        ensureCommandsIsMutable();
        commands_.add(value);
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void addCommands(
            int index, CommandMessage value) {
        value.getClass();
        ensureCommandsIsMutable();
        commands_.add(index, value);
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void addAllCommands(
            Iterable<? extends CommandMessage> values) {
        ensureCommandsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, commands_);
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void clearCommands() {
        commands_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 命令集合
     * </pre>
     *
     * <code>repeated CommandMessage commands = 1;</code>
     */
    private void removeCommands(int index) {
        ensureCommandsIsMutable();
        commands_.remove(index);
    }

    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static club.zenvotor.im.protos.CommandGroup parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static club.zenvotor.im.protos.CommandGroup parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static club.zenvotor.im.protos.CommandGroup parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(club.zenvotor.im.protos.CommandGroup prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CommandGroup}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    club.zenvotor.im.protos.CommandGroup, Builder> implements
            club.zenvotor.im.protos.CommandGroupOrBuilder {
        // Construct using club.zenvotor.im.protos.CommandGroup.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        @java.lang.Override
        public java.util.List<CommandMessage> getCommandsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getCommandsList());
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        @java.lang.Override
        public int getCommandsCount() {
            return instance.getCommandsCount();
        }/**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        @java.lang.Override
        public CommandMessage getCommands(int index) {
            return instance.getCommands(index);
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder setCommands(
                int index, CommandMessage value) {
            copyOnWrite();
            instance.setCommands(index, value);
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder setCommands(
                int index, CommandMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setCommands(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder addCommands(CommandMessage value) {
            copyOnWrite();
            instance.addCommands(value);
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder addCommands(
                int index, CommandMessage value) {
            copyOnWrite();
            instance.addCommands(index, value);
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder addCommands(
                CommandMessage.Builder builderForValue) {
            copyOnWrite();
            instance.addCommands(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder addCommands(
                int index, CommandMessage.Builder builderForValue) {
            copyOnWrite();
            instance.addCommands(index, builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder addAllCommands(
                Iterable<? extends CommandMessage> values) {
            copyOnWrite();
            instance.addAllCommands(values);
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder clearCommands() {
            copyOnWrite();
            instance.clearCommands();
            return this;
        }
        /**
         * <pre>
         * 命令集合
         * </pre>
         *
         * <code>repeated CommandMessage commands = 1;</code>
         */
        public Builder removeCommands(int index) {
            copyOnWrite();
            instance.removeCommands(index);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new club.zenvotor.im.protos.CommandGroup();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "commands_",
                        CommandMessage.class,
                };
                java.lang.String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<club.zenvotor.im.protos.CommandGroup> parser = PARSER;
                if (parser == null) {
                    synchronized (club.zenvotor.im.protos.CommandGroup.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<club.zenvotor.im.protos.CommandGroup>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final club.zenvotor.im.protos.CommandGroup DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new club.zenvotor.im.protos.CommandGroup();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                club.zenvotor.im.protos.CommandGroup.class, DEFAULT_INSTANCE);
    }

    public static club.zenvotor.im.protos.CommandGroup getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<club.zenvotor.im.protos.CommandGroup> PARSER;

    public static com.google.protobuf.Parser<club.zenvotor.im.protos.CommandGroup> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
