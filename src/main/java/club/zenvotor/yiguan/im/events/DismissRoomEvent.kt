/*
 * Names the room id and session type of a dismissed room in one value.
 */
package club.zenvotor.yiguan.im.events

data class DismissRoomEvent(
    val roomId: String,
    val sessionType: Int,
)
