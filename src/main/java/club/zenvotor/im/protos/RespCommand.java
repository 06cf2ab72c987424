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

public final class RespCommand extends
        GeneratedMessageLite<RespCommand, RespCommand.Builder> implements
        RespCommandOrBuilder {
    private RespCommand() {
        errorMsg_ = "";
    }

    /**
     * Protobuf enum {@code RespCommand.Type}
     */
    public enum Type implements Internal.EnumLite {
        /**
         * <code>SAUTH = 0;</code>
         */
        SAUTH(0),
        /**
         * <code>MSG = 1;</code>
         */
        MSG(1),
        /**
         * <code>GENERAL = 2;</code>
         */
        GENERAL(2),
        /**
         * <code>KICK = 3;</code>
         */
        KICK(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SAUTH = 0;</code>
         */
        public static final int SAUTH_VALUE = 0;
        /**
         * <code>MSG = 1;</code>
         */
        public static final int MSG_VALUE = 1;
        /**
         * <code>GENERAL = 2;</code>
         */
        public static final int GENERAL_VALUE = 2;
        /**
         * <code>KICK = 3;</code>
         */
        public static final int KICK_VALUE = 3;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return SAUTH;
                case 1:
                    return MSG;
                case 2:
                    return GENERAL;
                case 3:
                    return KICK;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return TypeRangeVerifier.INSTANCE;
        }

        private static final class TypeRangeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new TypeRangeVerifier();

            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private final int value;

        private Type(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code RespCommand.Status}
     */
    public enum Status implements Internal.EnumLite {
        /**
         * <code>SUCCESS = 0;</code>
         */
        SUCCESS(0),
        /**
         * <code>ERROR = 1;</code>
         */
        ERROR(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SUCCESS = 0;</code>
         */
        public static final int SUCCESS_VALUE = 0;
        /**
         * <code>ERROR = 1;</code>
         */
        public static final int ERROR_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Status valueOf(int value) {
            return forNumber(value);
        }

        public static Status forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Status>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                Status> internalValueMap =
                new Internal.EnumLiteMap<Status>() {
                    public Status findValueByNumber(int number) {
                        return Status.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return StatusRangeVerifier.INSTANCE;
        }

        private static final class StatusRangeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new StatusRangeVerifier();

            public boolean isInRange(int number) {
                return Status.forNumber(number) != null;
            }
        }

        private final int value;

        private Status(int value) {
            this.value = value;
        }

    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @param value The type to set.
     */
    private void setType(Type value) {
        type_ = value.getNumber();
    }

    /**
     * <code>RespCommand.Type type = 1;</code>
     */
    private void clearType() {
        type_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @return The status.
     */
    @Override
    public Status getStatus() {
        Status result = Status.forNumber(status_);
        return result == null ? Status.UNRECOGNIZED : result;
    }

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(Status value) {
        status_ = value.getNumber();
    }

    /**
     * <code>RespCommand.Status status = 2;</code>
     */
    private void clearStatus() {
        status_ = 0;
    }

    public static final int ERRORMSG_FIELD_NUMBER = 3;
    private String errorMsg_;

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @return The errorMsg.
     */
    @Override
    public String getErrorMsg() {
        return errorMsg_;
    }

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @return The bytes for errorMsg.
     */
    @Override
    public ByteString
    getErrorMsgBytes() {
        return ByteString.copyFromUtf8(errorMsg_);
    }

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @param value The errorMsg to set.
     */
    private void setErrorMsg(
            String value) {
        value.getClass();

        errorMsg_ = value;
    }

    /**
     * <code>string errorMsg = 3;</code>
     */
    private void clearErrorMsg() {

        errorMsg_ = getDefaultInstance().getErrorMsg();
    }

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @param value The bytes for errorMsg to set.
     */
    private void setErrorMsgBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        errorMsg_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    private long timestamp_;

    /**
     * <code>int64 timestamp = 4;</code>
     *
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>int64 timestamp = 4;</code>
     *
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    /**
     * <code>int64 timestamp = 4;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static RespCommand parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCommand parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCommand parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCommand parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCommand parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RespCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RespCommand parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCommand parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCommand parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RespCommand parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RespCommand parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RespCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code RespCommand}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RespCommand, Builder> implements
            RespCommandOrBuilder {
        // Construct using RespCommand.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>RespCommand.Type type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>RespCommand.Type type = 1;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <code>RespCommand.Type type = 1;</code>
         *
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }

        /**
         * <code>RespCommand.Type type = 1;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>RespCommand.Type type = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }


        /**
         * <code>RespCommand.Status status = 2;</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <code>RespCommand.Status status = 2;</code>
         *
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <code>RespCommand.Status status = 2;</code>
         *
         * @return The status.
         */
        @Override
        public Status getStatus() {
            return instance.getStatus();
        }

        /**
         * <code>RespCommand.Status status = 2;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(Status value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <code>RespCommand.Status status = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }


        /**
         * <code>string errorMsg = 3;</code>
         *
         * @return The errorMsg.
         */
        @Override
        public String getErrorMsg() {
            return instance.getErrorMsg();
        }

        /**
         * <code>string errorMsg = 3;</code>
         *
         * @return The bytes for errorMsg.
         */
        @Override
        public ByteString
        getErrorMsgBytes() {
            return instance.getErrorMsgBytes();
        }

        /**
         * <code>string errorMsg = 3;</code>
         *
         * @param value The errorMsg to set.
         * @return This builder for chaining.
         */
        public Builder setErrorMsg(
                String value) {
            copyOnWrite();
            instance.setErrorMsg(value);
            return this;
        }

        /**
         * <code>string errorMsg = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearErrorMsg() {
            copyOnWrite();
            instance.clearErrorMsg();
            return this;
        }

        /**
         * <code>string errorMsg = 3;</code>
         *
         * @param value The bytes for errorMsg to set.
         * @return This builder for chaining.
         */
        public Builder setErrorMsgBytes(
                ByteString value) {
            copyOnWrite();
            instance.setErrorMsgBytes(value);
            return this;
        }


        /**
         * <code>int64 timestamp = 4;</code>
         *
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }

        /**
         * <code>int64 timestamp = 4;</code>
         *
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        /**
         * <code>int64 timestamp = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RespCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "status_",
                        "errorMsg_",
                        "timestamp_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003" +
                                "\u0208\u0004\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RespCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (RespCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<RespCommand>(DEFAULT_INSTANCE);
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


    private static final RespCommand DEFAULT_INSTANCE;

    static {
        RespCommand defaultInstance = new RespCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RespCommand.class, defaultInstance);
    }

    public static RespCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RespCommand> PARSER;

    public static Parser<RespCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
