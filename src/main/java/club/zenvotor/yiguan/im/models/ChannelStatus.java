/*
 * Channel state codes 1 offline, 2 online and 3 mute, exposed only through getters on the
 * singleton INSTANCE, so callers cannot read the fields directly.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class ChannelStatus {
    public static final ChannelStatus INSTANCE = new ChannelStatus();
    private static final int mute = 3;
    private static final int offline = 1;
    private static final int online = 2;

    private ChannelStatus() {
    }

    public final int getOffline() {
        return offline;
    }

    public final int getOnline() {
        return online;
    }

    public final int getMute() {
        return mute;
    }
}
