package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by ErrorMessage and its Builder; errorMsg is never null and defaults to "".
 */
public interface ErrorMessageOrBuilder extends MessageLiteOrBuilder {
    /**
     * <code>int32 errorCode = 1;</code>
     */
    int getErrorCode();

    /**
     * <code>string errorMsg = 2;</code>
     */
    String getErrorMsg();

    /**
     * <code>string errorMsg = 2;</code>
     */
    ByteString getErrorMsgBytes();
}
