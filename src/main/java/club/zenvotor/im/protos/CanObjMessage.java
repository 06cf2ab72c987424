package club.zenvotor.im.protos;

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
 * Protobuf type {@code CanObjMessage}
 */
public final class CanObjMessage extends
        GeneratedMessageLite<CanObjMessage, CanObjMessage.Builder> implements
                CanObjMessageOrBuilder {
    private CanObjMessage() {
        id_ = "";
        obj_ = "";
    }

    public static final int ID_FIELD_NUMBER = 1;
    private String id_;

    /**
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public String getId() {
        return id_;
    }

    /**
     * <code>string id = 1;</code>
     *
     * @return The bytes for id.
     */
    @Override
    public ByteString
    getIdBytes() {
        return ByteString.copyFromUtf8(id_);
    }

    /**
     * <code>string id = 1;</code>
     *
     * @param value The id to set.
     */
    private void setId(
            String value) {
        value.getClass();

        id_ = value;
    }

    /**
     * <code>string id = 1;</code>
     */
    private void clearId() {

        id_ = getDefaultInstance().getId();
    }

    /**
     * <code>string id = 1;</code>
     *
     * @param value The bytes for id to set.
     */
    private void setIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        id_ = value.toStringUtf8();
    }

    public static final int OBJ_FIELD_NUMBER = 2;
    private String obj_;

    /**
     * <code>string obj = 2;</code>
     *
     * @return The obj.
     */
    @Override
    public String getObj() {
        return obj_;
    }

    /**
     * <code>string obj = 2;</code>
     *
     * @return The bytes for obj.
     */
    @Override
    public ByteString
    getObjBytes() {
        return ByteString.copyFromUtf8(obj_);
    }

    /**
     * <code>string obj = 2;</code>
     *
     * @param value The obj to set.
     */
    private void setObj(
            String value) {
        value.getClass();

        obj_ = value;
    }

    /**
     * <code>string obj = 2;</code>
     */
    private void clearObj() {

        obj_ = getDefaultInstance().getObj();
    }

    /**
     * <code>string obj = 2;</code>
     *
     * @param value The bytes for obj to set.
     */
    private void setObjBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        obj_ = value.toStringUtf8();
    }

    public static CanObjMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CanObjMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanObjMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CanObjMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanObjMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CanObjMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanObjMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CanObjMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CanObjMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CanObjMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CanObjMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CanObjMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CanObjMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CanObjMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CanObjMessage, Builder> implements
                    CanObjMessageOrBuilder {
        // Construct using CanObjMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public String getId() {
            return instance.getId();
        }

        /**
         * <code>string id = 1;</code>
         *
         * @return The bytes for id.
         */
        @Override
        public ByteString
        getIdBytes() {
            return instance.getIdBytes();
        }

        /**
         * <code>string id = 1;</code>
         *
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
         * <code>string id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>string id = 1;</code>
         *
         * @param value The bytes for id to set.
         * @return This builder for chaining.
         */
        public Builder setIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setIdBytes(value);
            return this;
        }

        /**
         * <code>string obj = 2;</code>
         *
         * @return The obj.
         */
        @Override
        public String getObj() {
            return instance.getObj();
        }

        /**
         * <code>string obj = 2;</code>
         *
         * @return The bytes for obj.
         */
        @Override
        public ByteString
        getObjBytes() {
            return instance.getObjBytes();
        }

        /**
         * <code>string obj = 2;</code>
         *
         * @param value The obj to set.
         * @return This builder for chaining.
         */
        public Builder setObj(
                String value) {
            copyOnWrite();
            instance.setObj(value);
            return this;
        }

        /**
         * <code>string obj = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearObj() {
            copyOnWrite();
            instance.clearObj();
            return this;
        }

        /**
         * <code>string obj = 2;</code>
         *
         * @param value The bytes for obj to set.
         * @return This builder for chaining.
         */
        public Builder setObjBytes(
                ByteString value) {
            copyOnWrite();
            instance.setObjBytes(value);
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
                return new CanObjMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "id_",
                        "obj_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CanObjMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CanObjMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


    private static final CanObjMessage DEFAULT_INSTANCE;

    static {
        CanObjMessage defaultInstance = new CanObjMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CanObjMessage.class, defaultInstance);
    }

    public static CanObjMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CanObjMessage> PARSER;

    public static Parser<CanObjMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
