/*
 * Keeps the local store of chat sessions, letters, room messages, groups and system entries in
 * step with the server and with incoming events. startSync pages through the session, group and
 * chat-room lists from the API, saving each page's last score in preferences so a later sync can
 * resume, and storing the sentinel "score_done" once a list is exhausted. Almost every write is
 * wrapped in an action object and queued through DbSaver, either with launchOnSaver or
 * launchOnExecutor, so callers never touch the database directly. The only shared state is the
 * syncing flag and the stored scores.
 */
package club.zenvotor.yiguan.im

import android.content.Context

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.SessionListModel
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.db.entity.SystemEntity
import club.zenvotor.yiguan.im.events.ChatSessionEvent
import club.zenvotor.yiguan.im.messages.SessionStatMessage
import club.zenvotor.yiguan.im.models.SessionType
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.services.RoomStatMessage
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.applySchedulers
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.utils.toMillis

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * IM聊天会话和消息管理类
 */
object SessionManager {

    /**
     * Writes through this logger are also persisted to a file because saveToFile is true.
     */
    internal val logger = Logger("session_manager", saveToFile = true)

    /**
     * Set to true once a sync coroutine starts; only setIsSyncing clears it, so startSync stays a
     * no-op until then.
     */
    private var syncing = false

    internal fun isSyncing() = syncing

    internal fun setIsSyncing(value: Boolean) {
        syncing = value
    }

    /**
     * A stored value of null means no page has been fetched yet, so that list starts from the
     * beginning; "score_done" means the list has been fully read and is skipped. Each list's
     * request is started in turn without waiting for the previous one to finish.
     */
    fun startSync(context: Context) {
        if (syncing) return
        Injection.provideCoroutineScope().launch {
            syncing = true
            val sessionScore = readPref(context, "key_session_last_score_")
            val groupScore = readPref(context, "key_group_last_score")
            val chatroomScore = readPref(context, "key_chat_room_last_score")

            if (sessionScore != "score_done") {
                fetchSessionList(context, sessionScore)
            }
            if (groupScore != "score_done") {
                fetchGroupList(context, groupScore)
            }
            if (chatroomScore != "score_done") {
                loadChatRooms()
            }
        }

    }

    /**
     * Chat rooms are fetched in a single request with no score, unlike sessions and groups, which
     * are paged.
     */
    internal fun loadChatRooms() {
        val observable = Injection.provideAPIService().listSelfChatRooms()
        observable.applySchedulers().map(ResponseMapper()).doOnNext {
            handleChatRoomList(it)
        }.subscribe(DefaultObserver())
    }

    /**
     * A null lastScore asks for the first page; otherwise the server continues after that score.
     */
    internal fun fetchGroupList(context: Context, lastScore: String? = null) {
        val observable = Injection.provideAPIService().listSelfGroups(lastScore)
        observable.applySchedulers().map(ResponseMapper()).doOnNext {
            handleGroupList(context, it)
        }.subscribe(DefaultObserver())
    }

    /**
     * The request is cold until subscribe, and the page is handled in doOnNext before
     * DefaultObserver receives it.
     */
    internal fun fetchSessionList(context: Context, lastScore: String? = null) {
        val observable = Injection.provideAPIService().listSession(lastScore)
        observable.applySchedulers().map(ResponseMapper()).doOnNext {
            handleSessionList(context, it)
        }.subscribe(DefaultObserver())
    }

    /**
     * Paging ends only when the server returns an empty page, which marks the list "score_done".
     * Otherwise the last item's score is stored and the next page is requested, so pages A then B
     * then [] leave the pref at "score_done" after three requests.
     */
    private fun handleSessionList(context: Context, data: List<SessionListModel>) {
        if (data.isEmpty()) {
            putPref(context, "key_session_last_score_", "score_done")
            return
        }

        data.forEach {
            val session = SessionRecordConverter.fromSessionListModel(it)

            handleSessionMessage(session)
        }

        // If the last item has no score, nothing is stored and paging stops without the done
        // marker, so the next startSync resumes from the previous score.
        val lastScore = data.lastOrNull()?.score
        if (lastScore != null) {
            putPref(context, "key_session_last_score_", lastScore)
            // Load next page offset
            fetchSessionList(context, lastScore)
        }
    }

    /**
     * The list is marked done before the empty check, so even a sync that returns no rooms is not
     * retried.
     */
    private fun handleChatRoomList(data: List<ChatRoomItem>) {
        val sessions = data.map { SessionRecordConverter.fromChatRoomItem(it) }
        putPref(AppConfig.getAppContext(), "key_chat_room_last_score", "score_done")
        if (sessions.isEmpty()) return

        // All rooms are inserted in one call before any UI notification, so listeners reading by
        // id find the new rows.
        val sDao = Injection.provideDatabase().getRoomMsgDao()
        sDao.insertAll(sessions)

        sessions.forEach {
            ChatNavigator.notifyRoomDataChanged(it.id)
        }
    }

    /**
     * An empty page finishes group paging and also asks ChatNavigator to refresh the group list
     * once.
     */
    private fun handleGroupList(context: Context, data: List<Group>) {
        if (data.isEmpty()) {
            putPref(context, "key_group_last_score", "score_done")
            ChatNavigator.refreshGroups()
            return
        }

        // Each group is cached, has its remaining messages queued through refreshGroup, and is
        // then handled as a session.
        data.forEach {
            val session = SessionRecordConverter.fromGroup(it)
            GroupCache.insertGroup(it)
            refreshGroup(it.id)

            handleSessionMessage(session)
        }

        val lastScore = data.lastOrNull()?.score

        if (lastScore != null) {
            putPref(context, "key_group_last_score", lastScore)
            // Load next page offset
            fetchGroupList(context, lastScore)
        }
    }

    private fun refreshGroup(gid: String) {
        DbSaver.launchOnSaver(InsertRemainMsgCoroutine(gid))
    }

    fun saveSession(session: SessionRecord) {
        DbSaver.launchOnSaver(AddSessionAction(session))
    }

    fun updateSessionStatus(sid: String, type: Int) {
        DbSaver.launchOnSaver(RemoveSessionAction(sid, type))
    }

    /**
     * Members are stored as a JSON string built with Gson; this runs synchronously on the caller's
     * thread.
     */
    internal fun saveGroupMembers(gid: String, groupWithMembers: GroupWithMembers) {
        val value = Injection.provideGson().toJson(groupWithMembers)
        Injection.provideDatabase().getRoomMsgDao().updateMembers(gid, 1, value)
    }

    /**
     * These three readers query the DAO directly on the calling thread rather than through
     * DbSaver.
     */
    fun getChatRoomSessions(): List<SessionRecord> {
        val sDao = Injection.provideDatabase().getRoomMsgDao()
        return sDao.getSessionsByType(SessionType.ChatRoom)
    }

    fun getGroupSessions(): List<SessionRecord> {
        val sDao = Injection.provideDatabase().getRoomMsgDao()
        return sDao.getSessionsByType(SessionType.Group)
    }

    fun getAudioLiveSessions(): List<SessionRecord> {
        val sDao = Injection.provideDatabase().getRoomMsgDao()
        return sDao.getSessionsByType(SessionType.AudioLive)
    }

    fun findSessionRecord(id: String, type: Int): SessionRecord? {
        return Injection.provideDatabase().getRoomMsgDao().findSession(id, type)
    }

    /**
     * Letters are bucketed by sid, and a null sid falls into the "" bucket; letters with sids a, a
     * and null produce two insert actions, one with two letters for "a" and one for "".
     */
    fun saveLetters(letters: List<LetterEntity>) {
        val map = mutableMapOf<String, MutableList<LetterEntity>>()
        letters.forEach {
            val id = it.sid ?: ""
            map.getOrPut(id, { mutableListOf() }).apply { add(it) }
        }

        map.forEach {
            postLetters(it.key, it.value)
        }
    }

    private fun postLetters(sid: String, messages: List<LetterEntity>) {
        DbSaver.launchOnSaver(InsertLettersBySidLambda(messages, sid))
    }

    /**
     * Messages are split first by sessionType and then by sid, so one insert action is queued per
     * (type, sid) pair; three messages in types 1 and 2 for room g produce two actions.
     */
    fun saveRoomMessages(messages: List<RoomMsgEntity>, updateList: Boolean = false) {
        val groupedMessages = messages.groupByTo(mutableMapOf()) { it.sessionType }
        groupedMessages.forEach { (st, messages) ->
            val msgs = messages.groupBy { it.sid }
            msgs.forEach { (gid, messages) ->
                postRoomMessages(gid, st, messages, updateList)
            }
        }
    }

    private fun postRoomMessages(
        gid: String,
        sessionType: Int,
        messages: List<RoomMsgEntity>,
        updateList: Boolean
    ) {
        DbSaver.launchOnSaver(InsertMsgsByRoomIdAction(messages, updateList, gid, sessionType))
    }

    /**
     * Session records go through the executor path of DbSaver, not the saver path used for field
     * updates.
     */
    fun handleSessionMessage(session: SessionRecord) {
        logger.i("handleSessionMsg")
        DbSaver.launchOnExecutor(HandleSessionMsgTask(session))
    }

    fun handleSystemSession(msg: SystemEntity) {
        logger.i("handleSystemSession")
        DbSaver.launchOnExecutor(HandleSystemSessionTask(msg))
    }

    fun handleSessionStat(message: SessionStatMessage) {
        val value = message.session
        DbSaver.launchOnSaver(HandleSessionStatTask(value, message))
    }

    fun resetUnread(sid: String, type: Int) {
        DbSaver.launchOnSaver(UnmaskSelfCoroutine(sid, type))
    }

    internal fun postEvent(event: ChatSessionEvent) {
        EventBus.getDefault().post(event)
    }

    /**
     * Waits three seconds, then blocks this coroutine's thread on the first API emission; a
     * response without data leaves the local store unchanged.
     */
    internal suspend fun tryGetSessionDetail(id: String) {
        delay(3 * 1000)
        val webResponse = Injection.provideAPIService().getSession(id).blockingFirst()

        if (webResponse.data != null) {
            val data = SessionRecordConverter.fromSession(webResponse.data!!)

            handleSessionMessage(data)
        }
    }

    fun updateSessionFlags(sid: String, type: Int, flags: Int) {
        DbSaver.launchOnSaver(ResetUnreadAction(sid, type, flags))
    }

    /**
     * The boolean is stored as 1 for true and 0 for false.
     */
    fun setSessionFlag(sid: String, type: Int, flag: Boolean) {
        DbSaver.launchOnSaver(UpdateFavedCoroutine(sid, type, if (flag) 1 else 0))
    }

    fun setSessionStatus(sid: String, type: Int, status: Int) {
        DbSaver.launchOnSaver(UpdateDndCoroutine(sid, type, status))
    }

    /** The letters of the temporary session [tempSid] move to the session [sid] the server created. */
    fun replaceTempSession(tempSid: String, sid: String) {
        DbSaver.launchOnSaver {
            Injection.provideDatabase().getLetterDao().updateSid(tempSid, sid)
        }
    }

    /** The same for the one-to-one session [sid]; [callback] runs on the main thread once it is stored. */
    fun setSessionStatus(sid: String, status: Int, callback: () -> Unit = {}) {
        DbSaver.launchOnSaver {
            UpdateDndCoroutine(sid, 0, status).invoke(this)
            Injection.provideHandler().post(callback)
        }
    }

    /**
     * The boolean is stored as 1 for reported and 0 otherwise.
     */
    fun updateReported(sid: String, reported: Boolean, callback: () -> Unit = {}) {
        val value = if (reported) 1 else 0
        DbSaver.launchOnSaver(UpdateReportedAction(sid, value, callback))
    }

    fun updateClosed(sid: String, type: Int, callback: () -> Unit = {}) {
        DbSaver.launchOnSaver(UpdateClosedCoroutine(sid, type, callback))
    }

    fun updateBanned(sid: String, type: Int, banned: Int, callback: () -> Unit) {
        DbSaver.launchOnSaver(UpdateBannedCoroutine(sid, type, banned, callback))
    }

    fun handleStatusUpdate(message: StatusUpdateMessage) {
        DbSaver.launchOnSaver(UpdateMsgStatusAction(message))
    }

    /**
     * Type 0 clears unread letters through the letter repository, types 1 and 3 use
     * SetReadStatRandomCoroutine, and any other type does nothing.
     */
    fun syncMessage(type: Int, msgId: String) {
        when (type) {
            0 -> {
                Injection.provideCoroutineScope().launch {
                    val repo = Injection.provideLetterRepo()
                    repo.clearLetterUnread(msgId)
                }
            }
            1, 3 -> {
                Injection.provideCoroutineScope().launch(block = SetReadStatRandomCoroutine(msgId))
            }
        }
    }

    /**
     * Each non-null field becomes its own queued action, so updates are not applied as one
     * transaction. The time value travels only with lastMsg, so passing time without lastMsg has
     * no effect.
     */
    fun updateSessionFields(
        sid: String,
        type: Int,
        lv: Long? = null,
        unread: Int? = null,
        lastMsg: String? = null,
        time: Long? = null,
        status: Int? = null
    ) {
        if (lv != null) {
            DbSaver.launchOnSaver(UpdateSessionLvTask(sid, type, lv))
        }
        if (unread != null) {
            DbSaver.launchOnSaver(UpdateSessionUnreadTask(sid, type, unread))
        }
        if (lastMsg != null) {
            DbSaver.launchOnSaver(UpdateSessionLastMessageTask(sid, type, lastMsg, time))
        }
        if (status != null) {
            DbSaver.launchOnSaver(UpdateSessionStatusTask(sid, type, status))
        }
    }


    fun saveGroupMember(gid: String, userInfo: RoomUserInfo) {
        DbSaver.launchOnExecutor(SaveGroupMemberAction(gid, userInfo))
    }

    fun updateMemberAvatar(gid: String, uid: String, avatar: Photo?) {
        DbSaver.launchOnExecutor(UpdateGroupMemberCoroutine(gid, avatar, uid))
    }

    fun removeGroupMember(gid: String, uid: String) {
        DbSaver.launchOnExecutor(RemoveGroupMemberAction(gid, uid))
    }

    fun renameGroup(gid: String, value: String) {
        DbSaver.launchOnExecutor(UpdateGroupNameAction(gid, value))
    }

    fun updateSessionName(sid: String, nickname: String, type: Int = 1) {
        DbSaver.launchOnSaver(UpdateNicknameSelfAction(sid, type, nickname))
    }

    fun setSessionPinned(sid: String, type: Int, pinned: Boolean) {
        DbSaver.launchOnSaver(UpdateOtherIsFollowedAction(sid, type, pinned))
    }

    /**
     * When the type argument is omitted it defaults to 5, as in setSessionExtra.
     */
    fun updateSessionAvatar(sid: String, type: Int = 5, avatar: Photo?) {
        DbSaver.launchOnSaver(UpdateAudioLiveBackgroundCoroutine(sid, type, avatar))
    }

    fun updateSessionInfo(sid: String, title: String?, subTitle: String?, desc: String?, live: Int?) {
        DbSaver.launchOnSaver(UpdateAudioLiveSelfBadgeCoroutine(sid, title, subTitle, desc, live))
    }

    fun setSessionNotify(sid: String, notify: Boolean?) {
        DbSaver.launchOnSaver(UpdateLiveSelfBadgeAction(sid, notify))
    }

    fun updateSessionDetails(sid: String, age: String?, career: String?, location: String?) {
        DbSaver.launchOnSaver(UpdateAudioLiveRoomBadgeCoroutine(sid, age, career, location))
    }

    fun setSessionLevel(sid: String, level: Int?) {
        DbSaver.launchOnSaver(UpdateLiveRoomBadgeFanCountAction(sid, level))
    }

    fun setSessionExtra(sid: String, type: Int = 5, extra: String) {
        DbSaver.launchOnSaver(UpdateRoomExtraTask(sid, type, extra))
    }

    fun setSessionCover(sid: String, type: Int, cover: Photo) {
        DbSaver.launchOnSaver(UpdateAvatarSelfCoroutine(sid, type, cover))
    }

    fun setGroupFlags(gid: String, permission: Boolean?, allowChange: Boolean?, allowInvite: Boolean?) {
        DbSaver.launchOnExecutor(UpdateGroupPropertyAction(gid, permission, allowChange, allowInvite))
    }

    fun setGroupRule(gid: String, value: String) {
        DbSaver.launchOnExecutor(UpdateGroupRuleAction(gid, value))
    }

    fun handleRoomStat(statMsg: RoomStatMessage) {
        DbSaver.launchOnExecutor(SaveGroupStatAction(statMsg))
    }

    /**
     * Deletes every stored session through a single queued task.
     */
    fun reloadSessions() {
        DbSaver.launchOnSaver(DeleteAllSessionTask())
    }

    /**
     * The id is built as "s_<type>_<sid>", so type 2 and sid "abc" give "s_2_abc";
     * insertSystemMessage uses the same format, so both address the same row.
     */
    private fun findSystemEntity(sid: String, type: Int): SystemEntity? {
        val systemDao = Injection.provideDatabase().getSystemEntityDao()
        val id = "s_$type${"_$sid"}"
        return systemDao.findById(id)
    }

    /**
     * The creation time is converted with toMillis before it is stored, and the entity is written
     * synchronously on the caller's thread.
     */
    internal fun insertSystemMessage(sid: String, groupId: Int, content: String, createTime: Long, type: Int) {
        val time = createTime.toMillis()
        val id = "s_$type${"_$sid"}"
        val entity = SystemEntity(id, 10001, content, time, groupId, type)

        Injection.provideDatabase().getSystemEntityDao().insert(entity)
    }

    /**
     * An empty stored string becomes null, which callers read as no saved score yet.
     */
    internal fun readPref(context: Context, key: String): String? {
        return PrefsHelper.getString(context, key).takeIf { it.isNotEmpty() }
    }

    private fun putPref(context: Context, key: String, value: String) {
        PrefsHelper.putString(context, key, value)
    }

}
