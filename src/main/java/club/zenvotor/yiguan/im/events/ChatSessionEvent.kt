/*
 * Holds session type, id, last message text and unread count, compared by identity.
 */
package club.zenvotor.yiguan.im.events

class ChatSessionEvent(
    val sessionType: Int,
    val sid: String,
    val lastMessage: String,
    val unreadCount: Int
)
