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

public  final class EmoticonMessage extends
        GeneratedMessageLite<
        EmoticonMessage, EmoticonMessage.Builder> implements
        EmoticonMessageOrBuilder {
  private EmoticonMessage() {
    id_ = "";
    hash_ = "";
    key_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * string id = 1;
   */
  public String getId() {
    return id_;
  }
  /**
   * string id = 1;
   */
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * string id = 1;
   */
  private void setId(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    id_ = value;
  }
  /**
   * string id = 1;
   */
  private void clearId() {

    id_ = getDefaultInstance().getId();
  }
  /**
   * string id = 1;
   */
  private void setIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  public static final int WIDTH_FIELD_NUMBER = 2;
  private int width_;
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * int32 width = 2;
   */
  public int getWidth() {
    return width_;
  }
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * int32 width = 2;
   */
  private void setWidth(int value) {

    width_ = value;
  }
  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * int32 width = 2;
   */
  private void clearWidth() {

    width_ = 0;
  }

  public static final int HEIGHT_FIELD_NUMBER = 3;
  private int height_;
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * int32 height = 3;
   */
  public int getHeight() {
    return height_;
  }
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * int32 height = 3;
   */
  private void setHeight(int value) {

    height_ = value;
  }
  /**
   * <pre>
   * 高度
   * </pre>
   *
   * int32 height = 3;
   */
  private void clearHeight() {

    height_ = 0;
  }

  public static final int HASH_FIELD_NUMBER = 4;
  private String hash_;
  /**
   * string hash = 4;
   */
  public String getHash() {
    return hash_;
  }
  /**
   * string hash = 4;
   */
  public ByteString
      getHashBytes() {
    return ByteString.copyFromUtf8(hash_);
  }
  /**
   * string hash = 4;
   */
  private void setHash(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    hash_ = value;
  }
  /**
   * string hash = 4;
   */
  private void clearHash() {

    hash_ = getDefaultInstance().getHash();
  }
  /**
   * string hash = 4;
   */
  private void setHashBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    hash_ = value.toStringUtf8();
  }

  public static final int KEY_FIELD_NUMBER = 5;
  private String key_;
  /**
   * string key = 5;
   */
  public String getKey() {
    return key_;
  }
  /**
   * string key = 5;
   */
  public ByteString
      getKeyBytes() {
    return ByteString.copyFromUtf8(key_);
  }
  /**
   * string key = 5;
   */
  private void setKey(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    key_ = value;
  }
  /**
   * string key = 5;
   */
  private void clearKey() {

    key_ = getDefaultInstance().getKey();
  }
  /**
   * string key = 5;
   */
  private void setKeyBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    key_ = value.toStringUtf8();
  }

  public static EmoticonMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static EmoticonMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmoticonMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static EmoticonMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmoticonMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static EmoticonMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static EmoticonMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static EmoticonMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EmoticonMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static EmoticonMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static EmoticonMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static EmoticonMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(EmoticonMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
          EmoticonMessage, Builder> implements
          EmoticonMessageOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * string id = 1;
     */
    public String getId() {
      return instance.getId();
    }
    /**
     * string id = 1;
     */
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * string id = 1;
     */
    public Builder setId(
            String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * string id = 1;
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * string id = 1;
     */
    public Builder setIdBytes(
            ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * int32 width = 2;
     */
    public int getWidth() {
      return instance.getWidth();
    }
    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * int32 width = 2;
     */
    public Builder setWidth(int value) {
      copyOnWrite();
      instance.setWidth(value);
      return this;
    }
    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * int32 width = 2;
     */
    public Builder clearWidth() {
      copyOnWrite();
      instance.clearWidth();
      return this;
    }

    /**
     * <pre>
     * 高度
     * </pre>
     *
     * int32 height = 3;
     */
    public int getHeight() {
      return instance.getHeight();
    }
    /**
     * <pre>
     * 高度
     * </pre>
     *
     * int32 height = 3;
     */
    public Builder setHeight(int value) {
      copyOnWrite();
      instance.setHeight(value);
      return this;
    }
    /**
     * <pre>
     * 高度
     * </pre>
     *
     * int32 height = 3;
     */
    public Builder clearHeight() {
      copyOnWrite();
      instance.clearHeight();
      return this;
    }

    /**
     * string hash = 4;
     */
    public String getHash() {
      return instance.getHash();
    }
    /**
     * string hash = 4;
     */
    public ByteString
        getHashBytes() {
      return instance.getHashBytes();
    }
    /**
     * string hash = 4;
     */
    public Builder setHash(
            String value) {
      copyOnWrite();
      instance.setHash(value);
      return this;
    }
    /**
     * string hash = 4;
     */
    public Builder clearHash() {
      copyOnWrite();
      instance.clearHash();
      return this;
    }
    /**
     * string hash = 4;
     */
    public Builder setHashBytes(
            ByteString value) {
      copyOnWrite();
      instance.setHashBytes(value);
      return this;
    }

    /**
     * string key = 5;
     */
    public String getKey() {
      return instance.getKey();
    }
    /**
     * string key = 5;
     */
    public ByteString
        getKeyBytes() {
      return instance.getKeyBytes();
    }
    /**
     * string key = 5;
     */
    public Builder setKey(
            String value) {
      copyOnWrite();
      instance.setKey(value);
      return this;
    }
    /**
     * string key = 5;
     */
    public Builder clearKey() {
      copyOnWrite();
      instance.clearKey();
      return this;
    }
    /**
     * string key = 5;
     */
    public Builder setKeyBytes(
            ByteString value) {
      copyOnWrite();
      instance.setKeyBytes(value);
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
        return new EmoticonMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "id_",
            "width_",
            "height_",
            "hash_",
            "key_",
        };
        String info =
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0004\u0003\u0004\u0004\u0208\u0005\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<EmoticonMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EmoticonMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<
                              EmoticonMessage>(DEFAULT_INSTANCE);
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


  private static final EmoticonMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new EmoticonMessage();
    GeneratedMessageLite.registerDefaultInstance(
            EmoticonMessage.class, DEFAULT_INSTANCE);
  }

  public static EmoticonMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<EmoticonMessage> PARSER;

  public static Parser<EmoticonMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
