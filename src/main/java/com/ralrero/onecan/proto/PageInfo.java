package com.ralrero.onecan.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class PageInfo extends
        com.google.protobuf.GeneratedMessageLite<
                PageInfo, PageInfo.Builder> implements
        PageInfoOrBuilder {
    private PageInfo() {
        pageRefId_ = "";
    }

    public static final int PAGE_REF_ID_FIELD_NUMBER = 1;
    private String pageRefId_;

    /**
     * @return The pageRefId.
     */
    @Override
    public String getPageRefId() {
        return pageRefId_;
    }

    /**
     * @return The bytes for pageRefId.
     */
    @Override
    public com.google.protobuf.ByteString
    getPageRefIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(pageRefId_);
    }

    /**
     * @param value The pageRefId to set.
     */
    private void setPageRefId(
            String value) {
        // Rejects null.
        value.getClass();

        pageRefId_ = value;
    }

    private void clearPageRefId() {

        pageRefId_ = getDefaultInstance().getPageRefId();
    }

    /**
     * @param value The bytes for pageRefId to set.
     */
    private void setPageRefIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        pageRefId_ = value.toStringUtf8();

    }


    public static PageInfo parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PageInfo parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageInfo parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PageInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static PageInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PageInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PageInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PageInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PageInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static PageInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PageInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    PageInfo, Builder> implements
            PageInfoOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The pageRefId.
         */
        @Override
        public String getPageRefId() {
            return instance.getPageRefId();
        }

        /**
         * @return The bytes for pageRefId.
         */
        @Override
        public com.google.protobuf.ByteString
        getPageRefIdBytes() {
            return instance.getPageRefIdBytes();
        }

        /**
         * @param value The pageRefId to set.
         * @return This builder for chaining.
         */
        public Builder setPageRefId(
                String value) {
            copyOnWrite();
            instance.setPageRefId(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearPageRefId() {
            copyOnWrite();
            instance.clearPageRefId();
            return this;
        }

        /**
         * @param value The bytes for pageRefId to set.
         * @return This builder for chaining.
         */
        public Builder setPageRefIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPageRefIdBytes(value);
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
                return new PageInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "pageRefId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                                "\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<PageInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (PageInfo.class) {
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


    private static final PageInfo DEFAULT_INSTANCE;
    static {
        PageInfo defaultInstance = new PageInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                PageInfo.class, defaultInstance);
    }

    public static PageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PageInfo> PARSER;

    public static com.google.protobuf.Parser<PageInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
