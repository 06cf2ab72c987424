/*
 * Coroutine action that writes a new group name through the room message DAO; the receiving scope
 * goes unused.
 */
package club.zenvotor.yiguan.im

import kotlinx.coroutines.CoroutineScope

class UpdateGroupNameAction(private val groupId: String, private val name: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getRoomMsgDao().updateGroupName(groupId, name)
    }
}
