/*
 * Read-only accessors for a chat session message: identity, title, last message and time,
 * participant list, and status flags and counters.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SessionMessageOrBuilder extends MessageLiteOrBuilder {

  String getId();
  ByteString
      getIdBytes();

  int getType();

  String getTitle();
  ByteString
      getTitleBytes();

  String getLastMessage();
  ByteString
      getLastMessageBytes();

  List<SessionMessage.SessionUser>
      getSessionUsersList();
  /**
   * The index must be below getSessionUsersCount().
   */
  SessionMessage.SessionUser getSessionUsers(int index);
  int getSessionUsersCount();

  long getLastTime();

  int getClosed();

  int getBanned();

  boolean getFaved();
  
  int getChatType();

  boolean getReported();
  
  boolean getPreCreate();
}
