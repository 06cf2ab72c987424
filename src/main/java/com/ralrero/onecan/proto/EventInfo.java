package com.ralrero.onecan.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EventInfo extends
        com.google.protobuf.GeneratedMessageLite<
                EventInfo, EventInfo.Builder> implements
        EventInfoOrBuilder {
    private EventInfo() {
        event_ = "";
    }

    public static final int ACTION_FIELD_NUMBER = 1;
    private int action_;

    /**
     * @return The enum numeric value on the wire for action.
     */
    @Override
    public int getActionValue() {
        return action_;
    }

    /**
     * @return The action.
     */
    @Override
    public ActionType getAction() {
        ActionType result = ActionType.forNumber(action_);
        return result == null ? ActionType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for action to set.
     */
    private void setActionValue(int value) {
        action_ = value;
    }

    /**
     * @param value The action to set.
     */
    private void setAction(ActionType value) {
        action_ = value.getNumber();

    }

    private void clearAction() {
        action_ = 0;
    }

    public static final int EVENT_FIELD_NUMBER = 2;
    private String event_;

    /**
     * @return The event.
     */
    @Override
    public String getEvent() {
        return event_;
    }

    /**
     * @return The bytes for event.
     */
    @Override
    public com.google.protobuf.ByteString
    getEventBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(event_);
    }

    /**
     * @param value The event to set.
     */
    private void setEvent(
            String value) {
        // Rejects null.
        value.getClass();

        event_ = value;
    }

    private void clearEvent() {

        event_ = getDefaultInstance().getEvent();
    }

    /**
     * @param value The bytes for event to set.
     */
    private void setEventBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        event_ = value.toStringUtf8();

    }

    public static final int PAGE_NAME_FIELD_NUMBER = 3;
    private int pageName_;

    /**
     * @return The enum numeric value on the wire for pageName.
     */
    @Override
    public int getPageNameValue() {
        return pageName_;
    }

    /**
     * @return The pageName.
     */
    @Override
    public PageName getPageName() {
        PageName result = PageName.forNumber(pageName_);
        return result == null ? PageName.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for pageName to set.
     */
    private void setPageNameValue(int value) {
        pageName_ = value;
    }

    /**
     * @param value The pageName to set.
     */
    private void setPageName(PageName value) {
        pageName_ = value.getNumber();

    }

    private void clearPageName() {
        pageName_ = 0;
    }


    public static EventInfo parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventInfo parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventInfo parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static EventInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EventInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EventInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EventInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static EventInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EventInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    EventInfo, Builder> implements
            EventInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The enum numeric value on the wire for action.
         */
        @Override
        public int getActionValue() {
            return instance.getActionValue();
        }

        /**
         * @param value The enum numeric value on the wire for action to set.
         * @return This builder for chaining.
         */
        public Builder setActionValue(int value) {
            copyOnWrite();
            instance.setActionValue(value);
            return this;
        }

        /**
         * @return The action.
         */
        @Override
        public ActionType getAction() {
            return instance.getAction();
        }

        /**
         * @param value The action to set.
         * @return This builder for chaining.
         */
        public Builder setAction(ActionType value) {
            copyOnWrite();
            instance.setAction(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearAction() {
            copyOnWrite();
            instance.clearAction();
            return this;
        }

        /**
         * @return The event.
         */
        @Override
        public String getEvent() {
            return instance.getEvent();
        }

        /**
         * @return The bytes for event.
         */
        @Override
        public com.google.protobuf.ByteString
        getEventBytes() {
            return instance.getEventBytes();
        }

        /**
         * @param value The event to set.
         * @return This builder for chaining.
         */
        public Builder setEvent(
                String value) {
            copyOnWrite();
            instance.setEvent(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearEvent() {
            copyOnWrite();
            instance.clearEvent();
            return this;
        }

        /**
         * @param value The bytes for event to set.
         * @return This builder for chaining.
         */
        public Builder setEventBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setEventBytes(value);
            return this;
        }

        /**
         * @return The enum numeric value on the wire for pageName.
         */
        @Override
        public int getPageNameValue() {
            return instance.getPageNameValue();
        }

        /**
         * @param value The enum numeric value on the wire for pageName to set.
         * @return This builder for chaining.
         */
        public Builder setPageNameValue(int value) {
            copyOnWrite();
            instance.setPageNameValue(value);
            return this;
        }

        /**
         * @return The pageName.
         */
        @Override
        public PageName getPageName() {
            return instance.getPageName();
        }

        /**
         * @param value The pageName to set.
         * @return This builder for chaining.
         */
        public Builder setPageName(PageName value) {
            copyOnWrite();
            instance.setPageName(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPageName() {
            copyOnWrite();
            instance.clearPageName();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EventInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "action_",
                        "event_",
                        "pageName_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
                                "\u0001\f\u0002\u0208\u0003\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<EventInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (EventInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final EventInfo DEFAULT_INSTANCE;
    static {
        EventInfo defaultInstance = new EventInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                EventInfo.class, defaultInstance);
    }

    public static EventInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<EventInfo> PARSER;

    public static com.google.protobuf.Parser<EventInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
