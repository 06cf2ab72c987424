package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by BulletinMessage and its Builder. String getters never return null, since fields start
 * as "" and setters reject null. getType maps any number outside 0 to 4 to UNRECOGNIZED;
 * getTypeValue keeps the raw wire number.
 */
public interface BulletinMessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string content = 1;</code>
     *
     * @return The content.
     */
    String getContent();

    /**
     * <code>string content = 1;</code>
     *
     * @return The bytes for content.
     */
    ByteString
    getContentBytes();

    /**
     * <code>string linkText = 2;</code>
     *
     * @return The linkText.
     */
    String getLinkText();

    /**
     * <code>string linkText = 2;</code>
     *
     * @return The bytes for linkText.
     */
    ByteString
    getLinkTextBytes();

    /**
     * <code>string link = 3;</code>
     *
     * @return The link.
     */
    String getLink();

    /**
     * <code>string link = 3;</code>
     *
     * @return The bytes for link.
     */
    ByteString
    getLinkBytes();

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * <code>BulletinMessage.Type type = 4;</code>
     *
     * @return The type.
     */
    BulletinMessage.Type getType();
}
