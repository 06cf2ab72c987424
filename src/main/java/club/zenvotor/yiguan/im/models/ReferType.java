/*
 * Reference source codes from -1 unknown through 9 liveRoom, with every value in that range used
 * exactly once, as public constants.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class ReferType {
    public static final int chatRoom = 5;
    public static final int comment = 1;
    public static final int diary = 0;
    public static final int flashCard = 2;
    public static final int group = 6;
    public static final ReferType INSTANCE = new ReferType();
    public static final int liveRoom = 9;
    public static final int profile = 8;
    public static final int session = 3;
    public static final int sidDB = 7;
    public static final int sidOnly = 4;
    /**
     * Here 0 belongs to diary, so unknown is -1; GroupRefer and SingleChatType use 0 for unknown
     * instead.
     */
    public static final int unknown = -1;

    private ReferType() {
    }
}
