package club.zenvotor.yiguan.ui

/** Whether the followed users have diaries not seen yet (the home feed's follow tab tip). */
class FollowUnreadEvent(private val unread: Boolean) {
    fun isUnread() = unread
}
