package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.GroupWithMembers

fun updateGroupRuleAction(groupId: String, rule: String) {
    // Returns quietly when no session or parsed extra exists. Only the rule changes.
    val session = Injection.provideDatabase().getRoomMsgDao().findSession(groupId, 1) ?: return
    val members = Injection.provideGson().fromJson(session.extra, GroupWithMembers::class.java) ?: return
    val updatedMembers = members.copy(rule = rule)
    SessionManager.saveGroupMembers(groupId, updatedMembers)
}
