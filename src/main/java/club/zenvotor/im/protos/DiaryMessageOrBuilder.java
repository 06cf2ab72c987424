package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both fields read as empty strings when unset and are never null.
 */
public interface DiaryMessageOrBuilder extends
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
   * string obj = 2;
   */
  String getObj();
  /**
   * string obj = 2;
   */
  ByteString
      getObjBytes();
}
