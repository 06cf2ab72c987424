package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SystemMessage extends GeneratedMessageLite<SystemMessage, SystemMessage.Builder> implements SystemMessageOrBuilder {
    public static final int LASTMESSAGE_FIELD_NUMBER = 3;
    public static final int LASTTIME_FIELD_NUMBER = 2;
    private static volatile Parser<SystemMessage> PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private static final SystemMessage DEFAULT_INSTANCE = new SystemMessage();
    private String lastMessage_ = "";
    private long lastTime_;
    private int type_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SystemMessage.class, DEFAULT_INSTANCE);
    }

    public enum Type implements Internal.EnumLite {
        SYSTEM(0),
        INTERACT(1),
        UNRECOGNIZED(-1);
        
        public static final int INTERACT_VALUE = 1;
        public static final int SYSTEM_VALUE = 0;
        private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
            public Type findValueByNumber(int number) {
                return Type.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static Type valueOf(int value2) {
            return forNumber(value2);
        }

        public static Type forNumber(int value2) {
            if (value2 == 0) {
                return SYSTEM;
            }
            if (value2 != 1) {
                return null;
            }
            return INTERACT;
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SystemMessageTypeVerifier.INSTANCE;
        }

        private static final class SystemMessageTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SystemMessageTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private Type(int value2) {
            this.value = value2;
        }
    }

    private SystemMessage() {
    }

    @Override
    public int getTypeValue() {
        return this.type_;
    }

    @Override
    public Type getType() {
        Type result = Type.forNumber(this.type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    private void setType(Type value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    @Override
    public long getLastTime() {
        return this.lastTime_;
    }

    private void setLastTime(long value) {
        this.lastTime_ = value;
    }

    private void clearLastTime() {
        this.lastTime_ = 0;
    }

    @Override
    public String getLastMessage() {
        return this.lastMessage_;
    }

    @Override
    public ByteString getLastMessageBytes() {
        return ByteString.copyFromUtf8(this.lastMessage_);
    }

    private void setLastMessage(String value) {
        value.getClass();
        this.lastMessage_ = value;
    }

    private void clearLastMessage() {
        this.lastMessage_ = getDefaultInstance().getLastMessage();
    }

    private void setLastMessageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.lastMessage_ = value.toStringUtf8();
    }

    public static SystemMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SystemMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SystemMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SystemMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SystemMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SystemMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SystemMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SystemMessage parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SystemMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SystemMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SystemMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SystemMessage, Builder> implements SystemMessageOrBuilder {
        private Builder() {
            super(SystemMessage.DEFAULT_INSTANCE);
        }

        @Override
        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((SystemMessage) this.instance).setTypeValue(value);
            return this;
        }

        @Override
        public Type getType() {
            return this.instance.getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            ((SystemMessage) this.instance).setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((SystemMessage) this.instance).clearType();
            return this;
        }

        @Override
        public long getLastTime() {
            return this.instance.getLastTime();
        }

        public Builder setLastTime(long value) {
            copyOnWrite();
            ((SystemMessage) this.instance).setLastTime(value);
            return this;
        }

        public Builder clearLastTime() {
            copyOnWrite();
            ((SystemMessage) this.instance).clearLastTime();
            return this;
        }

        @Override
        public String getLastMessage() {
            return this.instance.getLastMessage();
        }

        @Override
        public ByteString getLastMessageBytes() {
            return this.instance.getLastMessageBytes();
        }

        public Builder setLastMessage(String value) {
            copyOnWrite();
            ((SystemMessage) this.instance).setLastMessage(value);
            return this;
        }

        public Builder clearLastMessage() {
            copyOnWrite();
            ((SystemMessage) this.instance).clearLastMessage();
            return this;
        }

        public Builder setLastMessageBytes(ByteString value) {
            copyOnWrite();
            ((SystemMessage) this.instance).setLastMessageBytes(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SystemMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0002\u0003\u0208", new Object[]{"type_", "lastTime_", "lastMessage_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SystemMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (SystemMessage.class) {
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

    public static SystemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SystemMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
