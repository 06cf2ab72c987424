/*
 * Carries the new background picture URL for an audio live room as a single value.
 */
package club.zenvotor.yiguan.im.events

data class AudioLiveBackgroundChanged(
    val backgroundPicUrl: String
)
