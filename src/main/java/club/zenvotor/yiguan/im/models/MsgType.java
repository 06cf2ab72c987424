/*
 * Integer codes for message types, held as public constants on a non-instantiable singleton. The
 * thirty values are unique but not contiguous: 1 through 29 are all used except 10, FakeMatch
 * stands alone at 51, and Undef is -1.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class MsgType {
    public static final int Album = 9;
    public static final int Audio = 15;
    public static final int Card = 6;
    public static final int Clover = 5;
    public static final int Diary = 4;
    public static final int DiaryStart = 3;
    public static final int Emoticon = 14;
    public static final int Error = 7;
    public static final int FOLLOW = 27;
    public static final int FakeBanned = 24;
    public static final int FakeClose = 23;
    public static final int FakeLink = 25;
    /**
     * FakeMatch takes 51, well above the rest, which stop at 29; a lookup table sized by the
     * largest ordinary code would miss it.
     */
    public static final int FakeMatch = 51;
    public static final int FakeNotice = 21;
    public static final int FakeReport = 22;
    public static final int FansBadgeGet = 28;
    public static final int FansBadgeUpdate = 29;
    public static final int Group = 16;
    public static final int Image = 2;
    public static final int LiveBulletin = 26;
    public static final int LiveGift = 20;
    public static final int LiveUserEnter = 19;
    /**
     * No constant takes 10; Notice follows Album 9 at 11.
     */
    public static final int Notice = 11;
    public static final int Remain = 17;
    public static final int RoomStart = 8;
    public static final int Stat = 13;
    public static final int Text = 1;
    public static final int Timestamp = 12;
    /**
     * Undef -1 lies below every real type code, so it cannot collide with any of them.
     */
    public static final int Undef = -1;
    public static final int Withdraw = 18;

    public static final MsgType INSTANCE = new MsgType();

    private MsgType() {
    }

    public static void getTimestamp$annotations() {
    }
}
