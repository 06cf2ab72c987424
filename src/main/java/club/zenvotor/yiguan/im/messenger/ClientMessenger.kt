/*
 * Runs the app-side end of a Messenger link to IMService: it binds the service, sends commands as
 * Message codes in the 10000 range, and receives codes in the 20000 and 21000 ranges through
 * handleMessage. Payloads travel in the message Bundle, mostly under the "extra_data" key. Each
 * incoming code is routed to one private handler, which unpacks the payload and passes it to
 * SessionManager, DbSaver, EventBus, AppStore, ChatNavigator or AudioChannelManager. The order of
 * calls matters: bindService must run and onServiceConnected must store the messenger before
 * sendToServer can deliver anything. Until then, each send fails and starts a new bind.
 */
package club.zenvotor.yiguan.im.messenger

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import club.zenvotor.im.protos.PshType
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.AudioLiveSessionManager
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.db.entity.SystemEntity
import club.zenvotor.yiguan.im.events.BadgeRejectedLiveEvent
import club.zenvotor.yiguan.im.events.CheckInEvent
import club.zenvotor.yiguan.im.events.CutLiveEvent
import club.zenvotor.yiguan.im.events.DismissRoomEvent
import club.zenvotor.yiguan.im.events.JoinRoomEvent
import club.zenvotor.yiguan.im.events.LeaveRoomEvent
import club.zenvotor.yiguan.im.events.LiveBadgeGetEvent
import club.zenvotor.yiguan.im.events.LiveBadgeUpdateEvent
import club.zenvotor.yiguan.im.events.LiveConnectStateEvent
import club.zenvotor.yiguan.im.events.LiveGiftEvent
import club.zenvotor.yiguan.im.events.LiveRoomRuleChangeEvent
import club.zenvotor.yiguan.im.events.OwnerChangeEvent
import club.zenvotor.yiguan.im.events.ReconnectEvent
import club.zenvotor.yiguan.im.events.RoomBadgeApprovedEvent
import club.zenvotor.yiguan.im.events.RoomStatEvent
import club.zenvotor.yiguan.im.events.RoomWarnEvent
import club.zenvotor.yiguan.im.events.SocketReadyEvent
import club.zenvotor.yiguan.im.messages.CheckInMessage
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.messages.MatchMsg
import club.zenvotor.yiguan.im.messages.SessionStatMessage
import club.zenvotor.yiguan.im.models.CardMessage
import club.zenvotor.yiguan.im.redux.ClearLiveConnectInfoAction
import club.zenvotor.yiguan.im.redux.LiveConnectingUserInfoAction
import club.zenvotor.yiguan.im.redux.UpdateConnectedNumAction
import club.zenvotor.yiguan.im.redux.UpdateWaitingNumAction
import club.zenvotor.yiguan.im.redux.WaitingConnectResultAction
import club.zenvotor.yiguan.im.services.BadgeGetMessage
import club.zenvotor.yiguan.im.services.BadgeRejectedMessage
import club.zenvotor.yiguan.im.services.BadgeUpdateMessage
import club.zenvotor.yiguan.im.services.BadgeUpdatedMessage
import club.zenvotor.yiguan.im.services.CutMessage
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.services.DismissMessage
import club.zenvotor.yiguan.im.services.GroupActionMessage
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.services.JoinMemberMessage
import club.zenvotor.yiguan.im.services.LiveConnectStateMessage
import club.zenvotor.yiguan.im.services.LiveGiftMessage
import club.zenvotor.yiguan.im.services.PairIdLv
import club.zenvotor.yiguan.im.services.RoomBackgroundMessage
import club.zenvotor.yiguan.im.services.RoomMemberMsg
import club.zenvotor.yiguan.im.services.RoomStatMessage
import club.zenvotor.yiguan.im.services.RoomWarnMessage
import club.zenvotor.yiguan.im.services.ServerMessengerConfig
import club.zenvotor.yiguan.im.services.SocketStatus
import club.zenvotor.yiguan.im.services.StatusUpdateMessage
import club.zenvotor.yiguan.im.utils.Logger
import club.zenvotor.yiguan.im.utils.dataOutput
import club.zenvotor.yiguan.library.im.events.KickOffEvent
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.library.im.packet.LevelRemainCommand
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.utils.logToConsole
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The no-argument Handler constructor attaches to the Looper of the thread that first touches this
 * object and throws if that thread has none. Replies from the service arrive through
 * Messenger(this), so every handler below runs one at a time on that looper thread.
 */
object ClientMessenger : Handler() {

    /**
     * This is null until onServiceConnected has sent the registration message, and it is cleared
     * again on disconnect. sendToServer treats null the same as a failed send.
     */
    private var messenger: Messenger? = null

    private val logger = Logger("[CLIENT_MESSENGER]", saveToFile = true)

    /**
     * The same connection instance is passed to every bindService call, including the rebinds
     * started from sendToServer, so every connect and disconnect callback lands here.
     */
    private val connection = object : ServiceConnection {
        // Clearing the messenger makes the next sendToServer fail fast and rebind instead of using
        // a dead binder.
        override fun onServiceDisconnected(name: ComponentName?) {
            onDisconnected()
        }

        // The messenger is stored only after the registration send succeeds. If that send throws,
        // the field stays null and the client acts as not connected.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                val messenger = Messenger(service)
                // Registers this client so the service can reply to it
                val msg: Message = Message.obtain(null, 10001)
                msg.replyTo = Messenger(this@ClientMessenger)
                messenger.send(msg)
                setMessenger(messenger)
            } catch (e: DeadObjectException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * BIND_AUTO_CREATE starts IMService if it is not already running. The binding is reported
     * asynchronously through connection, so sends made right after this call still find a null
     * messenger.
     */
    fun bindService(context: Context) {
        val intent = Intent(context, IMService::class.java)
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * This is normally called from onServiceConnected once the service has accepted the reply-to
     * registration.
     */
    fun setMessenger(messenger: Messenger) {
        this.messenger = messenger
    }

    /**
     * After this, sends fail and trigger a rebind.
     */
    fun onDisconnected() {
        messenger = null
    }

    /**
     * Code 10006 carries no payload, and the Boolean result of sendToServer is ignored here.
     */
    fun sendPing() {
        val message = Message.obtain()
        message.what = 10006
        sendToServer(message)
    }

    /**
     * This uses the same path as the service-initiated code 20013. The work runs in a coroutine,
     * so it returns before the packet is sent.
     */
    fun requestSyncAll() {
        handleSyncAll()

    }

    /**
     * The logout command carries no payload. If the service is not bound, the message is dropped
     * rather than queued.
     */
    fun logout() {
        val message = Message.obtain(null, ClientCommand.WHAT_LOGOUT)
        sendToServer(message)
    }

    /**
     * The uid, token and device id go to the service as one parcelled ServerMessengerConfig under
     * "extra_data". Because sendToServer does not queue, a call made before the service connects
     * is lost and must be repeated by the caller.
     */
    fun setServerConfig(uid: String, token: String, deviceId: String) {
        val message = Message.obtain()
        message.what = 10019
        val bundle = Bundle()
        bundle.putParcelable("extra_data", ServerMessengerConfig(uid, token, deviceId))
        message.data = bundle
        sendToServer(message)
    }

    /** The app's screens came to the front or left it; in the background the service notifies. */
    fun setForeground(foreground: Boolean) {
        // The flag travels as a Boolean under "extra_data" with code 10020.
        val message = Message.obtain(null, 10020)
        message.data = Bundle().apply { putBoolean("extra_data", foreground) }
        sendToServer(message)
    }

    /**
     * The exit command carries no payload.
     */
    fun sendSystemExit() {
        val message = Message.obtain(null, ClientCommand.WHAT_SYSTEM_EXIT)
        sendToServer(message)
    }

    /**
     * Returns true only when Messenger.send did not throw. A null messenger is turned into a
     * RemoteException so that both failure paths share the same logging and rebind. The failed
     * message is not retried: for example, a call made before onServiceConnected returns false,
     * starts a bind, and the message is gone.
     */
    fun sendToServer(msg: Message): Boolean {
        try {
            messenger?.send(msg) ?: throw RemoteException("server is not Ready")
            return true
        } catch (e: RemoteException) {
            logger.e(e.message ?: "")
            e.printStackTrace()
            // Rebind so that later messages can reach the service again
            bindService(AppConfig.getAppContext())
        }
        return false

    }

    /**
     * The command is serialized to bytes with dataOutput and sent as code 10003. The optional
     * cmdId goes under "extra_cmd_id" (null is allowed), and forward travels in arg1, defaulting
     * to 0.
     */
    fun sendPacket(packet: LevelCommand, cmdId: String? = null, forward: Int = 0) {
        logToConsole("${DateFormatter.currentTime()} [ClientMessenger SOCKET]: ${packet.toLogString()}", "发送 ClientMessenger")
        val message = Message.obtain()
        message.what = 10003
        message.arg1 = forward
        val bundle = Bundle()
        bundle.putByteArray("extra_data", dataOutput(packet))
        bundle.putString("extra_cmd_id", cmdId)
        message.data = bundle
        sendToServer(message)
    }

    /**
     * Codes that are not listed below are ignored without logging beyond the first line.
     */
    override fun handleMessage(msg: Message) {
        logger.i("handle message: ${msg.what}")
        logToConsole("${DateFormatter.currentTime()} [ClientMessenger SOCKET]: $msg", "接收")
        // The bundle needs the app's class loader so that getParcelable can rebuild the app's own
        // Parcelable classes. Without it, unparcelling those types can fail with a class-not-found
        // error.
        msg.data.classLoader = Thread.currentThread().contextClassLoader
        // Message codes sent by IMService
        when (msg.what) {
            20001 -> {
                handleToast(msg)
            }
            20002 -> {
                handleEvent(msg)
            }
            20003 -> {
                handleRoomLv(msg)
            }
            20004 -> {
                handleJoinMember(msg)
            }
            20005 -> {
                handleRoomMember(msg)
            }
            20006 -> {
                handleDismiss(msg)
            }
            20007 -> {
                handleRoomStat(msg)
            }
            20008 -> {
                handleCard(msg)
            }
            20010 -> {
                handleChannelAction(msg)
            }
            20011 -> {
                handleOwnerChange(msg)
            }
            20013 -> {
                handleSyncAll()
            }
            20014 -> {
                handleForward(msg)
            }
            20015 -> {
                handleReconnect(msg)
            }
            20016 -> {
                handlePairIdLvJoin(msg)
            }
            20017 -> {
                handleGroupName(msg)
            }
            20018 -> {
                handleGroupAdmin(msg)
            }
            20019 -> {
                handleGroupRule(msg)
            }
            20020 -> {
                handleRoomBackground(msg)
            }
            20021 -> {
                handleCheckIn(msg)
            }
            20022 -> {
                handleSessionStat(msg)
            }
            20023 -> {
                handleMatch(msg)
            }
            20024 -> {
                handleRoomWarn(msg)
            }
            20025 -> {
                handleLiveGift(msg)
            }
            20026 -> {
                handleSocketReady(msg)
            }
            20027 -> {
                handleCut(msg)
            }
            20028 -> {
                handlePairIdLvLeave(msg)
            }
            20029 -> {
                handleSocketStatus(msg)
            }
            20030 -> {
                handleLiveConnectState(msg)
            }
            20031 -> {
                handleBadgeRejected(msg)
            }
            20032 -> {
                handleBadgeUpdate(msg)
            }
            20033 -> {
                handleBadgeGet(msg)
            }
            20034 -> {
                handleBadgeUpdated(msg)
            }
            21001 -> {
                handleLetter(msg)
            }
            21002 -> {
                handleRoomMsg(msg)
            }
            21003 -> {
                handleStatusUpdate(msg)
            }
            21004 -> {
                handleStatusUpdateLocal(msg)
            }
            21005 -> {
                handleSessionRecord(msg)
            }
            21006 -> {
                handleSystem(msg)
            }
            21007 -> {
                handleRoomWithdraw(msg)
            }
            21008 -> {
                handleLetterWithdraw(msg)
            }
        }
    }

    /**
     * The room id becomes the event's session id. Missing badge name, id or colour become empty
     * strings, so FansBadge never receives null for these three.
     */
    private fun handleBadgeUpdated(msg: Message) {
        val data = msg.data.getParcelable<BadgeUpdatedMessage>("extra_data")
        data?.also { msg ->
            val sessionId = msg.roomId
            val badge = FansBadge(
                msg.badgeName ?: "",
                msg.badgeId ?: "",
                color = msg.badgeColor ?: ""
            )
            EventBus.getDefault().post(RoomBadgeApprovedEvent(sessionId, badge, msg.isApproved))
        }
    }

    /**
     * When the payload is absent, nothing is posted. The same holds for the other EventBus relays
     * below.
     */
    private fun handleBadgeGet(msg: Message) {
        val data = msg.data.getParcelable<BadgeGetMessage>("extra_data")
        data?.also { msg ->
            EventBus.getDefault().post(
                LiveBadgeGetEvent(
                    msg.roomId,
                    msg.sessionType,
                    msg.badgeId
                )
            )
        }
    }

    private fun handleBadgeUpdate(msg: Message) {
        val data = msg.data.getParcelable<BadgeUpdateMessage>("extra_data")
        data?.also { msg ->
            EventBus.getDefault().post(
                LiveBadgeUpdateEvent(
                    msg.roomId,
                    msg.sessionType,
                    msg.uid,
                    msg.badgeId,
                    msg.badgeName,
                    msg.badgeLevel
                )
            )
        }
    }

    /**
     * The popup text from the payload is passed on unchanged for subscribers to display.
     */
    private fun handleBadgeRejected(msg: Message) {
        val data = msg.data.getParcelable<BadgeRejectedMessage>("extra_data")
        data?.also { msg ->
            EventBus.getDefault().post(
                BadgeRejectedLiveEvent(
                    msg.roomId,
                    msg.sessionType,
                    msg.popup
                )
            )
        }
    }

    private fun handleLiveConnectState(msg: Message) {
        val data = msg.data.getParcelable<LiveConnectStateMessage>("extra_data")
        data?.also { msg ->
            EventBus.getDefault().post(
                LiveConnectStateEvent(
                    msg.roomId,
                    msg.isOpen
                )
            )
        }
    }

    /**
     * The socket status is handed to ChatNavigator as it is. A missing payload leaves the previous
     * status in place.
     */
    private fun handleSocketStatus(msg: Message) {
        msg.data.getParcelable<SocketStatus>("extra_data")?.also { socketStatus ->
            logger.i("handleSocketStatusInMain: $socketStatus")
            ChatNavigator.updateSocketStatus(socketStatus)
        }

    }

    /**
     * Every element of the array must be a LetterEntity, because the `as` cast throws
     * ClassCastException on anything else. A null array saves nothing.
     */
    private fun handleLetter(msg: Message) {
        val array = msg.data.getParcelableArray("extra_data")
        logger.i("letter: ${array?.size}")
        array?.also { list ->
            SessionManager.saveLetters(list.map {
                it as LetterEntity
            })
        }
    }

    /**
     * The same rule applies as for letters: each element must be a RoomMsgEntity, and a null array
     * is skipped.
     */
    private fun handleRoomMsg(msg: Message) {
        val array = msg.data.getParcelableArray("extra_data")
        logger.i("roomMsg: ${array?.size}")
        array?.also { list ->
            SessionManager.saveRoomMessages(list.map {
                it as RoomMsgEntity
            })
        }

    }

    /**
     * Code 21003 sends the status update through DbSaver. Code 21004 below carries the same
     * payload type but goes through SessionManager instead.
     */
    private fun handleStatusUpdate(msg: Message) {
        msg.data.getParcelable<StatusUpdateMessage>("extra_data")?.also { statusUpdate ->
            DbSaver.updateMsgStatus(statusUpdate)
        }
    }


    private fun handleStatusUpdateLocal(msg: Message) {
        msg.data.getParcelable<StatusUpdateMessage>("extra_data")?.also { statusUpdate ->
            SessionManager.handleStatusUpdate(statusUpdate)
        }
    }

    /**
     * Both steps run inside DbSaver.launchOnSaver, so the letter row is written before the
     * session's last message is set to the changed content. A null sid becomes an empty string,
     * and the session type passed is 0.
     */
    private fun handleLetterWithdraw(msg: Message) {
        msg.data.getParcelable<LetterEntity>("extra_data")?.also { change ->

            DbSaver.launchOnSaver {
                Injection.provideDatabase().getLetterDao().insertAll(listOf(change))
                SessionManager.updateSessionFields(
                    change.sid ?: "",
                    0,
                    lastMsg = change.content
                )
            }
        }
    }

    /**
     * arg1 selects how the display text is rebuilt. With 1, the text is "extra" prefixed by the
     * sender's nickname, or by a fixed word when the sender is the current user; for example,
     * nickname "N" and extra "E" give "N E". With 2, the text is extra alone. Any other value
     * keeps the content as it is.
     */
    private fun handleRoomWithdraw(msg: Message) {
        msg.data.getParcelable<RoomMsgEntity>("extra_data")?.also { change ->
            DbSaver.launchOnSaver {
                when (change.arg1) {
                    1 -> {
                        change.content = if (change.sender.uid == AppConfig.currentUser()?.id) {
                            "你${change.extra}"
                        } else {
                            "${change.sender.nickname} ${change.extra}"
                        }
                    }
                    2 -> {
                        change.content = change.extra
                    }
                }
                // For session type 5, the record is deleted by id rather than stored. The
                // session's last message is still updated afterwards in both branches.
                if (change.sessionType == 5) {
                    Injection.provideDatabase().getSessionRecordDao().deleteById(change.id)
                } else {
                    Injection.provideDatabase().getSessionRecordDao().insertAll(listOf(change))
                }
                SessionManager.updateSessionFields(
                    change.sid,
                    change.sessionType,
                    lastMsg = change.content
                )
            }
        }
    }

    private fun handleSystem(msg: Message) {
        msg.data.getParcelable<SystemEntity>("extra_data")?.also { system ->
            SessionManager.handleSystemSession(system)
        }
    }

    private fun handleSessionRecord(msg: Message) {
        msg.data.getParcelable<SessionRecord>("extra_data")?.also { sessionRecord ->
            SessionManager.handleSessionMessage(sessionRecord)
        }
    }

    /**
     * The payload is not read, so every 20002 becomes a KickOffEvent. Posting it sticky lets
     * subscribers that register later still receive it.
     */
    private fun handleEvent(msg: Message) {
        EventBus.getDefault().postSticky(KickOffEvent())
    }

    /**
     * Null and empty strings show no toast.
     */
    private fun handleToast(msg: Message) {
        msg.data.getString("extra_data")?.also {
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.show(it)
            }
        }
    }

    /**
     * The check-in text is posted with the second argument always set to true.
     */
    private fun handleCheckIn(msg: Message) {
        msg.data.getParcelable<CheckInMessage>("extra_data")?.also { checkInMessage ->
            EventBus.getDefault().post(CheckInEvent(checkInMessage.text, true))
        }
    }

    private fun handleSessionStat(msg: Message) {
        msg.data.getParcelable<SessionStatMessage>("extra_data")?.also { sessionStatMessage ->
            SessionManager.handleSessionStat(sessionStatMessage)
        }
    }

    /**
     * The MatchMsg itself is posted as the event object.
     */
    private fun handleMatch(msg: Message) {
        msg.data.getParcelable<MatchMsg>("extra_data")?.also { matchMsg ->
            EventBus.getDefault().post(matchMsg)
        }
    }

    /**
     * getLong returns 0 when "extra_room_lv" is missing, so an id without a level resets the
     * stored level to 0. The session type is fixed at 3; for example, room "r" with level 42
     * updates session ("r", 3) to lv 42.
     */
    private fun handleRoomLv(msg: Message) {
        msg.data.getString("extra_room_id")?.also { roomId ->
            val lv = msg.data.getLong("extra_room_lv")
            SessionManager.updateSessionFields(roomId, 3, lv = lv)
        }
    }

    /**
     * Each id and level pair updates the matching session under type 1. An empty or missing list
     * changes nothing.
     */
    private fun handlePairIdLvJoin(msg: Message) {
        msg.data.getParcelableArrayList<PairIdLv>("extra_data")?.also { list ->
            list.forEach { pairIdLv ->
                SessionManager.updateSessionFields(pairIdLv.id, 1, lv = pairIdLv.lv)
            }
        }
    }

    /**
     * This has the same shape as handlePairIdLvJoin, but it updates sessions under type 5.
     */
    private fun handlePairIdLvLeave(msg: Message) {
        msg.data.getParcelableArrayList<PairIdLv>("extra_data")?.also { list ->
            list.forEach { pairIdLv ->
                SessionManager.updateSessionFields(pairIdLv.id, 5, lv = pairIdLv.lv)
            }
        }
    }

    /**
     * A payload without userInfo is ignored. The member is saved to the group first. When that
     * member is the current user, the session name is also replaced with the member's nickname.
     */
    private fun handleGroupAdmin(msg: Message) {
        val groupJoinLeaveMessage =
            msg.data.getParcelable<GroupActionMessage>("extra_data") ?: return
        val info = groupJoinLeaveMessage.userInfo
        if (info != null) {
            SessionManager.saveGroupMember(groupJoinLeaveMessage.groupId, info)
            if (info.uid == AppConfig.currentUser()?.id) {
                SessionManager.updateSessionName(groupJoinLeaveMessage.groupId, info.nickname)
            }
        }
    }

    /**
     * A null rule is ignored. For type 5, the rule is only announced through
     * LiveRoomRuleChangeEvent and is not stored; all other types persist it through
     * SessionManager.setGroupRule.
     */
    private fun handleGroupRule(msg: Message) {
        val groupJoinLeaveMessage =
            msg.data.getParcelable<GroupActionMessage>("extra_data") ?: return
        val rule = groupJoinLeaveMessage.rule
        if (rule != null) {
            if (groupJoinLeaveMessage.sessionType==5){
                EventBus.getDefault().post(
                    LiveRoomRuleChangeEvent(
                        groupJoinLeaveMessage.groupId,
                        groupJoinLeaveMessage.sessionType,
                        rule
                    )
                )
            } else {
            SessionManager.setGroupRule(groupJoinLeaveMessage.groupId, rule)
            }
        }
    }

    /**
     * Only session type 1 has an effect here, and payloads with any other type are dropped.
     */
    private fun handleRoomBackground(msg: Message) {
        val groupJoinLeaveMessage =
            msg.data.getParcelable<RoomBackgroundMessage>("extra_data") ?: return
        when (groupJoinLeaveMessage.sessionType) {
            1 -> {
                ChatNavigator.updateRoomBackground(groupJoinLeaveMessage.id)
            }
        }
    }

    /**
     * A payload without a name leaves the group name unchanged.
     */
    private fun handleGroupName(msg: Message) {
        val groupJoinLeaveMessage =
            msg.data.getParcelable<GroupActionMessage>("extra_data") ?: return
        groupJoinLeaveMessage.name?.also {
            SessionManager.renameGroup(
                groupJoinLeaveMessage.groupId,
                it
            )
        }
    }

    /**
     * The action is posted to EventBus before the store updates, so subscribers see it even if a
     * dispatch fails. runCatching swallows any exception, and a failure in one dispatch skips the
     * rest of the block.
     */
    private fun handleChannelAction(msg: Message) {
        msg.data.getParcelable<IMChannelActionMessage>("extra_data")?.also {  action ->
            EventBus.getDefault().post(action)
            runCatching {
                AppStore.dispatch(
                    UpdateConnectedNumAction(
                        action.connectedNum
                    )
                )
                AppStore.dispatch(
                    UpdateWaitingNumAction(
                        action.waitingNum
                    )
                )
                // A null waiting-user list leaves the previous list in the store.
                action.waitingUsers?.let {
                    AppStore.dispatch(
                        WaitingConnectResultAction(
                            it
                        )
                    )
                }
                when (action.type) {
                    // For type 2, the accepted user is copied into a ConnectTargetUser, or null is
                    // dispatched when there is no accepted user. The connection start time is then
                    // set to the current clock.
                    2 -> {
                        action.acceptedUser?.let {
                            AppStore.dispatch(
                                LiveConnectingUserInfoAction(
                                    action.roomId,
                                    ConnectTargetUser(
                                        it.uid,
                                        it.avatar,
                                        it.gender,
                                        it.nickname,
                                        it.channelUid
                                    )
                                )
                            )
                        } ?: AppStore.dispatch(
                            LiveConnectingUserInfoAction(
                                action.roomId,
                                null
                            )
                        )
                        LiveConnectManager.connectStartTime = System.currentTimeMillis()
                    }
                    // For type 4, the start time is reset to 0 and the live connect info is
                    // cleared.
                    4 -> {
                        LiveConnectManager.connectStartTime = 0L
                        AppStore.dispatch(ClearLiveConnectInfoAction())
                    }
                }
            }
        }
    }

    private fun handleCard(msg: Message) {
        msg.data.getParcelable<CardMessage>("extra_data")?.also { card ->
            EventBus.getDefault().post(card)
        }
    }

    /**
     * OwnerChangeEvent arrives already built as the parcelled payload, so it is posted without
     * conversion.
     */
    private fun handleOwnerChange(msg: Message) {
        msg.data.getParcelable<OwnerChangeEvent>("extra_data")?.also { owner ->
            EventBus.getDefault().post(owner)
        }
    }

    /**
     * Only type 1 sessions also record the member locally. JoinRoomEvent is posted for every
     * session type.
     */
    private fun handleJoinMember(msg: Message) {
        msg.data.getParcelable<JoinMemberMessage>("extra_data")?.also { message ->
            if (message.sessionType == 1) {
                SessionManager.saveGroupMember(message.roomId, message.user)
            }
            EventBus.getDefault()
                .post(JoinRoomEvent(message.roomId, message.sessionType, message.user))
        }
    }

    /**
     * Null warnings are sent on as an empty string.
     */
    private fun handleRoomWarn(msg: Message) {
        msg.data.getParcelable<RoomWarnMessage>("extra_data")?.also { message ->
            EventBus.getDefault()
                .post(RoomWarnEvent(message.roomId, message.type, message.warnings ?: ""))
        }
    }

    private fun handleLiveGift(msg: Message) {
        msg.data.getParcelable<LiveGiftMessage>("extra_data")?.also { message ->
            EventBus.getDefault()
                .post(LiveGiftEvent(message))
        }
    }

    /**
     * For type 1, the member is removed from the local member list whoever it is. Local teardown
     * happens only when the leaving uid is the current user's id. LeaveRoomEvent is posted for
     * every member and every session type.
     */
    private fun handleRoomMember(msg: Message) {
        val message = msg.data.getParcelable<RoomMemberMsg>("extra_data") ?: return
        if (message.sessionType == 1) {
            SessionManager.removeGroupMember(message.roomId, message.userInfo.uid)
        }
        if (message.userInfo.uid == AppConfig.currentUser()?.id) {
            if (!TextUtils.isEmpty(message.toast)) {
                ToastUtils.show(message.toast)
            }
            // This mirrors closeRoom for types 1, 3 and 5, except that type 5 here does not clear
            // stored room messages or call setLiveStarted.
            when (message.sessionType) {
                1 -> {
                    SessionManager.updateSessionFields(
                        message.roomId,
                        message.sessionType,
                        status = 1
                    )
                }
                3 -> {
                    SessionManager.updateSessionStatus(message.roomId, message.sessionType)
                    ChatNavigator.closeRoomPage(message.roomId)
                    AudioChannelManager.leaveChannelIfCurrent(message.roomId)
                }
                5 -> {
                    SessionManager.updateSessionStatus(message.roomId, message.sessionType)
                    ChatNavigator.closeLivePage(message.roomId)
                    AudioChannelManager.leaveChannelIfCurrent(message.roomId)
                }
            }
        }
        EventBus.getDefault()
            .post(LeaveRoomEvent(message.roomId, message.sessionType, message.userInfo.uid))
    }

    /**
     * A room dismissal from the service is handled by the same closeRoom used by other callers.
     */
    private fun handleDismiss(msg: Message) {
        msg.data.getParcelable<DismissMessage>("extra_data")?.also { dismiss ->
            closeRoom(dismiss.roomId, dismiss.sessionType, dismiss.toast)
        }
    }

    /**
     * Type 1 only marks the session with status 1. Types 3 and 5 also update the session status,
     * close the page and leave the audio channel if it is current. Type 5 additionally clears its
     * stored room messages and calls setLiveStarted(true). DismissRoomEvent is posted for any
     * type, including types not listed here.
     */
    fun closeRoom(roomId: String, sessionType: Int, toast: String? = null) {
        when (sessionType) {
            1 -> SessionManager.updateSessionFields(roomId, sessionType, status = 1)
            3 -> {
                SessionManager.updateSessionStatus(roomId, sessionType)
                ChatNavigator.closeRoomPage(roomId)
                AudioChannelManager.leaveChannelIfCurrent(roomId)
            }
            5 -> {
                SessionManager.updateSessionStatus(roomId, sessionType)
                ChatNavigator.closeLivePage(roomId)
                DbSaver.clearRoomMsgBySid(roomId, 5)
                AudioChannelManager.leaveChannelIfCurrent(roomId)
                AudioLiveSessionManager.setLiveStarted(true)
            }
        }

        // A null or empty toast is skipped.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(toast)
        }
        EventBus.getDefault().post(DismissRoomEvent(roomId, sessionType))
    }

    private fun handleCut(msg: Message) {
        msg.data.getParcelable<CutMessage>("extra_data")?.also { cut ->
            cutRoom(cut.roomId, cut.sessionType, cut.popup)
        }
    }

    /**
     * Only type 5 does local work: it tears down the page, messages and channel, then marks the
     * live session as locked and records this room id. CutLiveEvent is posted for any type.
     */
    fun cutRoom(roomId: String, sessionType: Int, popup: String?) {
        when (sessionType) {
            5 -> {
                SessionManager.updateSessionStatus(roomId, sessionType)
                ChatNavigator.closeLivePage(roomId)
                DbSaver.clearRoomMsgBySid(roomId, 5)
                AudioChannelManager.leaveChannelIfCurrent(roomId)
                AudioLiveSessionManager.setLiveLocked(true)
                AudioLiveSessionManager.setCurrentRoomId(roomId)
            }
        }
        EventBus.getDefault().post(CutLiveEvent(roomId, sessionType, popup))
    }

    /**
     * Only type 1 statistics update SessionManager. RoomStatEvent is posted for every type.
     */
    private fun handleRoomStat(msg: Message) {
        msg.data.getParcelable<RoomStatMessage>("extra_data")?.also { rsm ->
            if (rsm.type == 1) {
                SessionManager.handleRoomStat(rsm)
            }
            EventBus.getDefault().post(RoomStatEvent(rsm))
        }
    }

    // Sends the last known level of every session to the server to fetch what is newer.
    private fun handleSyncAll() {
        // This runs in a coroutine because it reads session lists through SessionManager. Each map
        // is keyed by session id with the last stored level, and a repeated id keeps the value
        // from the later entry. All three maps, even when empty, go into one LevelRemainCommand
        // sent with no cmdId and forward 0.
        Injection.provideCoroutineScope().launch {
            val roomLvMap = mutableMapOf<String, Long>()
            val groupLvMap = mutableMapOf<String, Long>()
            val liveLvMap = mutableMapOf<String, Long>()
            SessionManager.getChatRoomSessions().forEach {
                roomLvMap[it.id] = it.lastLv
            }
            SessionManager.getGroupSessions().forEach {
                groupLvMap[it.id] = it.lastLv
            }
            SessionManager.getAudioLiveSessions().forEach {
                liveLvMap[it.id] = it.lastLv
            }
            val command = LevelRemainCommand(
                0,
                -1,
                roomLvMap,
                groupLvMap,
                liveLvMap,
                PshType.ALL
            )
            sendPacket(command)
        }

    }

    /**
     * The bytes go back to the service unchanged under code 10004. A missing array is passed on as
     * null.
     */
    private fun handleForward(msg: Message) {
        val byteArray = msg.data.getByteArray("extra_data")
        val message = Message.obtain()
        message.what = 10004
        val bundle = Bundle()
        bundle.putByteArray("extra_data", byteArray)
        message.data = bundle
        sendToServer(message)
    }

    /**
     * ReconnectEvent is posted even when the reconnect command could not be delivered; in that
     * case sendToServer has started a rebind instead.
     */
    private fun handleReconnect(msg: Message) {
        val message = Message.obtain(null, ClientCommand.WHAT_RECONNECT)
        sendToServer(message)
        EventBus.getDefault().post(ReconnectEvent())
    }

    /**
     * The payload is ignored, and each 20026 yields one SocketReadyEvent.
     */
    private fun handleSocketReady(msg: Message) {
        EventBus.getDefault().post(SocketReadyEvent())
    }
}
