/*
 * Read access to an image record's key, width, height and hash, implemented by the message and its
 * builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ImageModelOrBuilder extends
    MessageLiteOrBuilder {

  String getKey();
  ByteString
      getKeyBytes();

  int getWidth();

  int getHeight();

  String getHash();
  ByteString
      getHashBytes();
}
