/*
 * Room state codes, 1 normal and 2 hangup, stored privately and reached through the getters on
 * INSTANCE; no state has the code 0.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class RoomStatus {
    private static final int hangup = 2;
    public static final RoomStatus INSTANCE = new RoomStatus();
    private static final int normal = 1;

    private RoomStatus() {
    }

    public final int getNormal() {
        return normal;
    }

    public final int getHangup() {
        return hangup;
    }
}
