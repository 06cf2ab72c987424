/*
 * Read-only accessors for the auth message, implemented by SauthMessage and by its Builder, which
 * reads its current instance.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SauthMessageOrBuilder extends MessageLiteOrBuilder {

  String getUid();
  /**
   * SauthMessage encodes the stored string into new UTF-8 bytes on each call.
   */
  ByteString
      getUidBytes();

  String getDid();
  ByteString
      getDidBytes();

  String getToken();
  ByteString
      getTokenBytes();

  String getMsgId();
  ByteString
      getMsgIdBytes();

  int getClientType();

  String getClientVersion();
  ByteString
      getClientVersionBytes();
}
