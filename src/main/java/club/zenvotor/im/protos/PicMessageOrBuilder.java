package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared read view of PicMessage and its Builder; an unset imageUrl reads as an empty string and
 * unset sizes as 0.
 */
public interface PicMessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>float imageW = 1;</code>
     * @return The imageW.
     */
    float getImageW();

    /**
     * <code>float imageH = 2;</code>
     * @return The imageH.
     */
    float getImageH();

    /**
     * <code>string imageUrl = 3;</code>
     * @return The imageUrl.
     */
    String getImageUrl();
    /**
     * <code>string imageUrl = 3;</code>
     * @return The bytes for imageUrl.
     */
    ByteString
    getImageUrlBytes();
}
