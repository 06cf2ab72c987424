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

public final class SessionStat extends
    GeneratedMessageLite<
        SessionStat, SessionStat.Builder> implements
    SessionStatOrBuilder {
  private SessionStat() {
    checksum_ = "";
  }
  public static final int SESSIONMESSAGE_FIELD_NUMBER = 1;
  private SessionMessage sessionMessage_;
  /**
   * <code>SessionMessage sessionMessage = 1;</code>
   */
  @Override
  public boolean hasSessionMessage() {
    return sessionMessage_ != null;
  }
  /**
   * <code>SessionMessage sessionMessage = 1;</code>
   */
  @Override
  public SessionMessage getSessionMessage() {
    return sessionMessage_ == null ? SessionMessage.getDefaultInstance() : sessionMessage_;
  }
  /**
   * <code>SessionMessage sessionMessage = 1;</code>
   */
  private void setSessionMessage(SessionMessage value) {
    value.getClass();
  sessionMessage_ = value;
    
    }
  /**
   * <code>SessionMessage sessionMessage = 1;</code>
   */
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
  /**
   * <code>SessionMessage sessionMessage = 1;</code>
   */
  private void clearSessionMessage() {  sessionMessage_ = null;
    
  }

  public static final int CHECKSUM_FIELD_NUMBER = 2;
  private String checksum_;
  /**
   * <code>string checksum = 2;</code>
   */
  @Override
  public String getChecksum() {
    return checksum_;
  }
  /**
   * <code>string checksum = 2;</code>
   */
  @Override
  public ByteString
      getChecksumBytes() {
    return ByteString.copyFromUtf8(checksum_);
  }
  /**
   * <code>string checksum = 2;</code>
   */
  private void setChecksum(
      String value) {
    value.getClass();

    checksum_ = value;
  }
  /**
   * <code>string checksum = 2;</code>
   */
  private void clearChecksum() {

    checksum_ = getDefaultInstance().getChecksum();
  }
  /**
   * <code>string checksum = 2;</code>
   */
  private void setChecksumBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    checksum_ = value.toStringUtf8();

  }

  public static SessionStat parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SessionStat parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStat parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SessionStat parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStat parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SessionStat parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SessionStat parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static SessionStat parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SessionStat parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SessionStat parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SessionStat parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SessionStat parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SessionStat prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SessionStat, Builder> implements
      SessionStatOrBuilder {
    // Construct using club.zenvotor.im.protos.SessionStat.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    @Override
    public boolean hasSessionMessage() {
      return instance.hasSessionMessage();
    }
    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    @Override
    public SessionMessage getSessionMessage() {
      return instance.getSessionMessage();
    }
    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    public Builder setSessionMessage(SessionMessage value) {
      copyOnWrite();
      instance.setSessionMessage(value);
      return this;
    }
    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    public Builder setSessionMessage(
        SessionMessage.Builder builderForValue) {
      copyOnWrite();
      instance.setSessionMessage(builderForValue.build());
      return this;
    }
    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    public Builder mergeSessionMessage(SessionMessage value) {
      copyOnWrite();
      instance.mergeSessionMessage(value);
      return this;
    }
    /**
     * <code>SessionMessage sessionMessage = 1;</code>
     */
    public Builder clearSessionMessage() {  copyOnWrite();
      instance.clearSessionMessage();
      return this;
    }

    /**
     * <code>string checksum = 2;</code>
     */
    @Override
    public String getChecksum() {
      return instance.getChecksum();
    }
    /**
     * <code>string checksum = 2;</code>
     */
    @Override
    public ByteString
        getChecksumBytes() {
      return instance.getChecksumBytes();
    }
    /**
     * <code>string checksum = 2;</code>
     */
    public Builder setChecksum(
        String value) {
      copyOnWrite();
      instance.setChecksum(value);
      return this;
    }
    /**
     * <code>string checksum = 2;</code>
     */
    public Builder clearChecksum() {
      copyOnWrite();
      instance.clearChecksum();
      return this;
    }
    /**
     * <code>string checksum = 2;</code>
     */
    public Builder setChecksumBytes(
        ByteString value) {
      copyOnWrite();
      instance.setChecksumBytes(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SessionStat();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and encoded field layout for the schema-based parser
          Object[] objects = new Object[] {
            "sessionMessage_",
            "checksum_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SessionStat> parser = PARSER;
        if (parser == null) {
          synchronized (SessionStat.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<SessionStat>(DEFAULT_INSTANCE);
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


  private static final SessionStat DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SessionStat();
    GeneratedMessageLite.registerDefaultInstance(
      SessionStat.class, DEFAULT_INSTANCE);
  }

  public static SessionStat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<SessionStat> PARSER;

  public static Parser<SessionStat> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
