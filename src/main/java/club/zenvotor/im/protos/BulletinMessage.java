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

public final class BulletinMessage extends
        GeneratedMessageLite<BulletinMessage, BulletinMessage.Builder> implements
                BulletinMessageOrBuilder {
    private BulletinMessage() {
        content_ = "";
        linkText_ = "";
        link_ = "";
    }

    public enum Type implements Internal.EnumLite {
        GIFT(0),
        CHARGE(1),
        RANK(2),
        CONNECT(3),
        SCHEME(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>GIFT = 0;</code>
         */
        public static final int GIFT_VALUE = 0;
        /**
         * <code>CHARGE = 1;</code>
         */
        public static final int CHARGE_VALUE = 1;
        /**
         * <code>RANK = 2;</code>
         */
        public static final int RANK_VALUE = 2;
        /**
         * <code>CONNECT = 3;</code>
         */
        public static final int CONNECT_VALUE = 3;
        /**
         * <code>SCHEME = 4;</code>
         */
        public static final int SCHEME_VALUE = 4;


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
                case 0:
                    return GIFT;
                case 1:
                    return CHARGE;
                case 2:
                    return RANK;
                case 3:
                    return CONNECT;
                case 4:
                    return SCHEME;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Type> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    @Override
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier internalGetVerifier() {
            return RangeVerifier.INSTANCE;
        }

        private static final class RangeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private final int value;

        private Type(int value) {
            this.value = value;
        }
    }

    public static final int CONTENT_FIELD_NUMBER = 1;
    private String content_;

    /**
     * <code>string content = 1;</code>
     *
     * @return The content.
     */
    @Override
    public String getContent() {
        return content_;
    }

    /**
     * <code>string content = 1;</code>
     *
     * @return The bytes for content.
     */
    @Override
    public ByteString
    getContentBytes() {
        return ByteString.copyFromUtf8(content_);
    }

    /**
     * <code>string content = 1;</code>
     *
     * @param value The content to set.
     */
    private void setContent(
            String value) {
        value.getClass();

        content_ = value;
    }

    /**
     * <code>string content = 1;</code>
     */
    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    /**
     * <code>string content = 1;</code>
     *
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        content_ = value.toStringUtf8();
    }

    public static final int LINKTEXT_FIELD_NUMBER = 2;
    private String linkText_;

    /**
     * <code>string linkText = 2;</code>
     *
     * @return The linkText.
     */
    @Override
    public String getLinkText() {
        return linkText_;
    }

    /**
     * <code>string linkText = 2;</code>
     *
     * @return The bytes for linkText.
     */
    @Override
    public ByteString
    getLinkTextBytes() {
        return ByteString.copyFromUtf8(linkText_);
    }

    /**
     * <code>string linkText = 2;</code>
     *
     * @param value The linkText to set.
     */
    private void setLinkText(
            String value) {
        value.getClass();

        linkText_ = value;
    }

    /**
     * <code>string linkText = 2;</code>
     */
    private void clearLinkText() {

        linkText_ = getDefaultInstance().getLinkText();
    }

    /**
     * <code>string linkText = 2;</code>
     *
     * @param value The bytes for linkText to set.
     */
    private void setLinkTextBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        linkText_ = value.toStringUtf8();
    }

    public static final int LINK_FIELD_NUMBER = 3;
    private String link_;

    /**
     * <code>string link = 3;</code>
     *
     * @return The link.
     */
    @Override
    public String getLink() {
        return link_;
    }

    /**
     * <code>string link = 3;</code>
     *
     * @return The bytes for link.
     */
    @Override
    public ByteString
    getLinkBytes() {
        return ByteString.copyFromUtf8(link_);
    }

    /**
     * <code>string link = 3;</code>
     *
     * @param value The link to set.
     */
    private void setLink(
            String value) {
        value.getClass();

        link_ = value;
    }

    /**
     * <code>string link = 3;</code>
     */
    private void clearLink() {

        link_ = getDefaultInstance().getLink();
    }

    /**
     * <code>string link = 3;</code>
     *
     * @param value The bytes for link to set.
     */
    private void setLinkBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        link_ = value.toStringUtf8();
    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @param value The type to set.
     */
    private void setType(Type value) {
        type_ = value.getNumber();

    }

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static BulletinMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static BulletinMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulletinMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static BulletinMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulletinMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static BulletinMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BulletinMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static BulletinMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulletinMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BulletinMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BulletinMessage parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static BulletinMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BulletinMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 公告
     * </pre>
     * <p>
     * Protobuf type {@code BulletinMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BulletinMessage, Builder> implements
                    BulletinMessageOrBuilder {
        // Construct using BulletinMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string content = 1;</code>
         *
         * @return The content.
         */
        @Override
        public String getContent() {
            return instance.getContent();
        }

        /**
         * <code>string content = 1;</code>
         *
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            return instance.getContentBytes();
        }

        /**
         * <code>string content = 1;</code>
         *
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(
                String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        /**
         * <code>string content = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }

        /**
         * <code>string content = 1;</code>
         *
         * @param value The bytes for content to set.
         * @return This builder for chaining.
         */
        public Builder setContentBytes(
                ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        /**
         * <code>string linkText = 2;</code>
         *
         * @return The linkText.
         */
        @Override
        public String getLinkText() {
            return instance.getLinkText();
        }

        /**
         * <code>string linkText = 2;</code>
         *
         * @return The bytes for linkText.
         */
        @Override
        public ByteString
        getLinkTextBytes() {
            return instance.getLinkTextBytes();
        }

        /**
         * <code>string linkText = 2;</code>
         *
         * @param value The linkText to set.
         * @return This builder for chaining.
         */
        public Builder setLinkText(
                String value) {
            copyOnWrite();
            instance.setLinkText(value);
            return this;
        }

        /**
         * <code>string linkText = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLinkText() {
            copyOnWrite();
            instance.clearLinkText();
            return this;
        }

        /**
         * <code>string linkText = 2;</code>
         *
         * @param value The bytes for linkText to set.
         * @return This builder for chaining.
         */
        public Builder setLinkTextBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLinkTextBytes(value);
            return this;
        }

        /**
         * <code>string link = 3;</code>
         *
         * @return The link.
         */
        @Override
        public String getLink() {
            return instance.getLink();
        }

        /**
         * <code>string link = 3;</code>
         *
         * @return The bytes for link.
         */
        @Override
        public ByteString
        getLinkBytes() {
            return instance.getLinkBytes();
        }

        /**
         * <code>string link = 3;</code>
         *
         * @param value The link to set.
         * @return This builder for chaining.
         */
        public Builder setLink(
                String value) {
            copyOnWrite();
            instance.setLink(value);
            return this;
        }

        /**
         * <code>string link = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLink() {
            copyOnWrite();
            instance.clearLink();
            return this;
        }

        /**
         * <code>string link = 3;</code>
         *
         * @param value The bytes for link to set.
         * @return This builder for chaining.
         */
        public Builder setLinkBytes(
                ByteString value) {
            copyOnWrite();
            instance.setLinkBytes(value);
            return this;
        }

        /**
         * <code>BulletinMessage.Type type = 4;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>BulletinMessage.Type type = 4;</code>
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
         * <code>BulletinMessage.Type type = 4;</code>
         *
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }

        /**
         * <code>BulletinMessage.Type type = 4;</code>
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
         * <code>BulletinMessage.Type type = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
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
                return new BulletinMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "content_",
                        "linkText_",
                        "link_",
                        "type_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
                                "\u0003\u0208\u0004\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<BulletinMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (BulletinMessage.class) {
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


    private static final BulletinMessage DEFAULT_INSTANCE;

    static {
        BulletinMessage defaultInstance = new BulletinMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BulletinMessage.class, defaultInstance);
    }

    public static BulletinMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<BulletinMessage> PARSER;

    public static Parser<BulletinMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
