/*
 * Replaces one member's avatar in a group's stored member list. It loads the session with type 1,
 * parses its extra JSON into GroupWithMembers with Gson, and saves an edited copy through
 * SessionManager, stopping without a save on a missing session, a null parse or an unknown uid.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.Photo

class UpdateGroupMemberCoroutine(
    private val groupId: String,
    private val avatar: Photo?,
    private val uid: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionWithDetails = Injection.provideDatabase().getRoomMsgDao().getSession(groupId, 1) ?: return
        val withMembers = Injection.provideGson().fromJson(sessionWithDetails.extra, GroupWithMembers::class.java) ?: return
        val index = withMembers.members.indexOfFirst { it.uid == uid }
        if (index < 0) {
            return
        }
        val newMembers = withMembers.members.toMutableList()
        // Removing and re-adding at the same index keeps member order, and a null avatar replaces
        // the old one.
        val user = newMembers.removeAt(index).copy(avatar = avatar)
        newMembers.add(index, user)
        SessionManager.saveGroupMembers(groupId, withMembers.copy(members = newMembers))
    }
}
