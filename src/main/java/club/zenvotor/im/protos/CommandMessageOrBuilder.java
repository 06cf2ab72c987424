/*
 * Declares the read-only view that CommandMessage and its builder share. It covers header fields
 * such as type, uid, command id, host-port and flags, and a group of alternative payload messages,
 * each with a has/get pair. getCmdCase reports which payload is set.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CommandMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Raw numeric form of the type field that getType returns as an enum.
   */
  int getTypeValue();

  CommandMessage.Type getType();

  int getUid();

  String getCmdId();

  ByteString
      getCmdIdBytes();

  boolean getIsReverse();

  boolean getIsProxy();

  String getHostPort();

  ByteString
      getHostPortBytes();

  boolean getForward();

  int getExt();

  boolean hasSessionMessage();
  SessionMessage getSessionMessage();

  boolean hasRemainMessage();
  RemainMessage getRemainMessage();

  boolean hasRoomCommand();
  RoomCommand getRoomCommand();

  boolean hasMatchMessage();
  MatchMessage getMatchMessage();

  boolean hasSystemMessage();
  SystemMessage getSystemMessage();

  boolean hasPushMessage();
  PushMessage getPushMessage();

  boolean hasRespCommand();
  RespCommand getRespCommand();

  boolean hasSyncCommand();
  SyncCommand getSyncCommand();

  boolean hasMsgCommand();
  MsgCommand getMsgCommand();

  boolean hasAckCommand();
  AckCommand getAckCommand();

  boolean hasPshCommand();
  PshCommand getPshCommand();

  boolean hasFinCommand();
  FinCommand getFinCommand();

  /**
   * Lets callers switch on the set payload instead of testing each has method in turn.
   */
  public CommandMessage.CmdCase getCmdCase();
}
