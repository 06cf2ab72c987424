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
 * Protobuf type {@code club.zenvotor.im.protos.RemainMessage}
 */
public final class RemainMessage extends
        GeneratedMessageLite<RemainMessage, RemainMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:club.zenvotor.im.protos.RemainMessage)
        RemainMessageOrBuilder {
    private RemainMessage() {
        startLv_ = "";
        endLv_ = "";
        sid_ = "";
    }

    /**
     * Protobuf enum {@code club.zenvotor.im.protos.RemainMessage.Type}
     */
    public enum Type
            implements Internal.EnumLite {
        /**
         * <code>NONE = 0;</code>
         */
        NONE(0),
        /**
         * <code>GROUP = 1;</code>
         */
        GROUP(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NONE = 0;</code>
         */
        public static final int NONE_VALUE = 0;
        /**
         * <code>GROUP = 1;</code>
         */
        public static final int GROUP_VALUE = 1;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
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
                case 0: return NONE;
                case 1: return GROUP;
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
            return RangeVerifier.INSTANCE;
        }

        private static final class RangeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RangeVerifier();
            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        };


        private final int value;

        private Type(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:club.zenvotor.im.protos.RemainMessage.Type)
    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
            type_ = value;
    }
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @param value The type to set.
     */
    private void setType(Type value) {
        type_ = value.getNumber();

    }
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int STARTLV_FIELD_NUMBER = 2;
    private String startLv_;
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @return The startLv.
     */
    @Override
    public String getStartLv() {
        return startLv_;
    }
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @return The bytes for startLv.
     */
    @Override
    public ByteString
    getStartLvBytes() {
        return ByteString.copyFromUtf8(startLv_);
    }
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @param value The startLv to set.
     */
    private void setStartLv(
            String value) {
        value.getClass();

        startLv_ = value;
    }
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     */
    private void clearStartLv() {

        startLv_ = getDefaultInstance().getStartLv();
    }
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @param value The bytes for startLv to set.
     */
    private void setStartLvBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        startLv_ = value.toStringUtf8();

    }

    public static final int ENDLV_FIELD_NUMBER = 3;
    private String endLv_;
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @return The endLv.
     */
    @Override
    public String getEndLv() {
        return endLv_;
    }
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @return The bytes for endLv.
     */
    @Override
    public ByteString
    getEndLvBytes() {
        return ByteString.copyFromUtf8(endLv_);
    }
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @param value The endLv to set.
     */
    private void setEndLv(
            String value) {
        value.getClass();

        endLv_ = value;
    }
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     */
    private void clearEndLv() {

        endLv_ = getDefaultInstance().getEndLv();
    }
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @param value The bytes for endLv to set.
     */
    private void setEndLvBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        endLv_ = value.toStringUtf8();

    }

    public static final int SID_FIELD_NUMBER = 4;
    private String sid_;
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @return The sid.
     */
    @Override
    public String getSid() {
        return sid_;
    }
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @return The bytes for sid.
     */
    @Override
    public ByteString
    getSidBytes() {
        return ByteString.copyFromUtf8(sid_);
    }
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @param value The sid to set.
     */
    private void setSid(
            String value) {
        value.getClass();

        sid_ = value;
    }
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     */
    private void clearSid() {

        sid_ = getDefaultInstance().getSid();
    }
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @param value The bytes for sid to set.
     */
    private void setSidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        sid_ = value.toStringUtf8();

    }

    public static final int TIMESTAMP_FIELD_NUMBER = 5;
    private long timestamp_;
    /**
     * <code>int64 timestamp = 5;</code>
     * @return The timestamp.
     */
    @Override
    public long getTimestamp() {
        return timestamp_;
    }
    /**
     * <code>int64 timestamp = 5;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }
    /**
     * <code>int64 timestamp = 5;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static RemainMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemainMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RemainMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemainMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RemainMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static RemainMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RemainMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RemainMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RemainMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RemainMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RemainMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static RemainMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RemainMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code club.zenvotor.im.protos.RemainMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RemainMessage, Builder> implements
            // @@protoc_insertion_point(builder_implements:club.zenvotor.im.protos.RemainMessage)
            RemainMessageOrBuilder {
        // Construct using club.zenvotor.im.protos.RemainMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }
        /**
         * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }


        /**
         * <pre>
         * start level
         * </pre>
         *
         * <code>string startLv = 2;</code>
         * @return The startLv.
         */
        @Override
        public String getStartLv() {
            return instance.getStartLv();
        }
        /**
         * <pre>
         * start level
         * </pre>
         *
         * <code>string startLv = 2;</code>
         * @return The bytes for startLv.
         */
        @Override
        public ByteString
        getStartLvBytes() {
            return instance.getStartLvBytes();
        }
        /**
         * <pre>
         * start level
         * </pre>
         *
         * <code>string startLv = 2;</code>
         * @param value The startLv to set.
         * @return This builder for chaining.
         */
        public Builder setStartLv(
                String value) {
            copyOnWrite();
            instance.setStartLv(value);
            return this;
        }
        /**
         * <pre>
         * start level
         * </pre>
         *
         * <code>string startLv = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartLv() {
            copyOnWrite();
            instance.clearStartLv();
            return this;
        }
        /**
         * <pre>
         * start level
         * </pre>
         *
         * <code>string startLv = 2;</code>
         * @param value The bytes for startLv to set.
         * @return This builder for chaining.
         */
        public Builder setStartLvBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStartLvBytes(value);
            return this;
        }


        /**
         * <pre>
         * end level
         * </pre>
         *
         * <code>string endLv = 3;</code>
         * @return The endLv.
         */
        @Override
        public String getEndLv() {
            return instance.getEndLv();
        }
        /**
         * <pre>
         * end level
         * </pre>
         *
         * <code>string endLv = 3;</code>
         * @return The bytes for endLv.
         */
        @Override
        public ByteString
        getEndLvBytes() {
            return instance.getEndLvBytes();
        }
        /**
         * <pre>
         * end level
         * </pre>
         *
         * <code>string endLv = 3;</code>
         * @param value The endLv to set.
         * @return This builder for chaining.
         */
        public Builder setEndLv(
                String value) {
            copyOnWrite();
            instance.setEndLv(value);
            return this;
        }
        /**
         * <pre>
         * end level
         * </pre>
         *
         * <code>string endLv = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearEndLv() {
            copyOnWrite();
            instance.clearEndLv();
            return this;
        }
        /**
         * <pre>
         * end level
         * </pre>
         *
         * <code>string endLv = 3;</code>
         * @param value The bytes for endLv to set.
         * @return This builder for chaining.
         */
        public Builder setEndLvBytes(
                ByteString value) {
            copyOnWrite();
            instance.setEndLvBytes(value);
            return this;
        }


        /**
         * <pre>
         * sessionId
         * </pre>
         *
         * <code>string sid = 4;</code>
         * @return The sid.
         */
        @Override
        public String getSid() {
            return instance.getSid();
        }
        /**
         * <pre>
         * sessionId
         * </pre>
         *
         * <code>string sid = 4;</code>
         * @return The bytes for sid.
         */
        @Override
        public ByteString
        getSidBytes() {
            return instance.getSidBytes();
        }
        /**
         * <pre>
         * sessionId
         * </pre>
         *
         * <code>string sid = 4;</code>
         * @param value The sid to set.
         * @return This builder for chaining.
         */
        public Builder setSid(
                String value) {
            copyOnWrite();
            instance.setSid(value);
            return this;
        }
        /**
         * <pre>
         * sessionId
         * </pre>
         *
         * <code>string sid = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearSid() {
            copyOnWrite();
            instance.clearSid();
            return this;
        }
        /**
         * <pre>
         * sessionId
         * </pre>
         *
         * <code>string sid = 4;</code>
         * @param value The bytes for sid to set.
         * @return This builder for chaining.
         */
        public Builder setSidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setSidBytes(value);
            return this;
        }


        /**
         * <code>int64 timestamp = 5;</code>
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            return instance.getTimestamp();
        }
        /**
         * <code>int64 timestamp = 5;</code>
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }
        /**
         * <code>int64 timestamp = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearTimestamp() {
            copyOnWrite();
            instance.clearTimestamp();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:club.zenvotor.im.protos.RemainMessage)
    }
    @SuppressWarnings("unchecked")
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RemainMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "type_",
                        "startLv_",
                        "endLv_",
                        "sid_",
                        "timestamp_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0208"
                                +
                                "\u0003\u0208\u0004\u0208\u0005\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RemainMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RemainMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RemainMessage>(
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    // @@protoc_insertion_point(class_scope:club.zenvotor.im.protos.RemainMessage)
    private static final RemainMessage DEFAULT_INSTANCE;
    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new RemainMessage();
        GeneratedMessageLite.registerDefaultInstance(
                RemainMessage.class, DEFAULT_INSTANCE);
    }

    public static RemainMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RemainMessage> PARSER;

    public static Parser<RemainMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
