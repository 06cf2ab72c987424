package club.zenvotor.yiguan.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.model.ChatRoomItem
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.Session
import club.zenvotor.yiguan.im.models.ReferType
import club.zenvotor.yiguan.services.NameService
import io.reactivex.Observable
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.im.events.SendGroupInviteEvent
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.events.AudioLiveBackgroundChangedEvent
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.services.PairIdLv
import club.zenvotor.yiguan.im.services.SocketStatus
import club.zenvotor.yiguan.im.ui.IMActivity
import club.zenvotor.yiguan.im.utils.ChatOpener
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.util.ScreenUtil
import org.greenrobot.eventbus.EventBus

/**
 * The UI side's way into IM: starts the IM service for the signed-in user, sends packets to it and
 * keeps the socket state it reports.
 */
object ChatNavigator {

    var socketStatus: SocketStatus? = null
        private set

    /** The live room the user is in, from joining it until leaving it. */
    private var liveRoomId: String? = null

    fun currentRoomId(): String? = liveRoomId

    /** The live rooms whose follow tip was offered in this run. */
    private val followTipRooms = mutableSetOf<String>()

    /** True when the follow tip was already offered for the live room one is in (one came back to it). */
    fun shouldSkipFollowTip(): Boolean = !followTipRooms.add(liveRoomId.orEmpty())

    /** Binds the IM service early when a user is already signed in; the message sound in front starts. */
    fun prepare() {
        if (AppConfig.isLogin()) ClientMessenger.bindService(AppConfig.getAppContext())
        ProcessLifecycleOwner.get().lifecycle.addObserver(foregroundObserver)
        ChatOpener.register(AppConfig.getAppContext())
    }

    /** Tells the service whether the app is in front, so that it notifies only in the background. */
    private val foregroundObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onForeground() = ClientMessenger.setForeground(true)

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() = ClientMessenger.setForeground(false)
    }

    /** Hands the signed-in account, with the token just stored, to the IM service, which (re)connects. */
    fun start(context: Context) {
        ClientMessenger.bindService(context.applicationContext)
        val user = AppConfig.currentUser() ?: return
        val token = AppConfig.getToken() ?: return
        ClientMessenger.setServerConfig(user.id, token, ScreenUtil.getDeviceId())
    }

    /** After a sign-in, the same as [start]. */
    fun open(activity: Activity) = start(activity)

    /** Sends a packet; the service answers its status under [cmdId]. */
    fun sendPacket(cmdId: String, packet: LevelCommand) {
        ClientMessenger.sendPacket(packet, cmdId)
    }

    /**
     * Opens the session [sid] of [type] (0 one-to-one) in IMActivity with its record: the stored
     * one, else the server's (session/detail), which is stored too.
     */
    fun openSession(context: Context, sid: String, type: Int = 0) {
        DbSaver.launchOnExecutor {
            val record = SessionManager.findSessionRecord(sid, type) ?: runCatching {
                Injection.provideAPIService().getSession(sid).blockingFirst().data
            }.getOrNull()?.let { SessionRecordConverter.fromSession(it) }?.also { SessionManager.saveSession(it) }
            if (record != null) Injection.provideHandler().post { openScreen(context, record) }
        }
    }

    /** Joins the live room [roomId] as a listener and opens it (session type 5) in IMActivity. */
    fun openAudioLive(context: Context, roomId: String) {
        Injection.provideAPIService().joinLiveRoom(roomId)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext { response ->
                val record = SessionRecordConverter.fromAudioLiveRoomItem(response.data!!)
                liveRoomId = roomId
                SessionManager.saveSession(record)
                openScreen(context, record)
            }
            .subscribe(DefaultObserver())
    }

    /**
     * The chat of a group (session type 1), opened from the place [from] names (by [inviterId]'s invite): the stored
     * session of a group one is in, else the server's view of the group (group/watch); one who is not a member sees
     * its preview (room action 2, "PreJoin"), from which one joins.
     */
    fun openChat(context: Context, groupId: String, from: Int, inviterId: String? = null) {
        DbSaver.launchOnExecutor {
            val stored = SessionManager.findSessionRecord(groupId, 1)
            if (stored != null) Injection.provideHandler().post { openScreen(context, stored) }
            else Injection.provideAPIService().watchGroup(groupId, from, inviterId)
                .subscribeOnIO()
                .observeOnMain()
                .compose(ResponseTransformer())
                .doOnNext { response ->
                    val group = response.data!!
                    val record = SessionRecordConverter.fromGroup(group)
                    if (group.me.nickname != null) SessionManager.saveSession(record)
                    IMActivity.start(context, Intent().putExtra("extra_type", 1).putExtra("extra_session_record", record)
                        .putExtra("extra_room_action", if (group.me.nickname == null) 2 else 0)
                        .putExtra("extra_refer", from).putExtra("extra_inviter", inviterId))
                }
                .subscribe(DefaultObserver())
        }
    }

    /** The chat with the writer of [comment] under [diary]: the server finds the session by the comment. */
    fun openChat(context: Context, diary: Diary, comment: Comment) =
        openSession(context, Injection.provideAPIService().requestSessionByComment(comment.id))

    /** The chat with the writer of [diary]: the server finds the session by the diary. */
    fun openChat(context: Context, diary: Diary) =
        openSession(context, Injection.provideAPIService().requestSessionByDiary(diary.id))

    /** Opens the session that [request] gets from the server. */
    private fun openSession(context: Context, request: Observable<ApiResponse<Session>>) {
        request.subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext { response -> openSession(context, SessionRecordConverter.fromSession(response.data!!)) }
            .subscribe(DefaultObserver())
    }

    /** Opens [record] (a session the server made, as for a 1-v-1 match) in IMActivity, stored first. */
    fun openSession(context: Context, record: SessionRecord) {
        DbSaver.launchOnExecutor { SessionManager.saveSession(record) }
        openScreen(context, record)
    }

    /** The name one shows where one is not one's real self: the saved alias name, else the last nickname. */
    private fun aliasName(): String = NameService.getSavedName() ?: AppConfig.currentUser()?.lastNickname.orEmpty()

    /**
     * Creates a chat room of [category] (0 text, 1 voice) from [templateId] and enters it (session type 3).
     * Masked, or without a real profile, one is in it under one's alias.
     */
    fun createChatRoom(context: Context, templateId: String, categoryId: String, category: Int, from: Int, mask: Boolean) {
        val real = AppConfig.currentUser()?.real?.takeIf { !mask }
        enterRoom(context, Injection.provideAPIService().createChatRoom(templateId, real?.nickname ?: aliasName(), category, real != null))
    }

    /** Enters the chat room [id] ([type] game, text or audio; [from] the list it was picked in). */
    fun openChatRoom(context: Context, id: String, type: String, from: Int) {
        val real = AppConfig.currentUser()?.real
        enterRoom(context, Injection.provideAPIService().enterChatRoom(id, real?.nickname ?: aliasName(), real != null))
    }

    private fun enterRoom(context: Context, request: Observable<ApiResponse<ChatRoomItem>>) {
        request.subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext { response -> openSession(context, SessionRecordConverter.fromChatRoomItem(response.data!!)) }
            .subscribe(DefaultObserver())
    }

    /** The chat with the writer of a flash card, as one's real self. */
    fun startChat(context: Context, card: FlashCard) {
        val uid = card.user?.id ?: return
        openSession(context, Injection.provideAPIService()
            .requestCreateSession(uid, AppConfig.currentUser()?.real?.nickname.orEmpty(), true, ReferType.flashCard))
    }

    /** The arguments that the session screens read: the session type and its record. */
    private fun openScreen(context: Context, record: SessionRecord) {
        val intent = Intent().putExtra("extra_type", record.type).putExtra("extra_session_record", record)
        IMActivity.start(context, intent)
    }

    fun updateSocketStatus(status: SocketStatus) {
        socketStatus = status
    }

    /** A chat room of the session list: the service asks the server for its messages. */
    fun notifyRoomDataChanged(roomId: String) = sendRoomRequest(10007, roomId, 3)

    /** The group list is loaded: the service syncs every group from its stored level. */
    fun refreshGroups() {
        DbSaver.launchOnExecutor {
            val lvs = SessionManager.getGroupSessions().map { PairIdLv(it.id, it.lastLv) }
            val message = Message.obtain(null, 10015)
            message.data = Bundle().apply { putParcelableArrayList("extra_data", ArrayList(lvs)) }
            ClientMessenger.sendToServer(message)
        }
    }

    fun updateRoomBackground(roomId: String) {
        EventBus.getDefault().post(AudioLiveBackgroundChangedEvent(roomId))
    }

    /** A closed chat room is no longer synced by the service. */
    fun closeRoomPage(roomId: String) = sendRoomRequest(10008, roomId, 3)

    /** An opened live room: the service syncs its messages. */
    fun openLivePage(roomId: String) = sendRoomRequest(10007, roomId, 5)

    /** A closed live room is no longer synced by the service. */
    fun closeLivePage(roomId: String) {
        if (liveRoomId == roomId) liveRoomId = null
        sendRoomRequest(10008, roomId, 5)
    }

    /** The user left the live room [roomId]. */
    fun leaveRoom(roomId: String) = closeLivePage(roomId)

    private fun sendRoomRequest(what: Int, roomId: String, sessionType: Int) {
        val message = Message.obtain(null, what)
        message.data = Bundle().apply {
            putString("extra_data", roomId)
            putInt("extra_session_type", sessionType)
        }
        ClientMessenger.sendToServer(message)
    }

    /** An opened group or room session: its unread count goes (one's self stays as it is), and a group is marked read. */
    fun onSessionResumed(sid: String) {
        GroupCache.markRead(sid)
        SessionManager.updateSessionFields(sid, 1, unread = 0)
    }

    /** An opened chat room: its unread count goes, and the service asks for the room's data (its messages and stat). */
    fun onSessionResumed(context: Context, sid: String) {
        SessionManager.updateSessionFields(sid, 3, unread = 0)
        notifyRoomDataChanged(sid)
    }

    /** Joined the group [groupId]: the service subscribes to its messages. */
    fun onGroupJoined(groupId: String) {
        val message = Message.obtain(null, 10013)
        message.data = Bundle().apply { putString("extra_data", groupId) }
        ClientMessenger.sendToServer(message)
    }

    /** Opens [record] in IMActivity. */
    fun openChat(context: Context, record: SessionRecord) = openScreen(context, record)

    /** The one-to-one chat with [member] of [group], as [nickname] (the server makes the session). */
    fun openChat(context: Context, group: Group, member: BaseUserInfo, nickname: String) =
        openCreated(context, Injection.provideAPIService().requestCreateSessionByGroup(group.id, member.id, false))

    /** The one-to-one chat with [member] of the chat room [room], as [nickname]. */
    fun openChatFromRoom(context: Context, room: ChatRoomActivity, nickname: String, member: BaseUserInfo) =
        openCreated(context, Injection.provideAPIService().requestCreateSessionByChatRoom(room.id, member.id, false))

    private fun openCreated(context: Context, request: io.reactivex.Observable<club.zenvotor.yiguan.data.net.ApiResponse<club.zenvotor.yiguan.data.net.model.Session>>) {
        request.subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .doOnNext { response ->
                val record = SessionRecordConverter.fromSession(response.data!!)
                SessionManager.saveSession(record)
                openScreen(context, record)
            }
            .subscribe(DefaultObserver())
    }

    /** Invites [target] of the session [from] into [group]: the invite card goes to their one-to-one chat. */
    fun sendGroupInvite(context: Context, group: Group, from: SessionRecord, target: String) =
        EventBus.getDefault().post(SendGroupInviteEvent(from, group, target))

    fun openGroupSession(context: Context, group: Group, from: SessionRecord, target: String) =
        sendGroupInvite(context, group, from, target)
}
