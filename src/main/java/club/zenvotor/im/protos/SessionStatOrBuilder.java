/*
 * Read-only accessors for SessionStat, a wrapped session message plus checksum, shared by the
 * message and its Builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SessionStatOrBuilder extends MessageLiteOrBuilder {

  /**
   * When this is false, SessionStat's getter returns SessionMessage's default instance instead of
   * null.
   */
  boolean hasSessionMessage();
  SessionMessage getSessionMessage();

  String getChecksum();
  ByteString
      getChecksumBytes();
}
