package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Unset strings read as empty and unset width or height as 0, so a sent 0 cannot be told from an
 * absent value.
 */
public interface EmoticonMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * string id = 1;
   */
  String getId();
  /**
   * string id = 1;
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   * 宽度
   * </pre>
   *
   * int32 width = 2;
   */
  int getWidth();

  /**
   * <pre>
   * 高度
   * </pre>
   *
   * int32 height = 3;
   */
  int getHeight();

  /**
   * string hash = 4;
   */
  String getHash();
  /**
   * string hash = 4;
   */
  ByteString
      getHashBytes();

  /**
   * string key = 5;
   */
  String getKey();
  /**
   * string key = 5;
   */
  ByteString
      getKeyBytes();
}
