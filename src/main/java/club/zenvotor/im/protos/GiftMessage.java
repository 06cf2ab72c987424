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

public final class GiftMessage extends GeneratedMessageLite<GiftMessage, GiftMessage.Builder> implements GiftMessageOrBuilder {
    public static final int ANIMATION_FIELD_NUMBER = 5;
    public static final int COUNT_FIELD_NUMBER = 2;
    private static final GiftMessage DEFAULT_INSTANCE = new GiftMessage();
    public static final int ICON_FIELD_NUMBER = 4;
    public static final int ID_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser<GiftMessage> PARSER;
    public static final int PRIORITY_FIELD_NUMBER = 6;
    public static final int VIDEOANIMATION_FIELD_NUMBER = 7;
    private String animation_ = "";
    private int count_;
    private String icon_ = "";
    private String id_ = "";
    private String name_ = "";
    private int priority_;
    private String videoAnimation_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftMessage.class, DEFAULT_INSTANCE);
    }

    private GiftMessage() {
    }

    @Override
    public String getId() {
        return this.id_;
    }

    @Override
    public ByteString getIdBytes() {
        return ByteString.copyFromUtf8(this.id_);
    }

    private void setId(String value) {
        value.getClass();
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = getDefaultInstance().getId();
    }

    private void setIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.id_ = value.toStringUtf8();
    }

    @Override
    public int getCount() {
        return this.count_;
    }

    private void setCount(int value) {
        this.count_ = value;
    }

    private void clearCount() {
        this.count_ = 0;
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public String getIcon() {
        return this.icon_;
    }

    @Override
    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    private void setIcon(String value) {
        value.getClass();
        this.icon_ = value;
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    private void setIconBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.icon_ = value.toStringUtf8();
    }

    @Override
    public String getAnimation() {
        return this.animation_;
    }

    @Override
    public ByteString getAnimationBytes() {
        return ByteString.copyFromUtf8(this.animation_);
    }

    private void setAnimation(String value) {
        value.getClass();
        this.animation_ = value;
    }

    private void clearAnimation() {
        this.animation_ = getDefaultInstance().getAnimation();
    }

    private void setAnimationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.animation_ = value.toStringUtf8();
    }

    @Override
    public int getPriority() {
        return this.priority_;
    }

    private void setPriority(int value) {
        this.priority_ = value;
    }

    private void clearPriority() {
        this.priority_ = 0;
    }

    @Override
    public String getVideoAnimation() {
        return this.videoAnimation_;
    }

    @Override
    public ByteString getVideoAnimationBytes() {
        return ByteString.copyFromUtf8(this.videoAnimation_);
    }

    private void setVideoAnimation(String value) {
        value.getClass();
        this.videoAnimation_ = value;
    }

    private void clearVideoAnimation() {
        this.videoAnimation_ = getDefaultInstance().getVideoAnimation();
    }

    private void setVideoAnimationBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.videoAnimation_ = value.toStringUtf8();
    }

    public static GiftMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"id_", "count_", "name_", "icon_", "animation_", "priority_", "videoAnimation_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<GiftMessage, Builder> implements GiftMessageOrBuilder {
        private Builder() {
            super(GiftMessage.DEFAULT_INSTANCE);
        }

        @Override
        public String getId() {
            return this.instance.getId();
        }

        @Override
        public ByteString getIdBytes() {
            return this.instance.getIdBytes();
        }

        public Builder setId(String value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearId();
            return this;
        }

        public Builder setIdBytes(ByteString value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setIdBytes(value);
            return this;
        }

        @Override
        public int getCount() {
            return this.instance.getCount();
        }

        public Builder setCount(int value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setCount(value);
            return this;
        }

        public Builder clearCount() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearCount();
            return this;
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setName(value);
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearName();
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setNameBytes(value);
            return this;
        }

        @Override
        public String getIcon() {
            return this.instance.getIcon();
        }

        @Override
        public ByteString getIconBytes() {
            return this.instance.getIconBytes();
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setIcon(value);
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearIcon();
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setIconBytes(value);
            return this;
        }

        @Override
        public String getAnimation() {
            return this.instance.getAnimation();
        }

        @Override
        public ByteString getAnimationBytes() {
            return this.instance.getAnimationBytes();
        }

        public Builder setAnimation(String value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setAnimation(value);
            return this;
        }

        public Builder clearAnimation() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearAnimation();
            return this;
        }

        public Builder setAnimationBytes(ByteString value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setAnimationBytes(value);
            return this;
        }

        @Override
        public int getPriority() {
            return this.instance.getPriority();
        }

        public Builder setPriority(int value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setPriority(value);
            return this;
        }

        public Builder clearPriority() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearPriority();
            return this;
        }

        @Override
        public String getVideoAnimation() {
            return this.instance.getVideoAnimation();
        }

        @Override
        public ByteString getVideoAnimationBytes() {
            return this.instance.getVideoAnimationBytes();
        }

        public Builder setVideoAnimation(String value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setVideoAnimation(value);
            return this;
        }

        public Builder clearVideoAnimation() {
            copyOnWrite();
            ((GiftMessage) this.instance).clearVideoAnimation();
            return this;
        }

        public Builder setVideoAnimationBytes(ByteString value) {
            copyOnWrite();
            ((GiftMessage) this.instance).setVideoAnimationBytes(value);
            return this;
        }
    }

    public static GiftMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GiftMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
