package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both PshCommand and its Builder. getType and getPshType turn unknown numbers into
 * UNRECOGNIZED, while the Value getters return the stored wire number unchanged.
 */
public interface PshCommandOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>PshCommand.Type type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>PshCommand.Type type = 1;</code>
     * @return The type.
     */
    PshCommand.Type getType();

    /**
     * <code>string errorMsg = 2;</code>
     * @return The errorMsg.
     */
    String getErrorMsg();
    /**
     * <code>string errorMsg = 2;</code>
     * @return The bytes for errorMsg.
     */
    ByteString
    getErrorMsgBytes();

    /**
     * <code>PshType pshType = 3;</code>
     * @return The enum numeric value on the wire for pshType.
     */
    int getPshTypeValue();
    /**
     * <code>PshType pshType = 3;</code>
     * @return The pshType.
     */
    PshType getPshType();

    /**
     * <code>string id = 4;</code>
     * @return The id.
     */
    String getId();
    /**
     * <code>string id = 4;</code>
     * @return The bytes for id.
     */
    ByteString
    getIdBytes();
}
