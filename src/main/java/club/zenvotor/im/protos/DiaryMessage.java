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

public  final class DiaryMessage extends
        GeneratedMessageLite<
        DiaryMessage, DiaryMessage.Builder> implements
        DiaryMessageOrBuilder {
  private DiaryMessage() {
    id_ = "";
    obj_ = "";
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

  public static final int OBJ_FIELD_NUMBER = 2;
  private String obj_;
  /**
   * string obj = 2;
   */
  public String getObj() {
    return obj_;
  }
  /**
   * string obj = 2;
   */
  public ByteString
      getObjBytes() {
    return ByteString.copyFromUtf8(obj_);
  }
  /**
   * string obj = 2;
   */
  private void setObj(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    obj_ = value;
  }
  /**
   * string obj = 2;
   */
  private void clearObj() {

    obj_ = getDefaultInstance().getObj();
  }
  /**
   * string obj = 2;
   */
  private void setObjBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    obj_ = value.toStringUtf8();
  }

  public static DiaryMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DiaryMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiaryMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DiaryMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiaryMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static DiaryMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DiaryMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DiaryMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiaryMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DiaryMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DiaryMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static DiaryMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DiaryMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<
          DiaryMessage, Builder> implements
          DiaryMessageOrBuilder {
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
     * string obj = 2;
     */
    public String getObj() {
      return instance.getObj();
    }
    /**
     * string obj = 2;
     */
    public ByteString
        getObjBytes() {
      return instance.getObjBytes();
    }
    /**
     * string obj = 2;
     */
    public Builder setObj(
            String value) {
      copyOnWrite();
      instance.setObj(value);
      return this;
    }
    /**
     * string obj = 2;
     */
    public Builder clearObj() {
      copyOnWrite();
      instance.clearObj();
      return this;
    }
    /**
     * string obj = 2;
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
        return new DiaryMessage();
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
        Parser<DiaryMessage> parser = PARSER;
        if (parser == null) {
          synchronized (DiaryMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<
                              DiaryMessage>(DEFAULT_INSTANCE);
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


  private static final DiaryMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DiaryMessage();
    GeneratedMessageLite.registerDefaultInstance(
            DiaryMessage.class, DEFAULT_INSTANCE);
  }

  public static DiaryMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DiaryMessage> PARSER;

  public static Parser<DiaryMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
