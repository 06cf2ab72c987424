package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.MemberBean
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.db.entity.SystemEntity
import club.zenvotor.yiguan.im.db.entity.noticeText
import club.zenvotor.yiguan.im.events.ChatSessionEvent
import club.zenvotor.yiguan.im.messages.SessionStatMessage
import club.zenvotor.yiguan.im.services.RoomStatMessage
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.utils.toMillis
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

// The saver tasks that SessionManager queues on DbSaver, one per session change.

private fun sessions() = Injection.provideDatabase().getRoomMsgDao()

/** Reads and rewrites a session in one transaction, so a change made by another saver thread in between isn't lost. */
private fun inTransaction(block: () -> Unit) = Injection.provideDatabase().runInTransaction(Runnable(block))

/** Rewrites one stored session through [change]; a session that isn't stored stays absent. */
private fun updateSession(sid: String, type: Int, change: (SessionRecord) -> SessionRecord) = inTransaction {
    val session = sessions().findSession(sid, type) ?: return@inTransaction
    sessions().insertAll(listOf(change(session)))
}

/** A session from the server: its own fields replace the stored ones, the local counters stay. */
private fun upsertSession(session: SessionRecord) = inTransaction {
    val old = sessions().findSession(session.id, session.type)
    val merged = if (old == null) session else session.copy(
        unread = old.unread,
        lastLv = maxOf(old.lastLv, session.lastLv),
        lastMessage = session.lastMessage ?: old.lastMessage,
        lastTime = session.lastTime ?: old.lastTime,
        extra = session.extra ?: old.extra
    )
    sessions().insertAll(listOf(merged))
}

private fun updateGroupMembers(gid: String, change: (GroupWithMembers) -> GroupWithMembers) = inTransaction {
    val session = sessions().findSession(gid, 1) ?: return@inTransaction
    val members = Injection.provideGson().fromJson(session.extra, GroupWithMembers::class.java) ?: return@inTransaction
    sessions().updateMembers(gid, 1, Injection.provideGson().toJson(change(members)))
}

private fun RoomUserInfo.toMember() = MemberBean(
    uid = uid, gender = gender, nickname = nickname, channelUid = channelUid,
    channelStatus = channelStatus, oldNickname = oldNickname, avatar = avatar, isReal = isReal
)

class AddSessionAction(private val session: SessionRecord) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = upsertSession(session)
}

/** The session is left: its row and its messages go. */
class RemoveSessionAction(private val sid: String, private val type: Int) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sessions().deleteSession(sid, type)
        Injection.provideDatabase().getSessionRecordDao().deleteBySessionType(sid, type)
    }
}

class DeleteAllSessionTask : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sessions().deleteAll()
}

class HandleSessionMsgTask(private val session: SessionRecord) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = upsertSession(session)
}

class HandleSessionStatTask(
    private val session: SessionRecord,
    private val message: SessionStatMessage
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = upsertSession(session.copy(syncLv = message.syncLv))
}

/** A system or interaction notice: stored, and counted on its session ("sid_system" / "sid_interact"). */
class HandleSystemSessionTask(private val msg: SystemEntity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Injection.provideDatabase().getSystemEntityDao().insert(msg)
        val sid = if (msg.type == 0) "sid_system" else "sid_interact"
        val time = msg.lastTime.toMillis()
        inTransaction {
            val old = sessions().findSession(sid, 2)
            sessions().insertAll(listOf(
                old?.copy(lastMessage = msg.lastMessage, lastTime = time, unread = old.unread + 1)
                    ?: SessionRecord(sid, 2, msg.lastMessage, time, unread = 1)
            ))
        }
        EventBus.getDefault().post(ChatSessionEvent(2, sid, msg.lastMessage ?: "", 1))
    }
}

/**
 * Room, group or live messages of one room: new ones are stored (a repeat is skipped unless
 * [updateList] asks to replace it), and those of others count as unread on the session.
 */
class InsertMsgsByRoomIdAction(
    private val messages: List<RoomMsgEntity>,
    private val updateList: Boolean,
    private val gid: String,
    private val sessionType: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = Injection.provideDatabase().getSessionRecordDao()
        val selfId = AppConfig.currentUser()?.id
        val ids = if (updateList) {
            dao.insertAll(messages)
            messages.map { 0L }
        } else {
            dao.insertAllAndGetIds(messages)
        }
        val count = messages.filterIndexed { i, m -> ids[i] != -1L && m.sender.uid != selfId }.size
        val last = messages.maxByOrNull { it.createTime } ?: return
        val lastMessage = last.noticeText(AppConfig.getAppContext())
        sessions().updateSession(gid, sessionType, count, lastMessage, last.createTime.toMillis())
        if (count > 0) EventBus.getDefault().post(ChatSessionEvent(sessionType, gid, lastMessage, count))
    }
}

class ResetUnreadAction(private val sid: String, private val type: Int, private val unread: Int) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSession(sid, type) { it.copy(unread = unread) }
}

/** A room message has been heard: arg2 1 marks it read. */
class SetReadStatRandomCoroutine(private val msgId: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        Injection.provideDatabase().getSessionRecordDao().updateArg2(msgId, 1)
}

class UpdateSessionLvTask(private val sid: String, private val type: Int, private val lv: Long) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSession(sid, type) { it.copy(lastLv = lv) }
}

class UpdateSessionUnreadTask(private val sid: String, private val type: Int, private val unread: Int) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSession(sid, type) { it.copy(unread = unread) }
}

class UpdateSessionLastMessageTask(
    private val sid: String,
    private val type: Int,
    private val lastMsg: String,
    private val time: Long?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        updateSession(sid, type) { it.copy(lastMessage = lastMsg, lastTime = time ?: it.lastTime) }
}

class UpdateSessionStatusTask(private val sid: String, private val type: Int, private val status: Int) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateSession(sid, type) { it.copy(status = status) }
}

class UpdateRoomExtraTask(private val sid: String, private val type: Int, private val extra: String) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sessions().updateMembers(sid, type, extra)
}

/** A member joins the group (or its details change): stored in place of its old entry. */
class SaveGroupMemberAction(private val gid: String, private val user: RoomUserInfo) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateGroupMembers(gid) { g ->
        g.copy(members = g.members.filter { it.uid != user.uid } + user.toMember())
    }
}

class RemoveGroupMemberAction(private val gid: String, private val uid: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateGroupMembers(gid) { g ->
        g.copy(members = g.members.filter { it.uid != uid })
    }
}

/** A group's stat: its members, name and rule as the server counts them. */
class SaveGroupStatAction(private val stat: RoomStatMessage) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stat.type != 1) return
        updateGroupMembers(stat.roomId) { g ->
            g.copy(
                group = if (stat.name != null) g.group.copy(name = stat.name) else g.group,
                rule = stat.rule ?: g.rule,
                members = stat.users.map { it.toMember() }
            )
        }
    }
}
