package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.bd;

public interface SessionStatOrBuilder extends bd {

  boolean hasSessionMessage();
  /**
   * Returns the default instance when unset, never null, so check hasSessionMessage.
   */
  SessionMessage getSessionMessage();

  String getChecksum();
  ByteString
      getChecksumBytes();
}
