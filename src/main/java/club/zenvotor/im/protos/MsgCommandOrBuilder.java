/*
 * Read access to a command message's fields, shared by the message and its builder. It covers a
 * session id, a type, a timestamp and flags, plus many optional nested messages. Each nested
 * message has a has check that tells an unset field apart from a default one.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MsgCommandOrBuilder extends
    MessageLiteOrBuilder {

  String getSid();
  ByteString
      getSidBytes();

  /**
   * The same type field is offered both as a raw number and as an enum constant.
   */
  int getTypeValue();
  MsgCommand.Type getType();

  boolean hasSessionStat();
  SessionStat getSessionStat();

  long getTimestamp();

  boolean hasCloverMessage();
  CloverMessage getCloverMessage();

  boolean getIsTop();

  long getLv();

  boolean hasStatMessage();
  StatMessage getStatMessage();

  boolean hasEmoticonMessage();
  EmoticonMessage getEmoticonMessage();

  boolean hasAudioMessage();
  AudioMessage getAudioMessage();

  boolean hasDiaryMessage();
  DiaryMessage getDiaryMessage();

  boolean hasCardMessage();
  CardMessage getCardMessage();

  boolean hasErrorMessage();
  ErrorMessage getErrorMessage();

  boolean hasPicMessage();
  PicMessage getPicMessage();

  boolean hasTextMsg();
  TextMsg getTextMsg();

  boolean hasCanObjMessage();
  CanObjMessage getCanObjMessage();

  boolean getIsSelf();

  MsgCommand.MsgCase getMsgCase();
}
