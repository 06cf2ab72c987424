/*
 * Read-only accessors for a room statistics message, covering sub-messages, repeated user lists,
 * counters and strings, shared by the message and its builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RoomStatOrBuilder extends MessageLiteOrBuilder {
  /**
   * Has-methods tell whether a sub-message was set, which the getter alone cannot show.
   */
  boolean hasBackground();
  ImageModel getBackground();

  boolean hasGameCardMessage();
  GameCardMessage getGameCardMessage();

  List<UserInfo> getMembersList();
  /**
   * The index runs from zero to getMembersCount() minus one.
   */
  UserInfo getMembers(int index);
  int getMembersCount();
  
  int getOnlineNum();

  List<UserInfo> getTopUsersList();
  UserInfo getTopUsers(int index);
  int getTopUsersCount();
  
  long getIncomeNum();

  boolean hasHostRank();
  HostRank getHostRank();

  String getName();
  ByteString
      getNameBytes();

  String getRule();
  ByteString
      getRuleBytes();

  String getOwnerUid();
  ByteString
      getOwnerUidBytes();

  int getTopUserNum();

  String getChecksum();
  ByteString
      getChecksumBytes();
}
