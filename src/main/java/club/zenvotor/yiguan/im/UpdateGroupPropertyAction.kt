/*
 * Coroutine action that changes a group's invite, join and check-in flags. These flags are kept in
 * the group session's JSON extra. The action reads and parses that extra, copies in the flags, and
 * saves the result back through SessionManager.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import kotlinx.coroutines.CoroutineScope

class UpdateGroupPropertyAction(
    private val groupId: String,
    private val allowInvite: Boolean?,
    private val allowJoin: Boolean?,
    private val checkIn: Boolean?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ends without saving when no session of type 1 exists for this group.
        val session = Injection.provideDatabase().getRoomMsgDao().findSession(groupId, 1) ?: return
        val members = Injection.provideGson().fromJson(session.extra, GroupWithMembers::class.java) ?: return
        // A null flag keeps the stored value; for example, allowJoin = false with the other two
        // null changes only allowJoin.
        val group = members.group
            .let { if (allowInvite != null) it.copy(allowInvite = allowInvite) else it }
            .let { if (allowJoin != null) it.copy(allowJoin = allowJoin) else it }
            .let { if (checkIn != null) it.copy(checkIn = checkIn) else it }
        val updatedMembers = members.copy(group = group)
        SessionManager.saveGroupMembers(groupId, updatedMembers)
    }
}
