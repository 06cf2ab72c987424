package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HostRank extends GeneratedMessageLite<HostRank, HostRank.Builder> implements HostRankOrBuilder {
    public static final int DESCRIPTION_FIELD_NUMBER = 3;
    public static final int ISONRANK_FIELD_NUMBER = 1;
    private static final HostRank DEFAULT_INSTANCE = new HostRank();
    private static volatile Parser<HostRank> PARSER;
    public static final int POPUP_FIELD_NUMBER = 4;
    public static final int RANK_FIELD_NUMBER = 2;
    private String description_ = "";
    private boolean isOnRank_;
    private String popup_ = "";
    private int rank_;

    static {
        GeneratedMessageLite.registerDefaultInstance(HostRank.class, DEFAULT_INSTANCE);
    }

    private HostRank() {
    }

    @Override
    public boolean getIsOnRank() {
        return this.isOnRank_;
    }

    private void setIsOnRank(boolean value) {
        this.isOnRank_ = value;
    }

    private void clearIsOnRank() {
        this.isOnRank_ = false;
    }

    @Override
    public int getRank() {
        return this.rank_;
    }

    private void setRank(int value) {
        this.rank_ = value;
    }

    private void clearRank() {
        this.rank_ = 0;
    }

    @Override
    public String getDescription() {
        return this.description_;
    }

    @Override
    public ByteString getDescriptionBytes() {
        return ByteString.copyFromUtf8(this.description_);
    }

    private void setDescription(String value) {
        value.getClass();
        this.description_ = value;
    }

    private void clearDescription() {
        this.description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.description_ = value.toStringUtf8();
    }

    @Override
    public String getPopup() {
        return this.popup_;
    }

    @Override
    public ByteString getPopupBytes() {
        return ByteString.copyFromUtf8(this.popup_);
    }

    private void setPopup(String value) {
        value.getClass();
        this.popup_ = value;
    }

    private void clearPopup() {
        this.popup_ = getDefaultInstance().getPopup();
    }

    private void setPopupBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.popup_ = value.toStringUtf8();
    }

    public static HostRank parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HostRank parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HostRank parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HostRank parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HostRank parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HostRank parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HostRank parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HostRank parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HostRank parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HostRank parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HostRank parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HostRank parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HostRank prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HostRank();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isOnRank_", "rank_", "description_", "popup_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0007\u0002\u0004\u0003\u0208\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HostRank> parser = PARSER;
                if (parser == null) {
                    synchronized (HostRank.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HostRank, Builder> implements HostRankOrBuilder {
        private Builder() {
            super(HostRank.DEFAULT_INSTANCE);
        }

        @Override
        public boolean getIsOnRank() {
            return this.instance.getIsOnRank();
        }

        public Builder setIsOnRank(boolean value) {
            copyOnWrite();
            ((HostRank) this.instance).setIsOnRank(value);
            return this;
        }

        public Builder clearIsOnRank() {
            copyOnWrite();
            ((HostRank) this.instance).clearIsOnRank();
            return this;
        }

        @Override
        public int getRank() {
            return this.instance.getRank();
        }

        public Builder setRank(int value) {
            copyOnWrite();
            ((HostRank) this.instance).setRank(value);
            return this;
        }

        public Builder clearRank() {
            copyOnWrite();
            ((HostRank) this.instance).clearRank();
            return this;
        }

        @Override
        public String getDescription() {
            return this.instance.getDescription();
        }

        @Override
        public ByteString getDescriptionBytes() {
            return this.instance.getDescriptionBytes();
        }

        public Builder setDescription(String value) {
            copyOnWrite();
            ((HostRank) this.instance).setDescription(value);
            return this;
        }

        public Builder clearDescription() {
            copyOnWrite();
            ((HostRank) this.instance).clearDescription();
            return this;
        }

        public Builder setDescriptionBytes(ByteString value) {
            copyOnWrite();
            ((HostRank) this.instance).setDescriptionBytes(value);
            return this;
        }

        @Override
        public String getPopup() {
            return this.instance.getPopup();
        }

        @Override
        public ByteString getPopupBytes() {
            return this.instance.getPopupBytes();
        }

        public Builder setPopup(String value) {
            copyOnWrite();
            ((HostRank) this.instance).setPopup(value);
            return this;
        }

        public Builder clearPopup() {
            copyOnWrite();
            ((HostRank) this.instance).clearPopup();
            return this;
        }

        public Builder setPopupBytes(ByteString value) {
            copyOnWrite();
            ((HostRank) this.instance).setPopupBytes(value);
            return this;
        }
    }

    public static HostRank getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HostRank> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
