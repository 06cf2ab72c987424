package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by RespCommand and its Builder. getType and getStatus turn unknown wire numbers
 * into UNRECOGNIZED, while the Value getters keep the raw number, so type 7 reads as UNRECOGNIZED
 * and 7.
 */
public interface RespCommandOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * <code>RespCommand.Type type = 1;</code>
     *
     * @return The type.
     */
    RespCommand.Type getType();

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();

    /**
     * <code>RespCommand.Status status = 2;</code>
     *
     * @return The status.
     */
    RespCommand.Status getStatus();

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @return The errorMsg.
     */
    String getErrorMsg();

    /**
     * <code>string errorMsg = 3;</code>
     *
     * @return The bytes for errorMsg.
     */
    ByteString
    getErrorMsgBytes();

    /**
     * <code>int64 timestamp = 4;</code>
     *
     * @return The timestamp.
     */
    long getTimestamp();
}
