package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters shared by Badge and Badge.Builder. Unset id, name and color read as empty strings, and
 * an unset level as 0. Each Bytes getter returns its string encoded as UTF-8.
 */
public interface BadgeOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   * ID
   * </pre>
   *
   * <code>string id = 1;</code>
   * @return The id.
   */
  String getId();
  /**
   * <pre>
   * ID
   * </pre>
   *
   * <code>string id = 1;</code>
   * @return The bytes for id.
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   * 名称
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * 名称
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <pre>
   *颜色
   * </pre>
   *
   * <code>string color = 3;</code>
   * @return The color.
   */
  String getColor();
  /**
   * <pre>
   *颜色
   * </pre>
   *
   * <code>string color = 3;</code>
   * @return The bytes for color.
   */
  ByteString
      getColorBytes();

  /**
   * <pre>
   * 勋章级别
   * </pre>
   *
   * <code>int32 level = 4;</code>
   * @return The level.
   */
  int getLevel();
}
