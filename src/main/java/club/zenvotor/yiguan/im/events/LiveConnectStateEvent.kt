/*
 * Data carrier pairing a room id with an open or closed flag.
 */
package club.zenvotor.yiguan.im.events

data class LiveConnectStateEvent(
    val roomId: String,
    val isOpen: Boolean
)
