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

/**
 * <pre>
 * 推荐人名片
 * </pre>
 *
 * Protobuf type {@code CardMessage}
 */
public final class CardMessage extends
        GeneratedMessageLite<CardMessage, CardMessage.Builder> implements
        // @@protoc_insertion_point(message_implements:CardMessage)
        CardMessageOrBuilder {
  private CardMessage() {
    id_ = "";
    obj_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private String id_;
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  public String getId() {
    return id_;
  }
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void setId(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    id_ = value;
  }
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void clearId() {
    
    id_ = getDefaultInstance().getId();
  }
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  private void setIdBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    id_ = value.toStringUtf8();
  }

  public static final int OBJ_FIELD_NUMBER = 2;
  private String obj_;
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  public String getObj() {
    return obj_;
  }
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  public ByteString
      getObjBytes() {
    return ByteString.copyFromUtf8(obj_);
  }
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  private void setObj(
      String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    
    obj_ = value;
  }
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  private void clearObj() {
    
    obj_ = getDefaultInstance().getObj();
  }
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  private void setObjBytes(
      ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    checkByteStringIsUtf8(value);
    
    obj_ = value.toStringUtf8();
  }

  public static club.zenvotor.im.protos.CardMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(InputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static club.zenvotor.im.protos.CardMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static club.zenvotor.im.protos.CardMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static club.zenvotor.im.protos.CardMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(club.zenvotor.im.protos.CardMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * <pre>
   * 推荐人名片
   * </pre>
   *
   * Protobuf type {@code CardMessage}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        club.zenvotor.im.protos.CardMessage, Builder> implements
      // @@protoc_insertion_point(builder_implements:CardMessage)
      club.zenvotor.im.protos.CardMessageOrBuilder {
    // Construct using club.zenvotor.im.protos.CardMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 名片用户 uuid
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public String getId() {
      return instance.getId();
    }
    /**
     * <pre>
     * 名片用户 uuid
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public ByteString
        getIdBytes() {
      return instance.getIdBytes();
    }
    /**
     * <pre>
     * 名片用户 uuid
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public Builder setId(
        String value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * 名片用户 uuid
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }
    /**
     * <pre>
     * 名片用户 uuid
     * </pre>
     *
     * <code>string id = 1;</code>
     */
    public Builder setIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIdBytes(value);
      return this;
    }

    /**
     * <pre>
     * 名片用户消息通知对象
     * </pre>
     *
     * <code>string obj = 2;</code>
     */
    public String getObj() {
      return instance.getObj();
    }
    /**
     * <pre>
     * 名片用户消息通知对象
     * </pre>
     *
     * <code>string obj = 2;</code>
     */
    public ByteString
        getObjBytes() {
      return instance.getObjBytes();
    }
    /**
     * <pre>
     * 名片用户消息通知对象
     * </pre>
     *
     * <code>string obj = 2;</code>
     */
    public Builder setObj(
        String value) {
      copyOnWrite();
      instance.setObj(value);
      return this;
    }
    /**
     * <pre>
     * 名片用户消息通知对象
     * </pre>
     *
     * <code>string obj = 2;</code>
     */
    public Builder clearObj() {
      copyOnWrite();
      instance.clearObj();
      return this;
    }
    /**
     * <pre>
     * 名片用户消息通知对象
     * </pre>
     *
     * <code>string obj = 2;</code>
     */
    public Builder setObjBytes(
        ByteString value) {
      copyOnWrite();
      instance.setObjBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:CardMessage)
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new club.zenvotor.im.protos.CardMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "obj_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<club.zenvotor.im.protos.CardMessage> parser = PARSER;
        if (parser == null) {
          synchronized (CardMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<club.zenvotor.im.protos.CardMessage>(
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


  // @@protoc_insertion_point(class_scope:CardMessage)
  private static final club.zenvotor.im.protos.CardMessage DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we need to do nothing here.
    CardMessage defaultInstance = new CardMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CardMessage.class, defaultInstance);
  }

  public static club.zenvotor.im.protos.CardMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<club.zenvotor.im.protos.CardMessage> PARSER;

  public static Parser<club.zenvotor.im.protos.CardMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
