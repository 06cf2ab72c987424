/*
 * Warning text for one room, identified by room id and session type.
 */
package club.zenvotor.yiguan.im.events

data class RoomWarnEvent(
    val roomId: String,
    val sessionType: Int,
    val content: String
)
