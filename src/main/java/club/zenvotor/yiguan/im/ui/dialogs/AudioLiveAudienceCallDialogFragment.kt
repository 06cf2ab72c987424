/*
 * Drives the audience side of a mic connection in an audio live room: applying, waiting in the
 * queue, being connected and leaving. On view creation it reads the shared
 * LiveConnectManager.connectStatus to pick the first layout, then observes permission state,
 * waiting count and balance from two fragment-scoped view models. The user's clicks, EventBus room
 * events and a one-second handler timer all write back to the shared connectStatus and
 * connectStartTime, so this dialog and LiveConnectManager must agree on them. The setters have to
 * run before the view is created, because onCreateView and onViewCreated already read audioLiveId
 * and connectUser.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.LiveConnectPermissionState
import club.zenvotor.yiguan.data.net.model.UserBalance
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.ConnectTargetUser
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.events.LiveConnectStateEvent
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.messages.IMChannelActionMessage
import club.zenvotor.yiguan.im.redux.LiveConnectPermissionStateAction
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveConnectViewModel
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.DurationFormatter
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.self.redux.RefreshSelfAction
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.CustomTipDialog
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.im.utils.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Used only by the timer, to log when the connection time limit ends a call.
 */
private val logger = Logger("AudioLiveAudienceCallDialog")

/**
 * 描述：语音房中听众端 连麦弹框
 */
class AudioLiveAudienceCallDialogFragment : GDialogFragment() {

    // Checked first in onTvApplyConnectClick, before the audio permission and the balance; while
    // it is false, every apply attempt only shows the real-name tip.
    private var realNameVerified: Boolean = false
    private var audioLiveId = ""
    // Compared with the accepted and removed user uids of channel messages, to decide whether this
    // dialog moves to connecting or back to idle.
    private var connectingUid = ""

    // Scoped to this fragment through ViewModelProviders.of(this) and created lazily on first use
    // in onViewCreated.
    private val connectViewModel: AudioLiveConnectViewModel by lazy {
        ViewModelProviders.of(this).get(AudioLiveConnectViewModel::class.java)
    }

    private val selfViewModel: SelfViewModel by lazy {
        ViewModelProviders.of(this).get(SelfViewModel::class.java)
    }

    // Supplies the avatar and nickname for the connecting layout and the payload of the avatar
    // click event; when it is null, both are skipped.
    private var connectUser: ConnectTargetUser? = null
    // Cached from the latest UserBalance; until the first value arrives it stays 0, so any apply
    // attempt opens the recharge dialog.
    private var balance: Int = 0
    private var hasCharged: Boolean = true

    fun setAudioLiveId(audioLiveId: String) {
        this.audioLiveId = audioLiveId
    }

    fun setRealNameVerified(verified: Boolean) {
        this.realNameVerified = verified
    }

    fun setConnectingUid(uid: String) {
        this.connectingUid = uid
    }

    fun setConnectUser(user: ConnectTargetUser?) {
        this.connectUser = user
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each new view asks for fresh connect permission for this room and fresh self data before
        // inflating.
        AppStore.dispatch(LiveConnectPermissionStateAction(audioLiveId))
        SelfStore.dispatch(RefreshSelfAction())
        setDialogCancelable(false)
        return inflater.inflate(R.layout.fragment_audio_live_audience_call_dialog, container, false)
    }

    override fun getStyle(): Int {
        return DialogFragment.STYLE_NO_FRAME
    }

    override fun getAnimationStyle(): Int {
        return R.style.dialog_fragment_animation_style
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the outside area dismisses the dialog and reports the click to the analytics
        // helper.
        view.findViewById<View>(R.id.outside).setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // WAITING shows the apply-in-progress views with a count of 1, which updateWaitingTip
        // turns into 0, so only the plain applying text appears; a connecting status shows the
        // connecting layout and restarts the timer; any other status keeps the inflated layout.
        val status = LiveConnectManager.connectStatus
        if (status == LiveConnectStatus.WAITING) {
            updateApplyViews(true, 1)
        } else if (status.isConnecting()) {
            val layConnecting = view.findViewById<ConstraintLayout>(R.id.layConnecting)
            layConnecting.visibility = View.VISIBLE

            val layWaitingConnect = view.findViewById<ConstraintLayout>(R.id.layWaitingConnect)
            layWaitingConnect.visibility = View.GONE

            showConnectingState()
            connectUser?.let {
                val avatar = view.findViewById<AvatarView>(R.id.avatar)
                avatar.bind(it.avatar?.displayUrl, it.gender, it.nickName)

                val tvNickName = view.findViewById<TextView>(R.id.tvNickName)
                tvNickName.text = it.nickName
            }
        }

        // All three observers are bound to the fragment's own lifecycle, passed as this.
        connectViewModel.liveConnectPerState(audioLiveId).observe(this, Observer {
            onPermissionStateChanged(it)
        })

        connectViewModel.waitingNumber.observe(this, Observer {
            onWaitingCountChanged(it)
        })

        selfViewModel.userBalance.observe(this, Observer {
            onBalanceChanged(it)
        })
    }

    /** 连麦权限改变 **/
    private fun onPermissionStateChanged(connectPerState: LiveConnectPermissionState) {
        // While connected, permission changes are ignored so that the connecting layout is not
        // replaced by the waiting or closed views.
        val status = LiveConnectManager.connectStatus
        if (!status.isConnecting()) {
            updateConnectVisibility(connectPerState.allowConnect)
        }
    }

    /** 等待中各级个数发生变化 **/
    private fun onWaitingCountChanged(it: Int) {
        // One is subtracted before display, so a reported 3 shows "2 others applying" and a
        // reported 1 shows only the plain applying text.
        updateWaitingTip(it - 1)
    }

    /** 余额发生变化 **/
    private fun onBalanceChanged(it: UserBalance) {
        // The update is skipped while the fragment is not attached, so requireView is not called
        // then.
        if (isAdded) {
            balance = it.balance
            hasCharged = it.hasCharged
            val tvBalance = requireView().findViewById<TextView>(R.id.tvBalance)
            tvBalance.text = "余额：${balance}"
        }
    }

    private fun showConnectingState() {
        val layConnecting = requireView().findViewById<ConstraintLayout>(R.id.layConnecting)
        layConnecting.visibility = View.VISIBLE
        val layWaitingConnect = requireView().findViewById<ConstraintLayout>(R.id.layWaitingConnect)
        layWaitingConnect.visibility = View.GONE
        connectUser?.let {
            val avatar = requireView().findViewById<AvatarView>(R.id.avatar)
            avatar.bind(it.avatar?.displayUrl, it.gender, it.nickName)

            val tvNickName = requireView().findViewById<TextView>(R.id.tvNickName)
            tvNickName.text = it.nickName
        }
        // The field is set to the time elapsed since the shared start timestamp, not to a
        // timestamp; for a connection accepted 65 s ago it becomes 65000, and the first tick shows
        // 66000. Pending ticks are removed first so that a second call does not start a second
        // timer chain.
        connectStartTime = System.currentTimeMillis() - LiveConnectManager.connectStartTime
        handler.removeCallbacks(timerRunnable)
        timerRunnable.run()
    }

    // The shell icon, balance and waiting layout appear together when connecting is allowed; the
    // closed notice is their inverse.
    private fun updateConnectVisibility(isAllow: Boolean) {
        requireView().findViewById<ImageView>(R.id.ivShell).visibility =
            (if (isAllow) View.VISIBLE else View.GONE)
        requireView().findViewById<TextView>(R.id.tvBalance).visibility =
            (if (isAllow) View.VISIBLE else View.GONE)
        requireView().findViewById<ConstraintLayout>(R.id.layWaitingConnect).visibility =
            (if (isAllow) View.VISIBLE else View.GONE)
        requireView().findViewById<TextView>(R.id.tvPermissionClosed).visibility =
            (if (isAllow) View.GONE else View.VISIBLE)
    }

    @OnClick(R.id.tvCloseConnect)
    fun onTvCloseConnectClick() {
        // The callback may arrive after dismissal, hence the isAdded check; it switches the
        // channel back to audience and clears the local state.
        LiveConnectManager.leaveWithTimeLIMIT(audioLiveId) {
            if (isAdded) {
                AudioChannelManager.changeToAudience(true)
                resetToIdle()
            }
        }
    }

    // Besides the views, this zeroes the shared start time so that the next acceptance records a
    // fresh one, and cancels every pending timer tick.
    private fun resetToIdle() {
        LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
        requireView().findViewById<ConstraintLayout>(R.id.layConnecting).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.layWaitingConnect).visibility = View.VISIBLE
        updateApplyViews(false)
        LiveConnectManager.connectStartTime = 0
        handler.removeCallbacksAndMessages(null)
    }

    @OnClick(R.id.tvQuestion)
    fun onTvQuestionClick() {
        CustomTipDialog().apply {
            setTitle(this@AudioLiveAudienceCallDialogFragment.getString(R.string.live_connect_audience_tip_title))
            setContent(this@AudioLiveAudienceCallDialogFragment.getString(R.string.live_connect_audience_tip_content))
        }.showDialog(fragmentManager)
    }

    @OnClick(R.id.tvApplyConnect)
    fun onTvApplyConnectClick() {
        // The checks run in order: real-name verification, then the RECORD_AUDIO permission, then
        // the balance inside startApplyConnect. startApplyConnect runs at once if the permission
        // is granted, otherwise from the request callback.
        if (!realNameVerified) {
            CustomTipDialog().apply {
                setTitle(this@AudioLiveAudienceCallDialogFragment.getString(R.string.live_connect_audience_real_tip_title))
                setContent(this@AudioLiveAudienceCallDialogFragment.getString(R.string.live_connect_audience_real_tip_content))
            }.showDialog(fragmentManager)
            return
        }

        val requestRecordAudioPermission =
            PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (requestRecordAudioPermission != PermissionChecker.PERMISSION_GRANTED) {
            AudioChannelManager.requestRecordPermission(this,"电话亭功能需要使用录音权限，未授予权限时将无法使用电话亭功能。"){
                startApplyConnect()
            }
        } else {
            startApplyConnect()
        }
    }

    private fun startApplyConnect() {
        Tracker.from(requireActivity())
            .event("live_application_call_click")
            .applyContent {
                // The selection is tracked before branching with the same 100 threshold, so both
                // outcomes are logged; for example, a balance of 99 records "0" and opens the
                // recharge dialog.
                setSelection(if (balance >= 100) "1" else "0")
            }.track()
        if (balance >= 100) {
            // The waitingNum in the response fills the tip, and updateApplyViews moves the shared
            // status to WAITING.
            LiveConnectManager.applyConnect(audioLiveId) {
                if (isAdded) {
                    updateApplyViews(true, it.waitingNum)
                }
            }
        } else {
            AudioLiveRechargeDialogFragment().apply {
                setBalance(this@AudioLiveAudienceCallDialogFragment.balance)
                setHasCharged(this@AudioLiveAudienceCallDialogFragment.hasCharged)
            }.showDialog(fragmentManager)
        }
    }

    @OnClick(R.id.tvCancelWait)
    fun onTvCancelWaitClick() {
        // Once the manager calls back, the dialog returns to the apply button and the IDLE status.
        LiveConnectManager.clientEndConnect(audioLiveId) {
            if (isAdded) {
                updateApplyViews(false)
            }
        }
    }

    @OnClick(R.id.avatar)
    fun onAvatarClick() {
        // Nothing is posted when connectUser is null.
        connectUser?.let {
            EventBus.getDefault()
                .post(UserAvatarClickEvent(it.uId, it.nickName, it.gender, it.avatar, it.isReal))
        }
    }

    // Besides toggling between the apply button and the waiting tip with its cancel button, this
    // method writes the shared status to WAITING or IDLE. applyNum is read only when isApplying is
    // true; each caller that passes false relies on the default.
    private fun updateApplyViews(isApplying: Boolean, applyNum: Int = 0) {
        requireView().findViewById<TextView>(R.id.tvApplyConnect).visibility = if (isApplying) View.GONE
        else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvWaitingTip).visibility = if (isApplying) View.VISIBLE
        else View.GONE
        requireView().findViewById<TextView>(R.id.tvCancelWait).visibility = if (isApplying) View.VISIBLE
        else View.GONE

        if (isApplying) {
            updateWaitingTip(applyNum - 1)
            LiveConnectManager.connectStatus = LiveConnectStatus.WAITING
        } else {
            LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
        }
    }

    // Elapsed milliseconds of the current connection, seeded by showConnectingState and advanced
    // by timerRunnable.
    private var connectStartTime = 0L
    private val handler: Handler = Handler()
    // Each run adds one second, shows the time and schedules itself one second later. For example,
    // 299000 becomes 300000, which is still shown and rescheduled, and the next run reaches 301000
    // and ends the call. The run stops without rescheduling once the fragment is detached.
    private val timerRunnable = object : Runnable {
        override fun run() {
            if (!isAdded) return
            connectStartTime += 1000
            // Connection time is limited to 5 minutes
            if (connectStartTime <= 300000L) {
                val tvOnlineCountInAudience = requireView().findViewById<TextView>(R.id.tvOnlineCountInAudience)
                tvOnlineCountInAudience.text = DurationFormatter.formatDuration(connectStartTime)
                handler.postDelayed(this, 1000)
            } else {
                logger.i("LIVE_CONTENT_TIME_LIMIT 时间到啦~ AudioLiveAudienceCallDialogFragment")
                AudioChannelManager.changeToAudience(true)
                resetToIdle()
            }
        }
    }

    // The pink count is appended only when at least one other applicant is reported; 0 or a
    // negative value leaves only the applying text.
    private fun updateWaitingTip(applyNum: Int) {
        val tvWaitingTip = requireView().findViewById<TextView>(R.id.tvWaitingTip)
        tvWaitingTip.text = SpannableBuilder().apply {
            append("申请中")
            if (applyNum >= 1) {
                append("，当前还有")
                appendSpan(applyNum.toString(), ForegroundColorSpan(DisplayUtils.getColor(R.color.pink)))
                append("个人也在申请连线")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLiveConnectStateEvent(liveConnectStateEvent: LiveConnectStateEvent) {
        // Events for other rooms are ignored. When not connected, the open flag toggles the views
        // and any application on display is reset to idle.
        if (liveConnectStateEvent.roomId == audioLiveId) {
            val status = LiveConnectManager.connectStatus
            if (!status.isConnecting()) {
                updateConnectVisibility(liveConnectStateEvent.isOpen)
                updateApplyViews(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeChannelEvent(channelActionMessage: IMChannelActionMessage) {
        // On acceptance of this user, self data is refreshed and an existing start time is kept,
        // so the timer continues instead of restarting. Only a zero start time is replaced with
        // now.
        when (channelActionMessage.type) {
            // a user was accepted onto the mic
            2 -> {
                //房间 & 连麦user & 连麦room id === now
                if (channelActionMessage.roomId == audioLiveId && connectingUid == channelActionMessage.acceptedUser?.uid) {
                    SelfStore.dispatch(RefreshSelfAction())
                    if (LiveConnectManager.connectStartTime == 0L) {
                        LiveConnectManager.connectStartTime = System.currentTimeMillis()
                    }
                    LiveConnectManager.connectStatus = LiveConnectStatus.CONNECTING
                    showConnectingState()
                }
            }
            // a user left the mic
            4 -> {
                // Removal of this user only resets to idle; unlike the time-limit path, it does
                // not call changeToAudience here.
                if (channelActionMessage.roomId == audioLiveId && connectingUid == channelActionMessage.offUser?.uid) {
                    resetToIdle()
                }
            }
        }
    }

    override fun onStart() {
        // Events are received only between onStart and onStop; events posted while stopped are not
        // delivered to this dialog.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears pending timer ticks so that no run touches a view that has been destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
