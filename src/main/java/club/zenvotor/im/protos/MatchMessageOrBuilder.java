/*
 * Read access to a match message's type and two optional nested messages, implemented by the
 * message and its builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MatchMessageOrBuilder extends
    MessageLiteOrBuilder {

  int getTypeValue();
  MatchMessage.Type getType();

  boolean hasCanObjMessage();
  CanObjMessage getCanObjMessage();

  boolean hasSessionMessage();
  SessionMessage getSessionMessage();
}
