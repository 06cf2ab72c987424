package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by CanObjMessage and its Builder. Strings are never null; the Bytes getters re-encode as
 * UTF-8 on each call.
 */
public interface CanObjMessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    String getId();

    /**
     * <code>string id = 1;</code>
     *
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();

    /**
     * <code>string obj = 2;</code>
     *
     * @return The obj.
     */
    String getObj();

    /**
     * <code>string obj = 2;</code>
     *
     * @return The bytes for obj.
     */
    ByteString
    getObjBytes();
}
