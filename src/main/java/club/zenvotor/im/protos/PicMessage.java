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
 * 图片消息
 */
public  final class PicMessage extends
        GeneratedMessageLite<PicMessage,
                PicMessage.Builder> implements
        PicMessageOrBuilder {
    private PicMessage() {
        imageUrl_ = "";
    }
    public static final int IMAGEW_FIELD_NUMBER = 1;
    private float imageW_;
    /**
     * <code>float imageW = 1;</code>
     * @return The imageW.
     */
    @Override
    public float getImageW() {
        return imageW_;
    }
    /**
     * <code>float imageW = 1;</code>
     * @param value The imageW to set.
     */
    private void setImageW(float value) {

        imageW_ = value;
    }
    /**
     * <code>float imageW = 1;</code>
     */
    private void clearImageW() {

        imageW_ = 0F;
    }

    public static final int IMAGEH_FIELD_NUMBER = 2;
    private float imageH_;
    /**
     * <code>float imageH = 2;</code>
     * @return The imageH.
     */
    @Override
    public float getImageH() {
        return imageH_;
    }
    /**
     * <code>float imageH = 2;</code>
     * @param value The imageH to set.
     */
    private void setImageH(float value) {

        imageH_ = value;
    }
    /**
     * <code>float imageH = 2;</code>
     */
    private void clearImageH() {

        imageH_ = 0F;
    }

    public static final int IMAGEURL_FIELD_NUMBER = 3;
    private String imageUrl_;
    /**
     * <code>string imageUrl = 3;</code>
     * @return The imageUrl.
     */
    @Override
    public String getImageUrl() {
        return imageUrl_;
    }
    /**
     * <code>string imageUrl = 3;</code>
     * @return The bytes for imageUrl.
     */
    @Override
    public ByteString
    getImageUrlBytes() {
        return ByteString.copyFromUtf8(imageUrl_);
    }
    /**
     * <code>string imageUrl = 3;</code>
     * @param value The imageUrl to set.
     */
    private void setImageUrl(
            String value) {
        value.getClass();

        imageUrl_ = value;
    }
    /**
     * <code>string imageUrl = 3;</code>
     */
    private void clearImageUrl() {

        imageUrl_ = getDefaultInstance().getImageUrl();
    }
    /**
     * <code>string imageUrl = 3;</code>
     * @param value The bytes for imageUrl to set.
     */
    private void setImageUrlBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        imageUrl_ = value.toStringUtf8();
    }

    public static PicMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PicMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicMessage parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PicMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicMessage parseFrom(
            byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static PicMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PicMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PicMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PicMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PicMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PicMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static PicMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PicMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * 图片消息
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    PicMessage, Builder> implements
            PicMessageOrBuilder {
        // Construct using club.zenvotor.im.protos.PicMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>float imageW = 1;</code>
         * @return The imageW.
         */
        @Override
        public float getImageW() {
            return instance.getImageW();
        }
        /**
         * <code>float imageW = 1;</code>
         * @param value The imageW to set.
         * @return This builder for chaining.
         */
        public Builder setImageW(float value) {
            copyOnWrite();
            instance.setImageW(value);
            return this;
        }
        /**
         * <code>float imageW = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearImageW() {
            copyOnWrite();
            instance.clearImageW();
            return this;
        }

        /**
         * <code>float imageH = 2;</code>
         * @return The imageH.
         */
        @Override
        public float getImageH() {
            return instance.getImageH();
        }
        /**
         * <code>float imageH = 2;</code>
         * @param value The imageH to set.
         * @return This builder for chaining.
         */
        public Builder setImageH(float value) {
            copyOnWrite();
            instance.setImageH(value);
            return this;
        }
        /**
         * <code>float imageH = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearImageH() {
            copyOnWrite();
            instance.clearImageH();
            return this;
        }

        /**
         * <code>string imageUrl = 3;</code>
         * @return The imageUrl.
         */
        @Override
        public String getImageUrl() {
            return instance.getImageUrl();
        }
        /**
         * <code>string imageUrl = 3;</code>
         * @return The bytes for imageUrl.
         */
        @Override
        public ByteString
        getImageUrlBytes() {
            return instance.getImageUrlBytes();
        }
        /**
         * <code>string imageUrl = 3;</code>
         * @param value The imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrl(
                String value) {
            copyOnWrite();
            instance.setImageUrl(value);
            return this;
        }
        /**
         * <code>string imageUrl = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearImageUrl() {
            copyOnWrite();
            instance.clearImageUrl();
            return this;
        }
        /**
         * <code>string imageUrl = 3;</code>
         * @param value The bytes for imageUrl to set.
         * @return This builder for chaining.
         */
        public Builder setImageUrlBytes(
                ByteString value) {
            copyOnWrite();
            instance.setImageUrlBytes(value);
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
                return new PicMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "imageW_",
                        "imageH_",
                        "imageUrl_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0001" +
                                "\u0002\u0001\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PicMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (PicMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            PicMessage>(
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


    private static final PicMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new PicMessage();
        GeneratedMessageLite.registerDefaultInstance(
                PicMessage.class, DEFAULT_INSTANCE);
    }

    public static PicMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PicMessage> PARSER;

    public static Parser<PicMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
