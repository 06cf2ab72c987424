package club.zenvotor.im.protos;

/**
 * Read view shared by CheckInMessage and its Builder; text is never null and defaults to "".
 */
public interface CheckInMessageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string text = 1;</code>
     * @return The text.
     */
    java.lang.String getText();
    /**
     * <code>string text = 1;</code>
     * @return The bytes for text.
     */
    com.google.protobuf.ByteString
    getTextBytes();
}
