package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by CardMessage and its Builder; unset fields read as empty strings, and the
 * Bytes getters re-encode UTF-8 on every call.
 */
public interface CardMessageOrBuilder extends
    // @@protoc_insertion_point(interface_extends:CardMessage)
    MessageLiteOrBuilder {

  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  String getId();
  /**
   * <pre>
   * 名片用户 uuid
   * </pre>
   *
   * <code>string id = 1;</code>
   */
  ByteString
      getIdBytes();

  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  String getObj();
  /**
   * <pre>
   * 名片用户消息通知对象
   * </pre>
   *
   * <code>string obj = 2;</code>
   */
  ByteString
      getObjBytes();
}
