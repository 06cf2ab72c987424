/*
 * Holds the new audio live id in a plain class, not a data class, so two instances with equal ids
 * compare unequal.
 */
package club.zenvotor.yiguan.im.events

class NewAudioLiveEvent(
    val newAudioLiveId: String
)
