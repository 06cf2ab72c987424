package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.models.BaseUserInfo

/**
 * Asks the chat input to mention a user, given as a whole user where AtEvent gives name and uid.
 */
data class AtUserEvent(
    val user: BaseUserInfo
)
