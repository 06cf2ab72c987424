/*
 * Coroutine action that replaces the rule text in a group's stored GroupWithMembers JSON and saves
 * it back through SessionManager.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import kotlinx.coroutines.CoroutineScope

class UpdateGroupRuleAction(private val groupId: String, private val rule: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = Injection.provideDatabase().getRoomMsgDao().findSession(groupId, 1) ?: return
        // Gson returns null for a null extra, which ends the action with nothing saved.
        val members = Injection.provideGson().fromJson(session.extra, GroupWithMembers::class.java) ?: return
        val updatedMembers = members.copy(rule = rule)
        SessionManager.saveGroupMembers(groupId, updatedMembers)
    }
}
