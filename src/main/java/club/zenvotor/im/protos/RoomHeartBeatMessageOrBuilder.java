package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view over the repeated roomIds field. The list is empty when no IDs were added, and
 * getRoomIdsBytes re-encodes the chosen element as UTF-8 on each call.
 */
public interface RoomHeartBeatMessageOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @return A list containing the roomIds.
     */
    List<String>
    getRoomIdsList();

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @return The count of roomIds.
     */
    int getRoomIdsCount();

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The roomIds at the given index.
     */
    String getRoomIds(int index);

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the roomIds at the given index.
     */
    ByteString
    getRoomIdsBytes(int index);
}
