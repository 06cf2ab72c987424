package club.zenvotor.yiguan.redux

import club.zenvotor.yiguan.data.net.model.ChatRoom
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate
import club.zenvotor.yiguan.data.net.model.FlashCard

/**
 * 对应 IM 类产品的直播间
 */
data class ChatRoomState(
    val indexRoomCategory: List<String> = listOf(),
    // 根据情绪分类
    val moodRoomCategory: Map<String, List<String>> = mapOf(),
    val dataRC: Map<String, ChatRoom> = mapOf(),
    val chatRoom: Map<String, List<ChatRoomItem>> = mapOf(),
    val chatRoomTemplate: Map<String, List<ChatRoomTemplate>> = mapOf(),
    val indexOutlines: List<FlashCard> = listOf()
)
