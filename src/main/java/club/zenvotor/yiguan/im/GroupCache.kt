package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.plugin.group.redux.GroupUpdateAction
import java.util.concurrent.ConcurrentHashMap

/** The groups this user is in, by id, as the server last gave them or as edited since. */
object GroupCache {
    private val groups = ConcurrentHashMap<String, Group>()
    /** When each group session was last opened. */
    private val readTimes = ConcurrentHashMap<String, Long>()

    fun insertGroup(group: Group) = saveGroup(group)

    fun saveGroup(group: Group) {
        groups[group.id] = group
    }

    /** An accepted edit: the new name, and the uploaded background when one was set or cleared. */
    fun updateGroup(action: GroupUpdateAction, background: Photo?, avatar: Photo?) {
        groups.computeIfPresent(action.id) { _, g ->
            g.copy(name = action.name ?: g.name, background = background ?: g.background, checkIn = action.checkIn ?: g.checkIn)
        }
    }

    fun leaveGroup(groupId: String) {
        groups.remove(groupId)
    }

    fun deleteGroup(groupId: String) {
        groups.remove(groupId)
    }

    fun markRead(sid: String) {
        readTimes[sid] = System.currentTimeMillis()
    }
}
