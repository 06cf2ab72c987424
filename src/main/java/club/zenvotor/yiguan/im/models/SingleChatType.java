/*
 * Single-chat type codes from 0 unknown to 6 audioLive, each used once; they differ from
 * ReferType, where diary is 0 and chatRoom is 5.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class SingleChatType {
    public static final int audioLive = 6;
    public static final int card = 3;
    public static final int chatRoom = 4;
    public static final int diary = 2;
    public static final int group = 5;
    public static final SingleChatType INSTANCE = new SingleChatType();
    public static final int profile = 1;
    public static final int unknown = 0;

    private SingleChatType() {
    }
}
