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

/**
 * Protobuf type {@code MatchMessage}
 */
public final class MatchMessage extends
        GeneratedMessageLite<MatchMessage, MatchMessage.Builder> implements
        MatchMessageOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int CANOBJMESSAGE_FIELD_NUMBER = 2;
    public static final int SESSIONMESSAGE_FIELD_NUMBER = 3;
    private static final MatchMessage DEFAULT_INSTANCE;
    private static volatile Parser<MatchMessage> PARSER;
    private int type_;
    private CanObjMessage canObjMessage_;
    private SessionMessage sessionMessage_;

    static {
        MatchMessage defaultInstance = new MatchMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                MatchMessage.class, defaultInstance);
    }

    private MatchMessage() {
    }

    @Override
    public int getTypeValue() {
        return type_;
    }

    private void setTypeValue(int value) {
        type_ = value;
    }

    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    private void setType(Type value) {
        type_ = value.getNumber();

    }

    private void clearType() {

        type_ = 0;
    }

    @Override
    public boolean hasCanObjMessage() {
        return canObjMessage_ != null;
    }

    @Override
    public CanObjMessage getCanObjMessage() {
        return canObjMessage_ == null ? CanObjMessage.getDefaultInstance() : canObjMessage_;
    }

    private void setCanObjMessage(CanObjMessage value) {
        value.getClass();
        canObjMessage_ = value;
    }

    private void mergeCanObjMessage(CanObjMessage value) {
        value.getClass();
        if (canObjMessage_ != null &&
                canObjMessage_ != CanObjMessage.getDefaultInstance()) {
            canObjMessage_ =
                    CanObjMessage.newBuilder(canObjMessage_).mergeFrom(value).buildPartial();
        } else {
            canObjMessage_ = value;
        }

    }

    private void clearCanObjMessage() {
        canObjMessage_ = null;
    }

    @Override
    public boolean hasSessionMessage() {
        return sessionMessage_ != null;
    }

    @Override
    public SessionMessage getSessionMessage() {
        return sessionMessage_ == null ? SessionMessage.getDefaultInstance() : sessionMessage_;
    }

    private void setSessionMessage(SessionMessage value) {
        value.getClass();
        sessionMessage_ = value;
    }

    private void mergeSessionMessage(SessionMessage value) {
        value.getClass();
        if (sessionMessage_ != null &&
                sessionMessage_ != SessionMessage.getDefaultInstance()) {
            sessionMessage_ =
                    SessionMessage.newBuilder(sessionMessage_).mergeFrom(value).buildPartial();
        } else {
            sessionMessage_ = value;
        }

    }

    private void clearSessionMessage() {
        sessionMessage_ = null;
    }

    public static MatchMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MatchMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MatchMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MatchMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "canObjMessage_",
                        "sessionMessage_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002" +
                                "\t\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<MatchMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<MatchMessage>(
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

    /**
     * Protobuf type {@code MatchMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MatchMessage, Builder> implements
            MatchMessageOrBuilder {
        // Construct using MatchMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        @Override
        public Type getType() {
            return instance.getType();
        }

        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        @Override
        public boolean hasCanObjMessage() {
            return instance.hasCanObjMessage();
        }

        @Override
        public CanObjMessage getCanObjMessage() {
            return instance.getCanObjMessage();
        }

        public Builder setCanObjMessage(CanObjMessage value) {
            copyOnWrite();
            instance.setCanObjMessage(value);
            return this;
        }

        public Builder setCanObjMessage(
                CanObjMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setCanObjMessage(builderForValue.build());
            return this;
        }

        public Builder mergeCanObjMessage(CanObjMessage value) {
            copyOnWrite();
            instance.mergeCanObjMessage(value);
            return this;
        }

        public Builder clearCanObjMessage() {
            copyOnWrite();
            instance.clearCanObjMessage();
            return this;
        }

        @Override
        public boolean hasSessionMessage() {
            return instance.hasSessionMessage();
        }

        @Override
        public SessionMessage getSessionMessage() {
            return instance.getSessionMessage();
        }

        public Builder setSessionMessage(SessionMessage value) {
            copyOnWrite();
            instance.setSessionMessage(value);
            return this;
        }

        public Builder setSessionMessage(
                SessionMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setSessionMessage(builderForValue.build());
            return this;
        }

        public Builder mergeSessionMessage(SessionMessage value) {
            copyOnWrite();
            instance.mergeSessionMessage(value);
            return this;
        }

        public Builder clearSessionMessage() {
            copyOnWrite();
            instance.clearSessionMessage();
            return this;
        }

    }

    /**
     * Protobuf enum {@code MatchMessage.Type}
     */
    public enum Type
            implements Internal.EnumLite {
        NONE(0),
        USER(1),
        CARD(2),
        SESSION(3),
        UNRECOGNIZED(-1),
        ;

        public static final int NONE_VALUE = 0;
        public static final int USER_VALUE = 1;
        public static final int CARD_VALUE = 2;
        public static final int SESSION_VALUE = 3;
        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<
                        Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return USER;
                case 2:
                    return CARD;
                case 3:
                    return SESSION;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return Type.TypeRangeVerifier.INSTANCE;
        }

        /**
         * @return The number of this enum constant.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class TypeRangeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new Type.TypeRangeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

    }
}
