/*
 * Identifies which uid left which room, under which session type, as one value.
 */
package club.zenvotor.yiguan.im.events

data class LeaveRoomEvent(
    val roomId: String,
    val sessionType: Int,
    val uid: String,
)
