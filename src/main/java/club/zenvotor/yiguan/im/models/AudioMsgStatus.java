/*
 * Two integer codes for an audio message's state, 0 unread and 1 readied, in a singleton holder.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class AudioMsgStatus {
    public static final int readied = 1;
    public static final int unread = 0;

    public static final AudioMsgStatus INSTANCE = new AudioMsgStatus();

    private AudioMsgStatus() {
    }
}
