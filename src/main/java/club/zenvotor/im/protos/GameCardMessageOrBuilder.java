package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by GameCardMessage and its Builder. For enum fields, the int getter
 * returns the raw wire number, even one with no known constant. The enum getter maps such a number
 * to UNRECOGNIZED, whose getNumber() throws. The string getters return "" rather than null when
 * unset, and each Bytes getter encodes the string as UTF-8 again on every call.
 */
public interface GameCardMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>.GameCardMessage.Type type = 1;</code>
   * @return The type.
   */
  GameCardMessage.Type getType();

  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @return The enum numeric value on the wire for actionType.
   */
  int getActionTypeValue();
  /**
   * <code>.GameCardMessage.ActionType actionType = 2;</code>
   * @return The actionType.
   */
  GameCardMessage.ActionType getActionType();

  /**
   * <code>int32 sequenceId = 3;</code>
   * @return The sequenceId.
   */
  int getSequenceId();

  /**
   * <code>string title = 4;</code>
   * @return The title.
   */
  String getTitle();
  /**
   * <code>string title = 4;</code>
   * @return The bytes for title.
   */
  ByteString
      getTitleBytes();

  /**
   * <code>string content = 5;</code>
   * @return The content.
   */
  String getContent();
  /**
   * <code>string content = 5;</code>
   * @return The bytes for content.
   */
  ByteString
      getContentBytes();

  /**
   * <code>string nickName = 6;</code>
   * @return The nickName.
   */
  String getNickName();
  /**
   * <code>string nickName = 6;</code>
   * @return The bytes for nickName.
   */
  ByteString
      getNickNameBytes();

  /**
   * <code>string pageText = 7;</code>
   * @return The pageText.
   */
  String getPageText();
  /**
   * <code>string pageText = 7;</code>
   * @return The bytes for pageText.
   */
  ByteString
      getPageTextBytes();

  /**
   * <code>string nextText = 8;</code>
   * @return The nextText.
   */
  String getNextText();
  /**
   * <code>string nextText = 8;</code>
   * @return The bytes for nextText.
   */
  ByteString
      getNextTextBytes();

  /**
   * <code>string notice = 9;</code>
   * @return The notice.
   */
  String getNotice();
  /**
   * <code>string notice = 9;</code>
   * @return The bytes for notice.
   */
  ByteString
      getNoticeBytes();
}
