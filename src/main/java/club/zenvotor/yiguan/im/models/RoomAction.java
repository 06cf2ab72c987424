/*
 * Room action codes -1 unknown, 0 enter, 1 create and 2 watch; the first three share
 * AudioLiveAction's values.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class RoomAction {
    public static final int create = 1;
    public static final int enter = 0;
    public static final RoomAction INSTANCE = new RoomAction();
    public static final int unknown = -1;
    public static final int watch = 2;

    private RoomAction() {
    }
}
