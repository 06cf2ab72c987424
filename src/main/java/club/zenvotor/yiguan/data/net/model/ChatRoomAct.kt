/*
 * Groups four nullable strings for a chat room activity, with no logic of its own.
 */
package club.zenvotor.yiguan.data.net.model

data class ChatRoomAct(
    val name: String?,
    val desc: String?,
    val chatRoomName: String?,
    val number: String?
)
