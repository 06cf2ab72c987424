/*
 * Integer codes for an audio-live action: 1 create, 0 enter, -1 unknown, held in a
 * non-instantiable singleton.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class AudioLiveAction {
    public static final int create = 1;
    public static final int enter = 0;

    public static final AudioLiveAction INSTANCE = new AudioLiveAction();
    public static final int unknown = -1;

    private AudioLiveAction() {
    }
}
