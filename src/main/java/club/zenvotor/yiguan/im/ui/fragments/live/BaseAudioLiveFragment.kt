/*
 * Runs a live audio room for both the host and listeners. On view creation it points the
 * activity-scoped SessionMsgViewModel at the room with type 5, adds a SessionMsgFragment, asks
 * ChatNavigator to sync the room and joins the voice channel. It then wires the comment, gift,
 * report and call buttons before the subclass's initView. Until the view is destroyed it listens
 * on EventBus, mostly filtering events by the view model's current sid. Gift banners from others
 * share two rows, with extra gifts queued. Every ending event goes through onLiveEnded, which
 * calls exitLiveRoom at most once.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import club.zenvotor.yiguan.im.FansBadgeManager
import club.zenvotor.yiguan.im.events.AudioLiveCommentClickEvent
import club.zenvotor.yiguan.im.events.ChannelVolumeEvent
import club.zenvotor.yiguan.im.events.CutLiveEvent
import club.zenvotor.yiguan.im.events.DismissRoomEvent
import club.zenvotor.yiguan.im.events.GiftRankUserAvatarClickEvent
import club.zenvotor.yiguan.im.events.LiveBadgeUpdateEvent
import club.zenvotor.yiguan.im.events.LiveCutEvent
import club.zenvotor.yiguan.im.events.LiveGiftEvent
import club.zenvotor.yiguan.im.events.NetWorkLostEvent
import club.zenvotor.yiguan.im.events.NetWorkReconnectEvent
import club.zenvotor.yiguan.im.events.RoomBadgeApprovedEvent
import club.zenvotor.yiguan.im.events.RoomStatEvent
import club.zenvotor.yiguan.im.events.ShowDialogEvent
import club.zenvotor.yiguan.im.events.ShowGiftDialogEvent
import club.zenvotor.yiguan.im.events.ShowLiveDialogEvent
import club.zenvotor.yiguan.im.events.SoftKeyboardHeightChangedForLiveEvent
import club.zenvotor.yiguan.im.events.UpdateMySelectedFansBadge
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.im.services.LiveGiftMessage
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveAudienceCallDialogFragment
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveGiftDialogFragment
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveHostCallDialogFragment
import club.zenvotor.yiguan.im.ui.fragments.SessionMsgFragment
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.ui.widgets.AudioLiveTopUserLayout
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment
import com.ralrero.onecan.proto.PageName
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The live audio room (session type 5, the record in "extra_session_record"): the host's and the
 * listeners' screens share its layout, message list, voice channel, comments and gifts; each
 * subclass shows its own views ([initView]) and decides what entering and leaving mean.
 */
abstract class BaseAudioLiveFragment : GBaseFragment() {

    /**
     * Set from the arguments in onCreate and afterwards only through updateSessionRecord.
     */
    var sessionRecord: SessionRecord? = null
        private set

    val sessionType = 5

    /**
     * Activity-scoped, so other fragments of the activity asking for this class get the same
     * instance. onViewCreated sets its sid and type before anything reads currentSid.
     */
    val sessionMsgViewModel: SessionMsgViewModel by lazy {
        ViewModelProviders.of(requireActivity(), Injection.provideViewModelFactory(requireContext()))
            .get(SessionMsgViewModel::class.java)
    }

    /** The same activity-scoped model as [sessionMsgViewModel]: messages are sent through it. */
    val msgViewModel: SessionMsgViewModel get() = sessionMsgViewModel

    /** The name one shows in this room. */
    val sessionSid: String get() = sessionRecord?.self?.nickname ?: AppConfig.currentUser()?.lastNickname.orEmpty()

    /** One's avatar in this room. */
    val sessionExtra: Photo? get() = sessionRecord?.self?.avatar

    /** Whether one is shown as a VIP; the live room knows none. */
    val liveTag: Boolean? get() = null

    /** The cover shown at the end of the live. */
    var coverUrl: String? = null

    /**
     * Once true it stays true: checkLiveState then refuses every action and onLiveEnded does
     * nothing more.
     */
    private var liveEnded = false

    /**
     * Compared with "type_host" to tell the host's screen from a listener's.
     */
    abstract fun getLiveType(): String
    /**
     * Called at the end of onViewCreated, after the shared buttons are wired and just before
     * EventBus registration.
     */
    abstract fun initView()
    abstract fun enterLiveRoom()
    /**
     * Called by onLiveEnded, at most once per fragment.
     */
    abstract fun exitLiveRoom()
    abstract fun getRoomId(): String?
    abstract override fun getPageName(): PageName

    override fun getPageTitle(): String? = sessionRecord?.room?.name

    /**
     * Also saves the new record through SessionManager; null clears the field without saving.
     */
    fun updateSessionRecord(record: SessionRecord?) {
        sessionRecord = record
        record?.let { SessionManager.saveSession(it) }
    }

    fun isFollowed(): Boolean = sessionRecord?.other?.isFollow == true

    /** Whether an event of room [roomId] and session type [type] is about this live room. */
    protected fun isThisRoom(roomId: String, type: Int) = roomId == sessionMsgViewModel.currentSid() && type == sessionType

    /**
     * Looks the view up on every call and throws through requireView when there is no view. The
     * getters below therefore work only between onViewCreated and onDestroyView.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById(id)
    val layHostInfo: View get() = find(R.id.layHostInfo)
    val tvAudioStatus: TextView get() = find(R.id.tvAudioStatus)
    val layHostComment: View get() = find(R.id.layHostComment)
    val layHostQuit: View get() = find(R.id.layHostQuit)
    val layIncome: View get() = find(R.id.layIncome)
    val layOnlineCount: View get() = find(R.id.layOnlineCount)
    val volumeProgressInHost: ProgressBar get() = find(R.id.volumeProgressInHost)
    val layFansBadge: View get() = find(R.id.layFansBadge)
    val layFansBadgeSetting: View get() = find(R.id.layFansBadgeSetting)
    val layHostInfoInAudience: View get() = find(R.id.layHostInfoInAudience)
    val layAudienceClose: View get() = find(R.id.layAudienceClose)
    val layAudienceComment: View get() = find(R.id.layAudienceComment)
    val volumeProgressInAudience: ProgressBar get() = find(R.id.volumeProgressInAudience)
    val tvOnlineCountInAudience: TextView get() = find(R.id.tvOnlineCountInAudience)
    val layFollow: View get() = find(R.id.layFollow)
    val avatarHost: AvatarView get() = find(R.id.avatarHost)
    val tvHostName: TextView get() = find(R.id.tvHostName)
    val tvHostUid: TextView get() = find(R.id.tvHostUid)
    val ivAudiencePost: View get() = find(R.id.ivAudiencePost)
    val tvFollow: View get() = find(R.id.tvFollow)
    val ivFollow: View get() = find(R.id.ivFollow)
    val layHostNickname: View get() = find(R.id.layHostNickname)
    val layGuard: AudioLiveTopUserLayout get() = find(R.id.layGuard)
    val ivLiveGift: View get() = find(R.id.ivLiveGift)
    val ivLiveReport: View get() = find(R.id.ivLiveReport)
    val ivLiveCall: View get() = find(R.id.ivLiveCall)
    val ivLiveBgm: View get() = find(R.id.ivLiveBgm)
    private val layLiveActions: View get() = find(R.id.layLiveActions)
    private val layLiveCommentInput: View get() = find(R.id.layLiveCommentInput)
    private val etLiveComment: EditText get() = find(R.id.etLiveComment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists, so onViewCreated and the getters that use the record see
        // the passed one.
        sessionRecord = arguments?.getParcelable("extra_session_record")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_live, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a record the sid becomes "UNKNOWN", and the room filters then compare events
        // against that string.
        val roomId = sessionRecord?.id ?: "UNKNOWN"
        sessionMsgViewModel.updateSid(roomId)
        sessionMsgViewModel.updateType(sessionType)
        // The message list is replaced on every view creation and receives this fragment's own
        // arguments. commitAllowingStateLoss does not throw if state was already saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.liveMsgContainer, SessionMsgFragment.newInstance(sessionType, arguments))
            .commitAllowingStateLoss()
        // The service syncs this room's messages from now on, those sent before one came in too.
        ChatNavigator.openLivePage(roomId)
        // If one's own part of the record has no channel id, no voice channel is joined.
        sessionRecord?.self?.channelId?.let { AudioChannelManager.joinChannel(requireContext(), roomId, it) }
        // The screen stays on while this view is shown.
        view.keepScreenOn = true
        updateRule(sessionRecord?.room?.desc ?: "")

        find<View>(R.id.tvLiveCommentSend).setOnClickListener { sendComment() }
        ivLiveGift.setOnClickListener { showGiftDialog() }
        ivLiveReport.setOnClickListener { showReportDialog() }
        // The host answers the listeners' calls; a listener (with a real profile) asks to go on air.
        ivLiveCall.setOnClickListener {
            // The host's dialog needs only the room. A listener's also gets whether the current
            // user has a real profile and their id, which is empty when unknown.
            if (getLiveType() == "type_host") {
                AudioLiveHostCallDialogFragment().apply { setAudioLiveId(roomId) }.showDialog(childFragmentManager)
            } else AudioLiveAudienceCallDialogFragment().apply {
                setAudioLiveId(roomId)
                setRealNameVerified(AppConfig.currentUser()?.real != null)
                setConnectingUid(AppConfig.currentUser()?.id ?: "")
            }.show(childFragmentManager, "call")
        }
        // initView runs before EventBus registration, so no event reaches the subclass's views
        // before they are set up.
        initView()
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // A null token removes every pending gift callback, so no delayed banner hide runs after
        // the view is gone.
        giftHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Whether the room can still be used: not ended, and the IM connection up (else comments
     * would not go out); with [showTip] the reason is shown.
     */
    fun checkLiveState(showTip: Boolean): Boolean {
        // The end of the live is checked first, so ended and offline at once shows the ended tip.
        // When both are fine it returns true with no tip.
        val tip = when {
            liveEnded -> "直播已结束"
            ChatNavigator.socketStatus?.connected != true -> "网络连接已断开，请稍后再试"
            else -> return true
        }
        if (showTip) ToastUtils.show(tip)
        return false
    }

    /**
     * Always shows the reason when it fails.
     */
    fun canInteract(): Boolean = checkLiveState(true)

    /** The action bar gives way to the comment input. */
    fun hideInteract() {
        layLiveActions.visibility = View.GONE
        layLiveCommentInput.visibility = View.VISIBLE
        etLiveComment.requestFocus()
    }

    private fun showInteract() {
        layLiveCommentInput.visibility = View.GONE
        layLiveActions.visibility = View.VISIBLE
        // Listeners get their comment button back; the host's stays hidden.
        layAudienceComment.visibility = if (getLiveType() == "type_host") View.GONE else View.VISIBLE
    }

    private fun sendComment() {
        // The field is cleared and the action bar comes back only when the comment went out.
        if (sendComment(etLiveComment.text.toString())) {
            etLiveComment.setText("")
            showInteract()
        }
    }

    /** Sends [comment] to the room; false when it is empty or the room can't be used. */
    fun sendComment(comment: String): Boolean {
        val text = comment.trim()
        // A blank comment such as "   " trims to empty and returns false before checkLiveState
        // runs, so no tip is shown for it.
        if (text.isEmpty() || !checkLiveState(true)) return false
        // Type 1 is the type the chat input uses for plain text. One's name and avatar here, the
        // current time and the null VIP flag go along.
        msgViewModel.sendMessage(requireContext(), 1, sessionSid, text, null, System.currentTimeMillis(),
            sessionExtra, liveTag, null)
        return true
    }

    fun showUserInfo(user: BaseUserInfo, isReal: Boolean) {
        // Anyone not real, or with an empty id, gets no reaction at all.
        if (isReal && user.id.isNotEmpty()) IMHelperActivity.launcher.openProfile(requireContext(), user.id)
    }

    fun updateRule(rule: String) {
        find<TextView>(R.id.tvLiveRule).text = rule
    }

    private fun showGiftDialog() {
        // Refuses, with a tip, when the room has ended or the connection is down.
        if (!canInteract()) return
        val self = AppConfig.currentUser()
        // The current user's id (empty if none) and gender (1 if unknown), with one's name and
        // avatar here, form the sender passed to the gift handler.
        val sender = EmbeddedSender(self?.id.orEmpty(), sessionSid, self?.gender ?: 1, sessionExtra)
        AudioLiveGiftDialogFragment().also {
            it.setAudioLiveId(sessionRecord?.id ?: "")
            it.setOnGiftSelectListener(GiftSelectHandler(it, this, sender))
        }.showDialog(childFragmentManager)
    }

    private fun showReportDialog() {
        val info = "违规信息"
        val content = "低俗色情"
        GSheetDialogFragment().also {
            it.setTitle("举报直播间")
            it.setOptions(listOf(info, content, "取消"))
            // Offers two reasons plus a cancel option. The callback gets both reason labels and
            // the room id.
            it.setOnOptionClickListener(ViolationReportCallback(info, content, sessionRecord?.id ?: ""))
        }.showDialog(childFragmentManager)
    }

    // Gifts show in two rows: layout 1 (layGiftSender) and layout 2 (layGiftSender2); the rest wait.
    private val giftHandler = Handler()
    /**
     * Gifts waiting for a free row, oldest first.
     */
    private val giftQueue = ArrayDeque<LiveGiftMessage>()
    /**
     * 0 means neither row is held; 1 or 2 names the row. The delayed hide releases it only if it
     * still names that row.
     */
    private var giftLayout = 0
    private var giftSending = false
    /**
     * Set while queued gifts wait, and cleared only when a drain empties the queue.
     */
    private var giftPending = false

    fun getGiftLayout(): Int = giftLayout
    fun setGiftLayout(layout: Int) {
        giftLayout = layout
    }
    fun setGiftSending(sending: Boolean) {
        giftSending = sending
    }
    fun setGiftPending(pending: Boolean) {
        giftPending = pending
        // Posting runs the drain after the current event handler finishes, not inside it.
        if (pending) giftHandler.post { showPendingGifts() }
    }
    /**
     * A row counts as busy while its container is visible; the delayed hide is what frees it.
     */
    fun isLayoutOneBusy(): Boolean = find<View>(R.id.layGiftSender).visibility == View.VISIBLE
    fun isLayoutTwoBusy(): Boolean = find<View>(R.id.layGiftSender2).visibility == View.VISIBLE

    fun queueGift(message: LiveGiftMessage) {
        giftQueue.addLast(message)
    }

    /** Shows [message] in layout 1 for three seconds. */
    fun showGift(message: LiveGiftMessage) = showGiftIn(1, message)

    /** A gift with an animation: no animation player here, it takes layout 1 like any other. */
    fun playGift(message: LiveGiftMessage) = showGiftIn(1, message)

    private fun showGiftIn(layout: Int, message: LiveGiftMessage) {
        // The four ids come in a fixed order: container, sender name, gift text and count. The
        // code below uses them by index.
        val ids = if (layout == 1) listOf(R.id.layGiftSender, R.id.tvGiftSender, R.id.tvTake, R.id.tvGiftSendCount)
            else listOf(R.id.layGiftSender2, R.id.tvGiftSender2, R.id.tvTake2, R.id.tvGiftSendCount2)
        ids.forEach { find<View>(it).visibility = View.VISIBLE }
        find<TextView>(ids[1]).text = message.sender.nickname
        find<TextView>(ids[2]).text = "送出 ${message.name}"
        // A count of 3 shows as "x3".
        find<TextView>(ids[3]).text = "x${message.count}"
        // After 3000 ms the row hides and is released if it is still the held one. Sending is then
        // cleared and queued gifts get the free row.
        giftHandler.postDelayed({
            // Skipped when the view is gone; onDestroyView also removes these callbacks.
            if (view == null) return@postDelayed
            find<View>(ids[0]).visibility = View.GONE
            if (giftLayout == layout) giftLayout = 0
            giftSending = false
            showPendingGifts()
        }, 3000)
    }

    private fun showPendingGifts() {
        if (view == null) return
        while (giftQueue.isNotEmpty()) {
            // Row 1 is tried before row 2. With both busy it returns, leaving the rest queued and
            // giftPending as it was, until a row's delayed hide drains again.
            val layout = if (!isLayoutOneBusy()) 1 else if (!isLayoutTwoBusy()) 2 else return
            showGiftIn(layout, giftQueue.removeFirst())
        }
        giftPending = false
    }

    /** A gift someone else sent in this room (one's own shows when it is picked). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLiveGift(event: LiveGiftEvent) {
        val gift = event.gift
        // Gifts from other rooms are ignored, and so are one's own, matched by sender uid.
        if (gift.roomId != sessionMsgViewModel.currentSid() || gift.sender.uid == AppConfig.currentUser()?.id) return
        // With row 1 free, the gift goes straight to UseLayoutOneAction. Otherwise it is queued
        // and a drain is posted, which may still use row 2.
        if (!isLayoutOneBusy()) UseLayoutOneAction(this, gift).invoke() else queueGift(gift).also { setGiftPending(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeShowDialog(event: ShowGiftDialogEvent) = showGiftDialog()

    /**
     * Shown whatever room the event is about, unlike the live-dialog event below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeShowDialog(event: ShowDialogEvent) = event.dialog.show(childFragmentManager, null)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeShowDialog(event: ShowLiveDialogEvent) {
        if (event.roomId == sessionMsgViewModel.currentSid()) event.dialog.show(childFragmentManager, null)
    }

    /** The fans badge of this room was reviewed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeBadgePassedEvent(event: RoomBadgeApprovedEvent) {
        if (event.roomId != sessionMsgViewModel.currentSid()) return
        // The toast says approved or not approved according to isApproved.
        ToastUtils.show("粉丝徽章「${event.badge.name}」" + if (event.isApproved) "已通过审核" else "未通过审核")
    }

    /** One's own fans badge in this room changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLiveBadgeUpdateEvent(event: LiveBadgeUpdateEvent) {
        if (!isThisRoom(event.roomId, event.sessionType)) return
        // Shown only for the current user; a missing level shows as 1.
        if (event.uid == AppConfig.currentUser()?.id) ToastUtils.show("粉丝徽章「${event.badgeName.orEmpty()}」升到${event.badgeLevel ?: 1}级")
    }

    /** One wears [UpdateMySelectedFansBadge.badge] in this room, or no badge again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUpdateMySelectedFansBadge(event: UpdateMySelectedFansBadge) {
        // Restoring the default passes a null badge id; the toast is left to FansBadgeManager's
        // callback.
        val id = if (event.isRestoreDefault) null else event.badge.id
        FansBadgeManager.wearFansBadge(id, sessionMsgViewModel.currentSid()) { ToastUtils.show("已佩戴") }
    }

    /** The comment input stays above the keyboard, and gives way to the action bar when it closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnSoftKeyboardHeightChanged(event: SoftKeyboardHeightChangedForLiveEvent) {
        // A shift of minus the keyboard height lifts the input: a height of 600 gives translationY
        // -600, and 0 puts it back.
        layLiveCommentInput.translationY = -event.height.toFloat()
        // A height of 0 means the keyboard closed, so a showing input gives way to the action bar.
        if (event.height == 0 && layLiveCommentInput.visibility == View.VISIBLE) showInteract()
    }

    /** The loudest voice in the channel shows in the volume bars. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUserVolume(event: ChannelVolumeEvent) {
        // Uses the largest volume among the reported speakers; an empty report sets both bars to
        // 0.
        val volume = event.info.maxOfOrNull { it.second.volume } ?: 0
        volumeProgressInHost.progress = volume
        volumeProgressInAudience.progress = volume
    }

    /**
     * Both avatar events rebuild a BaseUserInfo and open a profile only for a real user; an isReal
     * of null counts as false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeUserAvatarClick(event: UserAvatarClickEvent) =
        showUserInfo(BaseUserInfo(event.id, event.nickname, event.gender, event.avatar, event.isReal), event.isReal == true)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeGiftRankUserAvatarClick(event: GiftRankUserAvatarClickEvent) =
        showUserInfo(BaseUserInfo(event.id, event.nickname, event.gender, event.avatar, event.isReal), event.isReal == true)

    /**
     * Only a toast; the room is not marked ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeNetWorkLost(event: NetWorkLostEvent) = ToastUtils.show("网络连接已断开，请稍后再试")

    /** Back online, the service syncs what the room said meanwhile. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeNetWorkReconnect(event: NetWorkReconnectEvent) = ChatNavigator.openLivePage(sessionMsgViewModel.currentSid())

    /** Someone went on or off air in this room; one who is removed from it leaves. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChannelEvent(event: IMChannelActionMessage) {
        if (event.roomId != sessionMsgViewModel.currentSid()) return
        // Type 0 ends the live only when it names the current user. Types 2 and 4 toast who went
        // on or off air when that user is present. Other types are ignored.
        when (event.type) {
            0 -> if (event.uid == AppConfig.currentUser()?.id) onLiveEnded()
            2 -> event.acceptedUser?.let { ToastUtils.show("${it.nickname} 已连麦") }
            4 -> event.offUser?.let { ToastUtils.show("${it.nickname} 已下麦") }
        }
    }

    /** A long press on a comment: report it, or, for the host or an admin, delete it or mute its writer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeCommentClick(event: AudioLiveCommentClickEvent) {
        val info = "违规信息"
        val sex = "低俗色情"
        val ad = "广告骚扰"
        val delete = "删除评论"
        val ban = "禁言"
        // Managers are the host's screen, or a current user who is a live room admin.
        val manager = getLiveType() == "type_host" || AppConfig.currentUser()?.isLiveRoomAdmin() == true
        GSheetDialogFragment().also {
            it.setTitle(event.comment)
            // A listener sees three reasons and cancel, four options; a manager also gets delete
            // and mute, six in all.
            it.setOptions(listOf(info, sex, ad) + (if (manager) listOf(delete, ban) else emptyList()) + "取消")
            it.setOnOptionClickListener(CommentClickHandler(info, sex, ad, this, event, delete, ban))
        }.showDialog(childFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRoomStat(event: RoomStatEvent) {
        if (!isThisRoom(event.stat.roomId, event.stat.type)) return
        // The online count and income go to the host's labels, and the online count also goes to
        // the listeners' label. A rule in the stat replaces the shown one.
        find<TextView>(R.id.tvOnlineCount).text = "在线:${event.stat.onlineNum}"
        find<TextView>(R.id.tvIncome).text = "收入:${event.stat.incomeNum}"
        tvOnlineCountInAudience.text = "听众:${event.stat.onlineNum}"
        event.stat.rule?.let { updateRule(it) }
        // The top users and their count go to the guard row.
        layGuard.setGuardUsers(event.stat.topUsers, event.stat.topUserNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeDismissRoom(event: DismissRoomEvent) {
        // Dismissal of this room ends the live like a cut, but with no toast.
        if (isThisRoom(event.roomId, event.sessionType)) onLiveEnded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeCutLive(event: CutLiveEvent) = cutLive(event.roomId, event.sessionType, event.popup)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeCutLive(event: LiveCutEvent) = cutLive(event.roomId, event.sessionType, event.popup)

    /**
     * Both cut events land here; a popup text, when present, is shown before the live ends.
     */
    private fun cutLive(roomId: String, type: Int, popup: String?) {
        if (!isThisRoom(roomId, type)) return
        popup?.let { ToastUtils.show(it) }
        onLiveEnded()
    }

    private fun onLiveEnded() {
        // Guards against ending twice, since several events lead here.
        if (liveEnded) return
        liveEnded = true
        exitLiveRoom()
    }
}
