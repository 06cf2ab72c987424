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
 * Protobuf type {@code GameCardMessage}
 */
public final class GameCardMessage extends
        GeneratedMessageLite<GameCardMessage, GameCardMessage.Builder> implements
        GameCardMessageOrBuilder {
  private GameCardMessage() {
    title_ = "";
    content_ = "";
    nickName_ = "";
    pageText_ = "";
    nextText_ = "";
    notice_ = "";
  }
  /**
   * Protobuf enum {@code GameCardMessage.Type}
   */
  public enum Type
      implements Internal.EnumLite {
    /**
     * <code>NONE = 0;</code>
     */
    NONE(0),
    /**
     * <code>BLANK = 1;</code>
     */
    BLANK(1),
    /**
     * <code>NORMAL = 2;</code>
     */
    NORMAL(2),
    /**
     * <code>RANDOM = 3;</code>
     */
    RANDOM(3),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>NONE = 0;</code>
     */
    public static final int NONE_VALUE = 0;
    /**
     * <code>BLANK = 1;</code>
     */
    public static final int BLANK_VALUE = 1;
    /**
     * <code>NORMAL = 2;</code>
     */
    public static final int NORMAL_VALUE = 2;
    /**
     * <code>RANDOM = 3;</code>
     */
    public static final int RANDOM_VALUE = 3;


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
        case 0: return NONE;
        case 1: return BLANK;
        case 2: return NORMAL;
        case 3: return RANDOM;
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
      return TypeVerifier.INSTANCE;
    }

    private static final class TypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new TypeVerifier();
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

  /**
   * Protobuf enum {@code GameCardMessage.ActionType}
   */
  public enum ActionType
      implements Internal.EnumLite {
    /**
     * <code>CARD = 0;</code>
     */
    CARD(0),
    /**
     * <code>UPDATE = 1;</code>
     */
    UPDATE(1),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>CARD = 0;</code>
     */
    public static final int CARD_VALUE = 0;
    /**
     * <code>UPDATE = 1;</code>
     */
    public static final int UPDATE_VALUE = 1;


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
    public static ActionType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ActionType forNumber(int value) {
      switch (value) {
        case 0: return CARD;
        case 1: return UPDATE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ActionType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        ActionType> internalValueMap =
          new Internal.EnumLiteMap<ActionType>() {
            @Override
            public ActionType findValueByNumber(int number) {
              return ActionType.forNumber(number);
            }
          };

    public static Internal.EnumVerifier
        internalGetVerifier() {
      return ActionTypeVerifier.INSTANCE;
    }

    private static final class ActionTypeVerifier implements
         Internal.EnumVerifier {
      static final Internal.EnumVerifier INSTANCE = new ActionTypeVerifier();
      @Override
      public boolean isInRange(int number) {
        return ActionType.forNumber(number) != null;
      }
    };

    private final int value;

    private ActionType(int value) {
      this.value = value;
    }
  }

  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override
  public int getTypeValue() {
    return type_;
  }
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @return The type.
   */
  @Override
  public Type getType() {
    Type result = Type.forNumber(type_);
    return result == null ? Type.UNRECOGNIZED : result;
  }
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @param value The enum numeric value on the wire for type to set.
   */
  private void setTypeValue(int value) {
      type_ = value;
  }
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @param value The type to set.
   */
  private void setType(Type value) {
    type_ = value.getNumber();
    
  }
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   */
  private void clearType() {
    
    type_ = 0;
  }

  public static final int ACTIONTYPE_FIELD_NUMBER = 2;
  private int actionType_;
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @return The enum numeric value on the wire for actionType.
   */
  @Override
  public int getActionTypeValue() {
    return actionType_;
  }
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @return The actionType.
   */
  @Override
  public ActionType getActionType() {
    ActionType result = ActionType.forNumber(actionType_);
    return result == null ? ActionType.UNRECOGNIZED : result;
  }
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @param value The enum numeric value on the wire for actionType to set.
   */
  private void setActionTypeValue(int value) {
      actionType_ = value;
  }
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @param value The actionType to set.
   */
  private void setActionType(ActionType value) {
    actionType_ = value.getNumber();
    
  }
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   */
  private void clearActionType() {
    
    actionType_ = 0;
  }

  public static final int SEQUENCEID_FIELD_NUMBER = 3;
  private int sequenceId_;
  /**
   * <code>int32 sequenceId = 3;</code>
   * @return The sequenceId.
   */
  @Override
  public int getSequenceId() {
    return sequenceId_;
  }
  /**
   * <code>int32 sequenceId = 3;</code>
   * @param value The sequenceId to set.
   */
  private void setSequenceId(int value) {
    
    sequenceId_ = value;
  }
  /**
   * <code>int32 sequenceId = 3;</code>
   */
  private void clearSequenceId() {
    
    sequenceId_ = 0;
  }

  public static final int TITLE_FIELD_NUMBER = 4;
  private String title_;
  /**
   * <code>string title = 4;</code>
   * @return The title.
   */
  @Override
  public String getTitle() {
    return title_;
  }
  /**
   * <code>string title = 4;</code>
   * @return The bytes for title.
   */
  @Override
  public ByteString
      getTitleBytes() {
    return ByteString.copyFromUtf8(title_);
  }
  /**
   * <code>string title = 4;</code>
   * @param value The title to set.
   */
  private void setTitle(
      String value) {
    value.getClass();
  
    title_ = value;
  }
  /**
   * <code>string title = 4;</code>
   */
  private void clearTitle() {
    
    title_ = getDefaultInstance().getTitle();
  }
  /**
   * <code>string title = 4;</code>
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    title_ = value.toStringUtf8();
    
  }

  public static final int CONTENT_FIELD_NUMBER = 5;
  private String content_;
  /**
   * <code>string content = 5;</code>
   * @return The content.
   */
  @Override
  public String getContent() {
    return content_;
  }
  /**
   * <code>string content = 5;</code>
   * @return The bytes for content.
   */
  @Override
  public ByteString
      getContentBytes() {
    return ByteString.copyFromUtf8(content_);
  }
  /**
   * <code>string content = 5;</code>
   * @param value The content to set.
   */
  private void setContent(
      String value) {
    value.getClass();
  
    content_ = value;
  }
  /**
   * <code>string content = 5;</code>
   */
  private void clearContent() {
    
    content_ = getDefaultInstance().getContent();
  }
  /**
   * <code>string content = 5;</code>
   * @param value The bytes for content to set.
   */
  private void setContentBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    content_ = value.toStringUtf8();
    
  }

  public static final int NICKNAME_FIELD_NUMBER = 6;
  private String nickName_;
  /**
   * <code>string nickName = 6;</code>
   * @return The nickName.
   */
  @Override
  public String getNickName() {
    return nickName_;
  }
  /**
   * <code>string nickName = 6;</code>
   * @return The bytes for nickName.
   */
  @Override
  public ByteString
      getNickNameBytes() {
    return ByteString.copyFromUtf8(nickName_);
  }
  /**
   * <code>string nickName = 6;</code>
   * @param value The nickName to set.
   */
  private void setNickName(
      String value) {
    value.getClass();
  
    nickName_ = value;
  }
  /**
   * <code>string nickName = 6;</code>
   */
  private void clearNickName() {
    
    nickName_ = getDefaultInstance().getNickName();
  }
  /**
   * <code>string nickName = 6;</code>
   * @param value The bytes for nickName to set.
   */
  private void setNickNameBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nickName_ = value.toStringUtf8();
    
  }

  public static final int PAGETEXT_FIELD_NUMBER = 7;
  private String pageText_;
  /**
   * <code>string pageText = 7;</code>
   * @return The pageText.
   */
  @Override
  public String getPageText() {
    return pageText_;
  }
  /**
   * <code>string pageText = 7;</code>
   * @return The bytes for pageText.
   */
  @Override
  public ByteString
      getPageTextBytes() {
    return ByteString.copyFromUtf8(pageText_);
  }
  /**
   * <code>string pageText = 7;</code>
   * @param value The pageText to set.
   */
  private void setPageText(
      String value) {
    value.getClass();
  
    pageText_ = value;
  }
  /**
   * <code>string pageText = 7;</code>
   */
  private void clearPageText() {
    
    pageText_ = getDefaultInstance().getPageText();
  }
  /**
   * <code>string pageText = 7;</code>
   * @param value The bytes for pageText to set.
   */
  private void setPageTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    pageText_ = value.toStringUtf8();
    
  }

  public static final int NEXTTEXT_FIELD_NUMBER = 8;
  private String nextText_;
  /**
   * <code>string nextText = 8;</code>
   * @return The nextText.
   */
  @Override
  public String getNextText() {
    return nextText_;
  }
  /**
   * <code>string nextText = 8;</code>
   * @return The bytes for nextText.
   */
  @Override
  public ByteString
      getNextTextBytes() {
    return ByteString.copyFromUtf8(nextText_);
  }
  /**
   * <code>string nextText = 8;</code>
   * @param value The nextText to set.
   */
  private void setNextText(
      String value) {
    value.getClass();
  
    nextText_ = value;
  }
  /**
   * <code>string nextText = 8;</code>
   */
  private void clearNextText() {
    
    nextText_ = getDefaultInstance().getNextText();
  }
  /**
   * <code>string nextText = 8;</code>
   * @param value The bytes for nextText to set.
   */
  private void setNextTextBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nextText_ = value.toStringUtf8();
    
  }

  public static final int NOTICE_FIELD_NUMBER = 9;
  private String notice_;
  /**
   * <code>string notice = 9;</code>
   * @return The notice.
   */
  @Override
  public String getNotice() {
    return notice_;
  }
  /**
   * <code>string notice = 9;</code>
   * @return The bytes for notice.
   */
  @Override
  public ByteString
      getNoticeBytes() {
    return ByteString.copyFromUtf8(notice_);
  }
  /**
   * <code>string notice = 9;</code>
   * @param value The notice to set.
   */
  private void setNotice(
      String value) {
    value.getClass();
  
    notice_ = value;
  }
  /**
   * <code>string notice = 9;</code>
   */
  private void clearNotice() {
    
    notice_ = getDefaultInstance().getNotice();
  }
  /**
   * <code>string notice = 9;</code>
   * @param value The bytes for notice to set.
   */
  private void setNoticeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    notice_ = value.toStringUtf8();
    
  }

  public static GameCardMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GameCardMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GameCardMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GameCardMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GameCardMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GameCardMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GameCardMessage parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GameCardMessage parseFrom(
      InputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GameCardMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GameCardMessage parseDelimitedFrom(
      InputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GameCardMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static GameCardMessage parseFrom(
      CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(GameCardMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code GameCardMessage}
   */
  public static final class Builder extends
          GeneratedMessageLite.Builder<
                  GameCardMessage, Builder> implements
          GameCardMessageOrBuilder {
    // Construct using GameCardMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>.GameCardMessage.Type type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
      return instance.getTypeValue();
    }
    /**
     * <code>.GameCardMessage.Type type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      copyOnWrite();
      instance.setTypeValue(value);
      return this;
    }
    /**
     * <code>.GameCardMessage.Type type = 1;</code>
     * @return The type.
     */
    @Override
    public Type getType() {
      return instance.getType();
    }
    /**
     * <code>.GameCardMessage.Type type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(Type value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <code>.GameCardMessage.Type type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <code>.GameCardMessage.ActionType actionType = 2;</code>
     * @return The enum numeric value on the wire for actionType.
     */
    @Override
    public int getActionTypeValue() {
      return instance.getActionTypeValue();
    }
    /**
     * <code>.GameCardMessage.ActionType actionType = 2;</code>
     * @param value The enum numeric value on the wire for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeValue(int value) {
      copyOnWrite();
      instance.setActionTypeValue(value);
      return this;
    }
    /**
     * <code>.GameCardMessage.ActionType actionType = 2;</code>
     * @return The actionType.
     */
    @Override
    public ActionType getActionType() {
      return instance.getActionType();
    }
    /**
     * <code>.GameCardMessage.ActionType actionType = 2;</code>
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(ActionType value) {
      copyOnWrite();
      instance.setActionType(value);
      return this;
    }
    /**
     * <code>.GameCardMessage.ActionType actionType = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearActionType() {
      copyOnWrite();
      instance.clearActionType();
      return this;
    }

    /**
     * <code>int32 sequenceId = 3;</code>
     * @return The sequenceId.
     */
    @Override
    public int getSequenceId() {
      return instance.getSequenceId();
    }
    /**
     * <code>int32 sequenceId = 3;</code>
     * @param value The sequenceId to set.
     * @return This builder for chaining.
     */
    public Builder setSequenceId(int value) {
      copyOnWrite();
      instance.setSequenceId(value);
      return this;
    }
    /**
     * <code>int32 sequenceId = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSequenceId() {
      copyOnWrite();
      instance.clearSequenceId();
      return this;
    }

    /**
     * <code>string title = 4;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
      return instance.getTitle();
    }
    /**
     * <code>string title = 4;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
        getTitleBytes() {
      return instance.getTitleBytes();
    }
    /**
     * <code>string title = 4;</code>
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public Builder setTitle(
        String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * <code>string title = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTitle() {
      copyOnWrite();
      instance.clearTitle();
      return this;
    }
    /**
     * <code>string title = 4;</code>
     * @param value The bytes for title to set.
     * @return This builder for chaining.
     */
    public Builder setTitleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTitleBytes(value);
      return this;
    }

    /**
     * <code>string content = 5;</code>
     * @return The content.
     */
    @Override
    public String getContent() {
      return instance.getContent();
    }
    /**
     * <code>string content = 5;</code>
     * @return The bytes for content.
     */
    @Override
    public ByteString
        getContentBytes() {
      return instance.getContentBytes();
    }
    /**
     * <code>string content = 5;</code>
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
     * <code>string content = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearContent() {
      copyOnWrite();
      instance.clearContent();
      return this;
    }
    /**
     * <code>string content = 5;</code>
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
     * <code>string nickName = 6;</code>
     * @return The nickName.
     */
    @Override
    public String getNickName() {
      return instance.getNickName();
    }
    /**
     * <code>string nickName = 6;</code>
     * @return The bytes for nickName.
     */
    @Override
    public ByteString
        getNickNameBytes() {
      return instance.getNickNameBytes();
    }
    /**
     * <code>string nickName = 6;</code>
     * @param value The nickName to set.
     * @return This builder for chaining.
     */
    public Builder setNickName(
        String value) {
      copyOnWrite();
      instance.setNickName(value);
      return this;
    }
    /**
     * <code>string nickName = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearNickName() {
      copyOnWrite();
      instance.clearNickName();
      return this;
    }
    /**
     * <code>string nickName = 6;</code>
     * @param value The bytes for nickName to set.
     * @return This builder for chaining.
     */
    public Builder setNickNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNickNameBytes(value);
      return this;
    }

    /**
     * <code>string pageText = 7;</code>
     * @return The pageText.
     */
    @Override
    public String getPageText() {
      return instance.getPageText();
    }
    /**
     * <code>string pageText = 7;</code>
     * @return The bytes for pageText.
     */
    @Override
    public ByteString
        getPageTextBytes() {
      return instance.getPageTextBytes();
    }
    /**
     * <code>string pageText = 7;</code>
     * @param value The pageText to set.
     * @return This builder for chaining.
     */
    public Builder setPageText(
        String value) {
      copyOnWrite();
      instance.setPageText(value);
      return this;
    }
    /**
     * <code>string pageText = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearPageText() {
      copyOnWrite();
      instance.clearPageText();
      return this;
    }
    /**
     * <code>string pageText = 7;</code>
     * @param value The bytes for pageText to set.
     * @return This builder for chaining.
     */
    public Builder setPageTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPageTextBytes(value);
      return this;
    }

    /**
     * <code>string nextText = 8;</code>
     * @return The nextText.
     */
    @Override
    public String getNextText() {
      return instance.getNextText();
    }
    /**
     * <code>string nextText = 8;</code>
     * @return The bytes for nextText.
     */
    @Override
    public ByteString
        getNextTextBytes() {
      return instance.getNextTextBytes();
    }
    /**
     * <code>string nextText = 8;</code>
     * @param value The nextText to set.
     * @return This builder for chaining.
     */
    public Builder setNextText(
        String value) {
      copyOnWrite();
      instance.setNextText(value);
      return this;
    }
    /**
     * <code>string nextText = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearNextText() {
      copyOnWrite();
      instance.clearNextText();
      return this;
    }
    /**
     * <code>string nextText = 8;</code>
     * @param value The bytes for nextText to set.
     * @return This builder for chaining.
     */
    public Builder setNextTextBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNextTextBytes(value);
      return this;
    }

    /**
     * <code>string notice = 9;</code>
     * @return The notice.
     */
    @Override
    public String getNotice() {
      return instance.getNotice();
    }
    /**
     * <code>string notice = 9;</code>
     * @return The bytes for notice.
     */
    @Override
    public ByteString
        getNoticeBytes() {
      return instance.getNoticeBytes();
    }
    /**
     * <code>string notice = 9;</code>
     * @param value The notice to set.
     * @return This builder for chaining.
     */
    public Builder setNotice(
        String value) {
      copyOnWrite();
      instance.setNotice(value);
      return this;
    }
    /**
     * <code>string notice = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearNotice() {
      copyOnWrite();
      instance.clearNotice();
      return this;
    }
    /**
     * <code>string notice = 9;</code>
     * @param value The bytes for notice to set.
     * @return This builder for chaining.
     */
    public Builder setNoticeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNoticeBytes(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GameCardMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "type_",
            "actionType_",
            "sequenceId_",
            "title_",
            "content_",
            "nickName_",
            "pageText_",
            "nextText_",
            "notice_",
          };
          String info =
              "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u0004\u0004" +
              "\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GameCardMessage> parser = PARSER;
        if (parser == null) {
          synchronized (GameCardMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GameCardMessage>(DEFAULT_INSTANCE);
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


  private static final GameCardMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GameCardMessage();
    GeneratedMessageLite.registerDefaultInstance(
      GameCardMessage.class, DEFAULT_INSTANCE);
  }

  public static GameCardMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GameCardMessage> PARSER;

  public static Parser<GameCardMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
