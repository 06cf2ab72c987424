/*
 * Runs the listener side of an audio live room. initView hides host-only controls, shows the
 * audience controls, fills them from sessionRecord and wires their clicks. It also schedules a
 * follow-tip dialog through the shared handler. Following, from the button or the tip, goes
 * through enterLiveRoom: it drops the pending tip, records the follow, may send a room message and
 * starts a chain of animations that ends by resizing the host card and layGuard. The close button
 * picks a path based on LiveConnectManager.connectStatus. Every exit path ends in leaveLiveRoom
 * or, for minimize, in finishing the activity directly.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.fragment.app.Fragment

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Host
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.events.LiveRoomRuleChangeEvent
import club.zenvotor.yiguan.im.models.BaseUserInfo
import club.zenvotor.yiguan.im.ui.AudioLiveAudienceEndActivity
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveFollowTipDialogFragment
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveSelfDiaryDialogFragment
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealFollowAction
import club.zenvotor.yiguan.services.AnalyticsService
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment
import club.zenvotor.yiguan.utils.DisplayUtils

import com.ralrero.onecan.proto.ContentType
import com.ralrero.onecan.proto.PageName
import com.ralrero.onecan.proto.PlayEventType

import io.belvinor.android.sdk.ktx.view.setSize

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 观众端听播
 */
class AudienceAudioLiveFragment : BaseAudioLiveFragment() {

    /**
     * Bound to the looper of the thread that builds the fragment; it holds only the delayed follow
     * tip, so enterLiveRoom and onDestroyView can drop it with removeCallbacksAndMessages(null).
     */
    private val handler = Handler()
    /**
     * Runs 30 s after initView; the isAdded check skips the dialog if the fragment was detached in
     * the meantime.
     */
    private val followRunnable: () -> Unit = {
        if (isAdded) {
            AudioLiveFollowTipDialogFragment().also {
                it.setHost(sessionRecord?.other)
                // Following from the tip goes through the same enterLiveRoom path as the follow
                // button.
                it.setOnFollowListener { enterLiveRoom() }
                it.setOnProfileListener {
                    // Without a host the profile click does nothing.
                    val user = sessionRecord?.other ?: return@setOnProfileListener
                    showUserInfo(
                        BaseUserInfo(
                            user.uid ?: "",
                            user.nickname,
                            user.gender ?: 0,
                            user.avatar,
                            true
                        ), true
                    )
                }
            }.showDialog(fragmentManager)
        }
    }

    /**
     * Returned by getLiveType as this fragment's role string.
     */
    private val audienceType: String = "type_audience"

    override fun getLiveType(): String {
        return audienceType
    }

    override fun initView() {
        // Tracks the play START event; the matching END event is tracked only when the user picks
        // "退出直播" in showCloseDialog.
        Tracker.from(this).event("audio_live_play")
            .applyAppAddInfo { setPlayEventType(PlayEventType.START) }.track()
        // Host-only views are hidden here and the audience counterparts are shown below, because
        // the base fragment's layout carries both sets.
        layHostInfo.visibility = View.INVISIBLE
        tvAudioStatus.visibility = View.GONE
        layHostComment.visibility = View.GONE
        layHostQuit.visibility = View.GONE
        layIncome.visibility = View.GONE
        layOnlineCount.visibility = View.GONE
        volumeProgressInHost.visibility = View.GONE
        layFansBadge.visibility = View.GONE
        layFansBadgeSetting.visibility = View.GONE

        layHostInfoInAudience.visibility = View.VISIBLE
        layAudienceClose.visibility = View.VISIBLE
        layAudienceComment.visibility = View.VISIBLE
        volumeProgressInAudience.visibility = View.VISIBLE
        tvOnlineCountInAudience.visibility = View.VISIBLE
        // The follow button appears only when the host is not followed yet.
        layFollow.visibility = if (isFollowed()) View.GONE else View.VISIBLE

        // The audience volume bar starts at 10.
        volumeProgressInAudience.progress = 10
        avatarHost.bind(
            sessionRecord?.other?.avatar?.displayUrl,
            sessionRecord?.other?.gender,
            sessionRecord?.other?.nickname
        )
        tvHostName.text = sessionRecord?.other?.nickname ?: ""
        // A room number of 12 shows "听众:12"; without a room it shows just "听众:".
        tvOnlineCountInAudience.text = "听众:" + (sessionRecord?.room?.number ?: "")
        tvHostUid.text = "UID:" + (sessionRecord?.other?.unencryptedUId ?: "")

        layFollow.setOnClickListener {
            Tracker.from(this).clickEvent("live_follow_user_click")
                .applyContent {
                    setContentId(sessionRecord?.other?.uid ?: "")
                    setContentType(ContentType.USER)
                }.track()

            enterLiveRoom()
        }

        avatarHost.setOnClickListener {
            sessionRecord?.other?.also { user ->
                Tracker.from(this).clickEvent("live_view_user_click")
                    .applyContent {
                        setContentId(user.uid)
                        setContentType(ContentType.USER)
                    }.track()
                showUserInfo(
                    BaseUserInfo(
                        user.uid ?: "",
                        user.nickname,
                        user.gender ?: 0,
                        user.avatar,
                        true
                    ), true
                )
            }
        }

        layAudienceClose.setOnClickListener {
            Tracker.from(this).clickEvent("live_close_btn_click")
                .track()

            // With CONNECTING the room cannot be left and a toast explains why. With WAITING the
            // pending request must be cancelled first. Any other status goes straight to the close
            // dialog.
            when (LiveConnectManager.connectStatus) {
                LiveConnectStatus.CONNECTING -> {
                    // 连接中无法直接退房
                    ToastUtils.show(getString(R.string.live_connect_close_live_tip))
                }
                LiveConnectStatus.WAITING -> {
                    showWaitingCloseDialog()
                }
                else -> showCloseDialog()
            }
        }

        layAudienceComment.setOnClickListener {
            if (!canInteract()) {
                return@setOnClickListener
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout while the input is
            // open.
            hideInteract()
            layAudienceComment.visibility = View.INVISIBLE
        }

        ivAudiencePost.setOnClickListener {
            val fm = fragmentManager
            // Once the fragment manager has saved its state, a dialog transaction can no longer be
            // committed, so the click is ignored.
            if (fm != null && fm.isStateSaved) {
                return@setOnClickListener
            }

            if (!canInteract()) {
                return@setOnClickListener
            }

            Tracker.from(this).clickEvent("live_chat_btn_click")
                .track()
            AudioLiveSelfDiaryDialogFragment().also {
                it.setAudioLiveId(sessionRecord?.id ?: "")
                it.show(childFragmentManager, "tag_diary_panel")
            }
        }

        // Example: host not followed and the tip not skipped, so the dialog appears 30000 ms later
        // unless enterLiveRoom or onDestroyView clears the handler first.
        if (!isFollowed() && !ChatNavigator.shouldSkipFollowTip()) {
            handler.postDelayed(followRunnable, 30000L)
        }
    }

    override fun enterLiveRoom() {
        // A null token removes every pending callback, which cancels the follow tip.
        handler.removeCallbacksAndMessages(null)
        SessionManager.setSessionPinned(sessionRecord?.id ?: "", 5, true)
        // Pinning, the follow action and the animation all run whether or not the live check below
        // passes.
        RealStore.dispatch(RealFollowAction(sessionRecord?.other?.uid ?: ""))
        playFollowAnimation()

        // Only when checkLiveState(false) passes is the host, serialized to JSON with Gson, sent
        // as the content of a room message.
        if (checkLiveState(false)) {
            sessionRecord?.other?.also { user ->
                val content = Injection.provideGson().toJson(user)
                msgViewModel.sendMessage(
                    requireContext(),
                    27,
                    sessionSid,
                    content,
                    null,
                    0,
                    sessionExtra,
                    liveTag,
                    null
                )
            }
        }
    }

    /**
     * Timeline: tvFollow shrinks away and ivFollow grows in over 0–400 ms. At 900 ms layFollow
     * fades out over 200 ms. Then the host card width animates for 200 ms.
     */
    private fun playFollowAnimation() {
        // Scales from full size to zero around the view's centre.
        val followAnimation = ScaleAnimation(
            1.0f,
            0.0f,
            1.0f,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        followAnimation.duration = 400L
        followAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // clearAnimation keeps the finished animation from staying attached to the now
                // hidden view.
                tvFollow.visibility = View.GONE
                tvFollow.clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        tvFollow.startAnimation(followAnimation)

        // The mirror image of the animation above, growing ivFollow from zero to full size over
        // the same 400 ms.
        val ivFollowAnimation = ScaleAnimation(
            0.0f,
            1.0f,
            0.0f,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        ivFollowAnimation.duration = 400L
        ivFollow.startAnimation(ivFollowAnimation)
        ivFollow.visibility = View.VISIBLE

        // This fires 500 ms after both scale animations end.
        Handler().postDelayed({
            hideFollowLayout()
        }, 900)
    }

    private fun hideFollowLayout() {
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 200L
        animation.setAnimationListener(FollowAnimationListener(this))
        layFollow.startAnimation(animation)
    }

    /**
     * Receives the fragment explicitly because the nested class cannot reach its members
     * otherwise. When the fade ends it hides layFollow and shrinks the host card to fit the
     * nickname.
     */
    private class FollowAnimationListener(val fragment: AudienceAudioLiveFragment) :
        Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            fragment.layFollow.visibility = View.GONE
            fragment.layFollow.clearAnimation()


            // Example: a card 300 px wide, a nickname 120 px wide and 50 dp equal to 150 px at
            // density 3 animate from 300 to 270 px.
            val animator = ValueAnimator.ofFloat(
                fragment.layHostInfoInAudience.width.toFloat(),
                (fragment.layHostNickname.width
                        + DisplayUtils.dp2px(50)).toFloat()
            )
            animator.duration = 200L
            animator.addUpdateListener {
                // Each frame writes the current value into the card's width.
                updateHostInfoWidth(fragment, it)
            }
            animator.addListener(WidthResetListener(fragment))
            animator.start()
        }

        override fun onAnimationStart(animation: Animation?) {

        }

        private class WidthResetListener(val fragment: AudienceAudioLiveFragment) :
            Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                fragment.layHostInfoInAudience
                    .clearAnimation()
                // Gives layGuard the screen width left beside the resized card. Example: 1080 px
                // screen, card width 270 px and 31 dp equal to 93 px at density 3 leave 717 px.
                fragment.layGuard
                    .setRemainingWidth(
                        DisplayUtils.getScreenWidth() -
                                fragment.layHostInfoInAudience.layoutParams.width - DisplayUtils.dp2px(31)
                    )
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        }

        companion object {
            private fun updateHostInfoWidth(
                fragment: AudienceAudioLiveFragment,
                animator: ValueAnimator
            ) {
                // animatedValue is a Float because the animator was built with ofFloat; toInt
                // truncates it to whole pixels.
                fragment.layHostInfoInAudience.setSize(width = (animator.animatedValue as Float).toInt())
            }
        }
    }

    /**
     * Offers minimize, exit or cancel. "手滑了" matches no branch, so nothing runs for it here.
     */
    private fun showCloseDialog() {
        GSheetDialogFragment().also { dialog ->
            dialog.setTitle("退出直播间将无法收听直播，确认退出吗？")
            dialog.setOptions(listOf("最小化", "退出直播", "手滑了"))
            dialog.setOnOptionClickListener { _, tag ->
                if (tag == "最小化") {
                    Tracker.from(this).clickEvent("live_minimize_click")
                        .track()

                    //保存最小化状态，并退出
                    AnalyticsService.saveMinimized(sessionRecord?.id ?: "",
                        BaseUserInfo(
                            sessionRecord?.other?.uid ?: "",
                            sessionRecord?.other?.nickname ?: "",
                            sessionRecord?.other?.gender ?: 0,
                            sessionRecord?.other?.avatar
                        )

                    )
                    // Minimizing saves the room id and host info, then finishes the activity
                    // without calling leaveLiveRoom.
                    dialog.activity?.finish()
                } else if (tag == "退出直播") {
                    Tracker.from(this).event("audio_live_play")
                        .applyContent {
                            setContentId(sessionRecord?.room?.id ?: "")
                            setContentType(ContentType.AUDIO_LIVE)
                        }.applyAppAddInfo {
                            setPlayEventType(PlayEventType.END)
                        }.track()

                    Tracker.from(this).clickEvent("live_close_click")
                        .track()
                    // false means the end screen is not shown after leaving.
                    leaveLiveRoom(false)
                }
            }
        }.showDialog(childFragmentManager)
    }

    private fun showWaitingCloseDialog() {
        GSheetDialogFragment().also { dialog ->
            dialog.setTitle("你已申请与主播连线，现在退出或最小化直播间将取消申请")
            dialog.setOptions(listOf("确认退出", "我再想想"))
            dialog.setOnOptionClickListener { _, tag ->
                if (tag == "确认退出") {
                    // Withdraws the connection request and resets the status to IDLE in the
                    // callback. showCloseDialog is called right after the request is issued, not
                    // from that callback.
                    LiveConnectManager.clientEndConnect(sessionRecord?.id ?: "") {
                        LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
                    }
                    showCloseDialog()
                }
            }
        }.showDialog(childFragmentManager)
    }

    override fun exitLiveRoom() {
        // This exit path opens the end screen after leaving.
        leaveLiveRoom(true)
    }

    fun leaveLiveRoom(showEndActivity: Boolean = false) {
        // Reported even when the fragment is already detached, before the isAdded check.
        AnalyticsService.onLeaveChannel()
        if (!isAdded) {
            return
        }
        sessionMsgViewModel.leaveLiveRoom(requireContext()) {
            // The callback can arrive after the fragment is detached, when requireActivity would
            // throw, so the check is repeated.
            if (!isAdded) {
                return@leaveLiveRoom
            }
            if (showEndActivity) {
                val user = sessionRecord?.other
                AudioLiveAudienceEndActivity.navigateTo(
                    requireActivity(),
                    Host(
                        user?.avatar ?: Photo(),
                        user?.gender ?: 1,
                        user?.uid ?: "",
                        isFollowed() || layFollow.visibility != View.VISIBLE,
                        user?.nickname ?: ""
                    ),
                    coverUrl ?: sessionRecord?.background?.url ?: "",
                    sessionRecord?.room?.id ?: ""
                )
            }
            // The activity is finished whether or not the end screen was opened.
            requireActivity().finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRuleChange(event: LiveRoomRuleChangeEvent) {
        // Applies a rule change only when both the room id and the session type match this room.
        if (event.roomId == sessionMsgViewModel.currentSid() && event.sessionType == sessionType) {
            updateRule(event.rule)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending follow tip so it cannot fire after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun getPageName(): PageName = PageName.AUDIO_LIVE_DETAIL_AUDIENCE

    override fun getRoomId(): String? {
        return sessionRecord?.room?.id
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments unchanged.
         */
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = AudienceAudioLiveFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
