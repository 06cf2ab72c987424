package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters shared by AudioMessage and its Builder. An unset key reads as empty, and an unset
 * duration as 0.
 */
public interface AudioMessageOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * 对象名key
   * 
   * @return The key.
   */
  String getKey();

  /**
   * 对象名key
   * 
   * @return The bytes for key.
   */
  ByteString
      getKeyBytes();

  /**
   * 音频时长
   * 
   * @return The duration.
   */
  int getDuration();
}
