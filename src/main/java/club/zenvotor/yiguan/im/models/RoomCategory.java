/*
 * Room category codes: 0 text, 1 audio, 2 audioLive, as public constants on a non-instantiable
 * singleton.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class RoomCategory {
    public static final int audio = 1;
    public static final int audioLive = 2;
    public static final RoomCategory INSTANCE = new RoomCategory();
    public static final int text = 0;

    private RoomCategory() {
    }
}
