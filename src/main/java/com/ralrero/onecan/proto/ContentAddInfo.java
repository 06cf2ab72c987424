package com.ralrero.onecan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ContentAddInfo extends GeneratedMessageLite<ContentAddInfo, ContentAddInfo.Builder> implements ContentAddInfoOrBuilder {
    public static final int CHANNEL_FIELD_NUMBER = 1;
    private static final ContentAddInfo DEFAULT_INSTANCE;
    private static volatile Parser<ContentAddInfo> PARSER = null;
    public static final int POSITION_FIELD_NUMBER = 2;
    private String channel_ = "";
    private String position_ = "";

    public String getChannel() {
        return this.channel_;
    }

    public ByteString getChannelBytes() {
        return ByteString.copyFromUtf8(this.channel_);
    }

    private void setChannel(String value) {
        value.getClass();
        this.channel_ = value;
    }

    private void clearChannel() {
        this.channel_ = getDefaultInstance().getChannel();
    }

    private void setChannelBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.channel_ = value.toStringUtf8();
    }

    public String getPosition() {
        return this.position_;
    }

    public ByteString getPositionBytes() {
        return ByteString.copyFromUtf8(this.position_);
    }

    private void setPosition(String value) {
        value.getClass();
        this.position_ = value;
    }

    private void clearPosition() {
        this.position_ = getDefaultInstance().getPosition();
    }

    private void setPositionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.position_ = value.toStringUtf8();
    }

    public static ContentAddInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentAddInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentAddInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ContentAddInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentAddInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentAddInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ContentAddInfo parseFrom(CodedInputStream input) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ContentAddInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ContentAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ContentAddInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<ContentAddInfo> parser;
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ContentAddInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", new Object[]{"channel_", "position_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContentAddInfo> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ContentAddInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    parser2 = parser;
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ContentAddInfo contentAddInfo = new ContentAddInfo();
        DEFAULT_INSTANCE = contentAddInfo;
        GeneratedMessageLite.registerDefaultInstance(ContentAddInfo.class, contentAddInfo);
    }

    public static ContentAddInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContentAddInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private ContentAddInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ContentAddInfo, Builder> implements ContentAddInfoOrBuilder {
        private Builder() {
            super(ContentAddInfo.DEFAULT_INSTANCE);
        }

        public String getChannel() {
            return ((ContentAddInfo) this.instance).getChannel();
        }

        public ByteString getChannelBytes() {
            return ((ContentAddInfo) this.instance).getChannelBytes();
        }

        public Builder setChannel(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setChannel(value);
            return this;
        }

        public Builder clearChannel() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearChannel();
            return this;
        }

        public Builder setChannelBytes(ByteString value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setChannelBytes(value);
            return this;
        }

        public String getPosition() {
            return ((ContentAddInfo) this.instance).getPosition();
        }

        public ByteString getPositionBytes() {
            return ((ContentAddInfo) this.instance).getPositionBytes();
        }

        public Builder setPosition(String value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setPosition(value);
            return this;
        }

        public Builder clearPosition() {
            copyOnWrite();
            ((ContentAddInfo) this.instance).clearPosition();
            return this;
        }

        public Builder setPositionBytes(ByteString value) {
            copyOnWrite();
            ((ContentAddInfo) this.instance).setPositionBytes(value);
            return this;
        }
    }
}
