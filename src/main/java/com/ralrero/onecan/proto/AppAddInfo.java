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

/**
 * Protobuf type {@code AppAddInfo}: the play event an app event belongs to.
 */
public final class AppAddInfo extends GeneratedMessageLite<AppAddInfo, AppAddInfo.Builder> implements AppAddInfoOrBuilder {
    public static final int PLAY_EVENT_ID_FIELD_NUMBER = 1;
    private static final AppAddInfo DEFAULT_INSTANCE;
    private static volatile Parser<AppAddInfo> PARSER = null;
    public static final int PLAY_EVENT_TYPE_FIELD_NUMBER = 2;
    private String playEventId_ = "";
    private int playEventType_;

    public String getPlayEventId() {
        return this.playEventId_;
    }

    public ByteString getPlayEventIdBytes() {
        return ByteString.copyFromUtf8(this.playEventId_);
    }

    private void setPlayEventId(String value) {
        value.getClass();
        this.playEventId_ = value;
    }

    private void clearPlayEventId() {
        this.playEventId_ = getDefaultInstance().getPlayEventId();
    }

    private void setPlayEventIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.playEventId_ = value.toStringUtf8();
    }

    public int getPlayEventTypeValue() {
        return this.playEventType_;
    }

    public PlayEventType getPlayEventType() {
        PlayEventType result = PlayEventType.forNumber(this.playEventType_);
        return result == null ? PlayEventType.UNRECOGNIZED : result;
    }

    private void setPlayEventTypeValue(int value) {
        this.playEventType_ = value;
    }

    private void setPlayEventType(PlayEventType value) {
        this.playEventType_ = value.getNumber();
    }

    private void clearPlayEventType() {
        this.playEventType_ = 0;
    }

    public static AppAddInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppAddInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppAddInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppAddInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppAddInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AppAddInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AppAddInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppAddInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppAddInfo parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AppAddInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppAddInfo parseFrom(CodedInputStream input) throws IOException {
        return (AppAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AppAddInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AppAddInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AppAddInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser<AppAddInfo> parser;
        MethodToInvoke methodToInvoke = method;
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AppAddInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\f", new Object[]{"playEventId_", "playEventType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AppAddInfo> parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (AppAddInfo.class) {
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
        AppAddInfo appAddInfo = new AppAddInfo();
        DEFAULT_INSTANCE = appAddInfo;
        GeneratedMessageLite.registerDefaultInstance(AppAddInfo.class, appAddInfo);
    }

    public static AppAddInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AppAddInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private AppAddInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppAddInfo, Builder> implements AppAddInfoOrBuilder {
        private Builder() {
            super(AppAddInfo.DEFAULT_INSTANCE);
        }

        public String getPlayEventId() {
            return ((AppAddInfo) this.instance).getPlayEventId();
        }

        public ByteString getPlayEventIdBytes() {
            return ((AppAddInfo) this.instance).getPlayEventIdBytes();
        }

        public Builder setPlayEventId(String value) {
            copyOnWrite();
            ((AppAddInfo) this.instance).setPlayEventId(value);
            return this;
        }

        public Builder clearPlayEventId() {
            copyOnWrite();
            ((AppAddInfo) this.instance).clearPlayEventId();
            return this;
        }

        public Builder setPlayEventIdBytes(ByteString value) {
            copyOnWrite();
            ((AppAddInfo) this.instance).setPlayEventIdBytes(value);
            return this;
        }

        public int getPlayEventTypeValue() {
            return ((AppAddInfo) this.instance).getPlayEventTypeValue();
        }

        public Builder setPlayEventTypeValue(int value) {
            copyOnWrite();
            ((AppAddInfo) this.instance).setPlayEventTypeValue(value);
            return this;
        }

        public PlayEventType getPlayEventType() {
            return ((AppAddInfo) this.instance).getPlayEventType();
        }

        public Builder setPlayEventType(PlayEventType value) {
            copyOnWrite();
            ((AppAddInfo) this.instance).setPlayEventType(value);
            return this;
        }

        public Builder clearPlayEventType() {
            copyOnWrite();
            ((AppAddInfo) this.instance).clearPlayEventType();
            return this;
        }
    }
}
