/*
 * Pairs an online count, which defaults to zero, with a required list of chat rooms.
 */
package club.zenvotor.yiguan.data.net.model

data class DiaryRooms(val onlineNum: Int = 0, val list: List<ChatRoom>)
