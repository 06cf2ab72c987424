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
 * 推送命令
 */
public  final class PshCommand extends
        GeneratedMessageLite<PshCommand,
                PshCommand.Builder> implements
        PshCommandOrBuilder {
    private PshCommand() {
        errorMsg_ = "";
        id_ = "";
    }
    public enum Type
            implements Internal.EnumLite {
        /**
         * <pre>
         *踢人
         * </pre>
         *
         * <code>KICK = 0;</code>
         */
        KICK(0),
        /**
         * <pre>
         *同步信息
         * </pre>
         *
         * <code>SYNC = 1;</code>
         */
        SYNC(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <pre>
         *踢人
         * </pre>
         *
         * <code>KICK = 0;</code>
         */
        public static final int KICK_VALUE = 0;
        /**
         * <pre>
         *同步信息
         * </pre>
         *
         * <code>SYNC = 1;</code>
         */
        public static final int SYNC_VALUE = 1;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0: return KICK;
                case 1: return SYNC;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return PshCommandTypeVerifier.INSTANCE;
        }

        private static final class PshCommandTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PshCommandTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        };

        private final int value;

        private Type(int value) {
            this.value = value;
        }
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>PshCommand.Type type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <code>PshCommand.Type type = 1;</code>
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <code>PshCommand.Type type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <code>PshCommand.Type type = 1;</code>
     * @param value The type to set.
     */
    private void setType(Type value) {
        type_ = value.getNumber();

    }
    /**
     * <code>PshCommand.Type type = 1;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int ERRORMSG_FIELD_NUMBER = 2;
    private String errorMsg_;
    /**
     * <code>string errorMsg = 2;</code>
     * @return The errorMsg.
     */
    @Override
    public String getErrorMsg() {
        return errorMsg_;
    }
    /**
     * <code>string errorMsg = 2;</code>
     * @return The bytes for errorMsg.
     */
    @Override
    public ByteString
    getErrorMsgBytes() {
        return ByteString.copyFromUtf8(errorMsg_);
    }
    /**
     * <code>string errorMsg = 2;</code>
     * @param value The errorMsg to set.
     */
    private void setErrorMsg(
            String value) {
        value.getClass();

        errorMsg_ = value;
    }
    /**
     * <code>string errorMsg = 2;</code>
     */
    private void clearErrorMsg() {

        errorMsg_ = getDefaultInstance().getErrorMsg();
    }
    /**
     * <code>string errorMsg = 2;</code>
     * @param value The bytes for errorMsg to set.
     */
    private void setErrorMsgBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        errorMsg_ = value.toStringUtf8();
    }

    public static final int PSHTYPE_FIELD_NUMBER = 3;
    private int pshType_;
    /**
     * <code>PshType pshType = 3;</code>
     * @return The enum numeric value on the wire for pshType.
     */
    @Override
    public int getPshTypeValue() {
        return pshType_;
    }
    /**
     * <code>PshType pshType = 3;</code>
     * @return The pshType.
     */
    @Override
    public PshType getPshType() {
        PshType result = PshType.forNumber(pshType_);
        return result == null ? PshType.UNRECOGNIZED : result;
    }
    /**
     * <code>PshType pshType = 3;</code>
     * @param value The enum numeric value on the wire for pshType to set.
     */
    private void setPshTypeValue(int value) {
        pshType_ = value;
    }
    /**
     * <code>PshType pshType = 3;</code>
     * @param value The pshType to set.
     */
    private void setPshType(PshType value) {
        pshType_ = value.getNumber();

    }
    /**
     * <code>PshType pshType = 3;</code>
     */
    private void clearPshType() {

        pshType_ = 0;
    }

    public static final int ID_FIELD_NUMBER = 4;
    private String id_;
    /**
     * <code>string id = 4;</code>
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }
    /**
     * <code>string id = 4;</code>
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }
    /**
     * <code>string id = 4;</code>
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }
    /**
     * <code>string id = 4;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }
    /**
     * <code>string id = 4;</code>
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    public static PshCommand parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PshCommand parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PshCommand parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PshCommand parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PshCommand parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PshCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PshCommand parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PshCommand parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PshCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PshCommand parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PshCommand parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PshCommand parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PshCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 推送命令
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PshCommand, Builder> implements
            PshCommandOrBuilder {
        // Construct using club.zenvotor.im.protos.PshCommand.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>PshCommand.Type type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * <code>PshCommand.Type type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * <code>PshCommand.Type type = 1;</code>
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }
        /**
         * <code>PshCommand.Type type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>PshCommand.Type type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <code>string errorMsg = 2;</code>
         * @return The errorMsg.
         */
        @Override
        public String getErrorMsg() {
            return instance.getErrorMsg();
        }
        /**
         * <code>string errorMsg = 2;</code>
         * @return The bytes for errorMsg.
         */
        @Override
        public ByteString
        getErrorMsgBytes() {
            return instance.getErrorMsgBytes();
        }
        /**
         * <code>string errorMsg = 2;</code>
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
         * <code>string errorMsg = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearErrorMsg() {
            copyOnWrite();
            instance.clearErrorMsg();
            return this;
        }
        /**
         * <code>string errorMsg = 2;</code>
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
         * <code>PshType pshType = 3;</code>
         * @return The enum numeric value on the wire for pshType.
         */
        @Override
        public int getPshTypeValue() {
            return instance.getPshTypeValue();
        }
        /**
         * <code>PshType pshType = 3;</code>
         * @param value The enum numeric value on the wire for pshType to set.
         * @return This builder for chaining.
         */
        public Builder setPshTypeValue(int value) {
            copyOnWrite();
            instance.setPshTypeValue(value);
            return this;
        }
        /**
         * <code>PshType pshType = 3;</code>
         * @return The pshType.
         */
        @Override
        public PshType getPshType() {
            return instance.getPshType();
        }
        /**
         * <code>PshType pshType = 3;</code>
         * @param value The pshType to set.
         * @return This builder for chaining.
         */
        public Builder setPshType(PshType value) {
            copyOnWrite();
            instance.setPshType(value);
            return this;
        }
        /**
         * <code>PshType pshType = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPshType() {
            copyOnWrite();
            instance.clearPshType();
            return this;
        }

        /**
         * <code>string id = 4;</code>
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }
        /**
         * <code>string id = 4;</code>
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }
        /**
         * <code>string id = 4;</code>
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(
                String value) {
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>string id = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }
        /**
         * <code>string id = 4;</code>
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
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
                return new PshCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "type_",
                        "errorMsg_",
                        "pshType_",
                        "id_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208\u0003\f\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PshCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (PshCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            PshCommand>(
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


    private static final PshCommand DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PshCommand();
        GeneratedMessageLite.registerDefaultInstance(
                PshCommand.class, DEFAULT_INSTANCE);
    }

    public static PshCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PshCommand> PARSER;

    public static Parser<PshCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
