/*
 * Describes a cut live for a room and session type, with a popup text that may be null.
 */
package club.zenvotor.yiguan.im.events

data class CutLiveEvent(
    val roomId: String,
    val sessionType: Int,
    val popup: String?
)
