/*
 * Codes for what a group refers to: 0 unknown, 1 chatRoom, 2 p2p, 3 group, 4 diary, as public
 * constants.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class GroupRefer {
    public static final int chatRoom = 1;
    public static final int diary = 4;
    public static final int group = 3;
    public static final GroupRefer INSTANCE = new GroupRefer();
    public static final int p2p = 2;
    public static final int unknown = 0;

    private GroupRefer() {
    }
}
