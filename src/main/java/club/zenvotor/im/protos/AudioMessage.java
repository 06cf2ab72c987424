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
 * 音频消息
 * 
 */
public final class AudioMessage extends
    GeneratedMessageLite<AudioMessage, AudioMessage.Builder> implements
    AudioMessageOrBuilder {
  private AudioMessage() {
    key_ = "";
  }

  public static final int KEY_FIELD_NUMBER = 1;
  private String key_;

  /**
   * 对象名key
   * 
   * @return The key.
   */
  @java.lang.Override
  public String getKey() {
    return key_;
  }

  /**
   * 对象名key
   * 
   * @return The bytes for key.
   */
  @java.lang.Override
  public ByteString getKeyBytes() {
    return ByteString.copyFromUtf8(key_);
  }

  /**
   * 对象名key
   * 
   * @param value The key to set.
   */
  private void setKey(String value) {
    value.getClass();

    key_ = value;
  }

  /**
   * 对象名key
   */
  private void clearKey() {

    key_ = getDefaultInstance().getKey();
  }

  /**
   * 对象名key
   * 
   * @param value The bytes for key to set.
   */
  private void setKeyBytes(ByteString value) {
    checkByteStringIsUtf8(value);

    key_ = value.toStringUtf8();
  }

  public static final int DURATION_FIELD_NUMBER = 2;
  private int duration_;

  /**
   * 音频时长
   * 
   * @return The duration.
   */
  @java.lang.Override
  public int getDuration() {
    return duration_;
  }

  /**
   * 音频时长
   * 
   * @param value The duration to set.
   */
  private void setDuration(int value) {
    duration_ = value;
  }

  /**
   * 音频时长
   */
  private void clearDuration() {

    duration_ = 0;
  }

  public static AudioMessage parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  public static AudioMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static AudioMessage parseFrom(ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,
        extensionRegistry);
  }

  public static AudioMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static AudioMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AudioMessage parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static AudioMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AudioMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static AudioMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static AudioMessage parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static AudioMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(AudioMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * 音频消息
   * 
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
          AudioMessage, Builder> implements
      AudioMessageOrBuilder {
    // Construct using club.zenvotor.im.protos.AudioMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * 对象名key
     * 
     * @return The key.
     */
    @java.lang.Override
    public String getKey() {
      return instance.getKey();
    }

    /**
     * 对象名key
     * 
     * @return The bytes for key.
     */
    @java.lang.Override
    public ByteString getKeyBytes() {
      return instance.getKeyBytes();
    }

    /**
     * 对象名key
     * 
     * @param value The key to set.
     * @return This builder for chaining.
     */
    public Builder setKey(
        String value) {
      copyOnWrite();
      instance.setKey(value);
      return this;
    }

    /**
     * 对象名key
     * 
     * @return This builder for chaining.
     */
    public Builder clearKey() {
      copyOnWrite();
      instance.clearKey();
      return this;
    }

    /**
     * 对象名key
     * 
     * @param value The bytes for key to set.
     * @return This builder for chaining.
     */
    public Builder setKeyBytes(
        ByteString value) {
      copyOnWrite();
      instance.setKeyBytes(value);
      return this;
    }

    /**
     * 音频时长
     * 
     * @return The duration.
     */
    @java.lang.Override
    public int getDuration() {
      return instance.getDuration();
    }

    /**
     * 音频时长
     * 
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(int value) {
      copyOnWrite();
      instance.setDuration(value);
      return this;
    }

    /**
     * 音频时长
     * 
     * @return This builder for chaining.
     */
    public Builder clearDuration() {
      copyOnWrite();
      instance.clearDuration();
      return this;
    }
  }
  @java.lang.Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new AudioMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "key_",
            "duration_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
              "\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<AudioMessage> parser = PARSER;
        if (parser == null) {
          synchronized (AudioMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<AudioMessage>(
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


  private static final AudioMessage DEFAULT_INSTANCE;
  static {
    AudioMessage defaultInstance = new AudioMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      AudioMessage.class, defaultInstance);
  }

  public static AudioMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<AudioMessage> PARSER;

  public static Parser<AudioMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
