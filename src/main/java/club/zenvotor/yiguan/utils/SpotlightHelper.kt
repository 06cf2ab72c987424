/*
 * Shows one-time guide tips, a spotlight overlay on the profile screen, and short-lived notices
 * over layout views. One-time tips read a PrefsHelper Boolean key and set it once shown, so each
 * appears only while that key is unset. Notices use the alpha of notiView as their state: 0 means
 * hidden and free to show, and exactly 1 means shown and ready to auto-hide. postDelayedOnMain
 * schedules each hide on an Rx timer. The object shares the current spotlight, the call-notice
 * animator and allowDismiss across calls. Every click runs the caller's callback and then reports
 * the view to SensorsDataAutoTrackHelper.
 */
package club.zenvotor.yiguan.utils

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.TimeUnit

object SpotlightHelper {

    /**
     * Holds the spotlight across calls so that a new profile spotlight and dismissCurrent can
     * reach it. SpotlightDismissListener sets it back to null.
     */
    private var spotlight: com.takusemba.spotlight.e? = null

    /**
     * Only showCallNotice stores its animator here, so resetSpotlightView cancels only the
     * call-notice fade-in.
     */
    private var pendingAnimator: android.view.ViewPropertyAnimator? = null

    /**
     * showProfileSpotlight sets this to false, and nothing in this object sets it back to true.
     */
    private var allowDismiss = true

    /**
     * Returns true whenever a spotlight is held, even when allowDismiss kept it open, so callers
     * can treat the event as consumed. Returns false only when no spotlight is held.
     */
    fun dismissCurrent(): Boolean {
        if (spotlight != null) {
            if (allowDismiss) {
                spotlight?.aIZ()
                spotlight = null
            }
            return true
        }
        return false
    }

    fun showEditDiaryTip(laySpotlight: View, onClick: (() -> Unit)?) {
        val activity = laySpotlight.context as FragmentActivity
        // The key is written at the end of this block, so the tip shows at most once while the
        // preference persists.
        if (!PrefsHelper.getBoolean(activity.applicationContext, "spotlight_edit_diary_real", false)) {
            val tvHint = laySpotlight.findViewById<View>(R.id.notiView)
            // The whole layout is hidden after 2000 ms, whether or not the hint was tapped.
            postDelayedOnMain(activity, { hideEditDiaryView(laySpotlight) }, 2000L)
            tvHint.translationX = 0f
            // The hint starts 10dp below its rest position; the animation slides it up to 0 while
            // fading it in to alpha 1.
            tvHint.translationY = 0f + DisplayUtils.dp2px(10).toFloat()
            tvHint.animate().alpha(1f).translationY(0f).start()
            tvHint.setOnClickListener { onEditDiaryTipClick(laySpotlight, onClick, it) }
            PrefsHelper.putBoolean(activity.applicationContext, "spotlight_edit_diary_real", true)
        }
    }

    private fun hideEditDiaryView(laySpotlight: View) {
        laySpotlight.visibility = View.GONE
    }

    private fun onEditDiaryTipClick(laySpotlight: View, onClick: (() -> Unit)?, view: View) {
        laySpotlight.visibility = View.GONE
        onClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showFlashCardTip(laySpotlight: View, onClick: (() -> Unit)?) {
        val activity = laySpotlight.context as FragmentActivity
        // Same flow as showEditDiaryTip, under its own preference key.
        if (!PrefsHelper.getBoolean(activity.applicationContext, "spotlight_edit_flash_card", false)) {
            val tvHint = laySpotlight.findViewById<View>(R.id.notiView)
            postDelayedOnMain(activity, { hideFlashCardView(laySpotlight) }, 2000L)
            tvHint.translationX = 0f
            tvHint.translationY = 0f + DisplayUtils.dp2px(10).toFloat()
            tvHint.animate().alpha(1f).translationY(0f).start()
            tvHint.setOnClickListener { onFlashCardTipClick(laySpotlight, onClick, it) }
            PrefsHelper.putBoolean(activity.applicationContext, "spotlight_edit_flash_card", true)
        }
    }

    private fun hideFlashCardView(laySpotlight: View) {
        laySpotlight.visibility = View.GONE
    }

    private fun onFlashCardTipClick(laySpotlight: View, onClick: (() -> Unit)?, view: View) {
        laySpotlight.visibility = View.GONE
        onClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showProfileSpotlight(activity: FragmentActivity, anchor: View, firstX: Float, firstY: Float, onEnd: (() -> Unit)?) {
        // allowDismiss is cleared before the realSwitch check, so even when this tip was shown
        // before, dismissCurrent keeps every later spotlight open.
        val realSwitch = PrefsHelper.getBoolean(anchor.context, "spotlight_profile_real_switch", false)
        // 此后 dismissCurrent 不再关闭当前 spotlight
        allowDismiss = false
        if (realSwitch) return
        val conTipView = LayoutInflater.from(anchor.context).inflate(R.layout.spotlight_profile_real_switch, null)
        val tvHint = conTipView.findViewById<View>(R.id.notiView)
        val tipClickView = conTipView.findViewById<View>(R.id.tipClickView)
        val tvContent = conTipView.findViewById<TextView>(R.id.tvContent)
        val spanBuilder = SpannableBuilder()
        spanBuilder.append("你可以切换查看")
        spanBuilder.appendSpan("个人主页", ForegroundColorSpan(DisplayUtils.getColor(R.color.color_ffc460)))
        spanBuilder.append("啦~\n点击试试看吧")
        tvContent.text = spanBuilder
        val spotlightLocal = com.takusemba.spotlight.e.M(activity)
        // aIZ is called on any spotlight still held before the field is replaced by the new one.
        spotlight?.aIZ()
        spotlight = spotlightLocal

        // The target carries conTipView and is placed at (firstX, firstY). The 100f argument and
        // the other builder calls are passed as they stand.
        val targetView = com.takusemba.spotlight.b.b_2.a_2(activity)
            .dr(conTipView)
            .B(firstX, firstY)
            .a(com.takusemba.spotlight.a.a_2(100.0f))
            .aJj()
        spotlightLocal.nX(R.color.c99000000).bg(100L).c(DecelerateInterpolator(2.0f))
            .a(targetView).ep(false)
            .a(SpotlightDismissListener(onEnd))
        spotlightLocal.start()

        // The hint rests 20dp above firstY and starts 10dp lower than that. For example, with
        // firstY = 500 and 1dp = 3px, finalValue = 440 and the start is 470.
        val finalValue = firstY - DisplayUtils.dp2px(20)
        tvHint.translationY = finalValue + DisplayUtils.dp2px(10).toFloat()
        tvHint.animate().alpha(1f).translationY(finalValue).start()
        // A tap acts on this local spotlight instance, not on the shared field.
        tipClickView.setOnClickListener { onProfileSpotlightClick(tvHint, spotlightLocal, it) }
        PrefsHelper.putBoolean(activity.applicationContext, "spotlight_profile_real_switch", true)
    }

    private fun onProfileSpotlightClick(tvHint: View, spotlight: com.takusemba.spotlight.e, view: View) {
        tvHint.animate().alpha(0f).start()
        spotlight.aIY()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun showCallNotice(laySpotlight: View, isIncomingCall: Boolean, onClick: (() -> Unit)?) {
        val activity = laySpotlight.context as FragmentActivity
        val notiView = laySpotlight.findViewById<View>(R.id.notiView)
        val tvContent = laySpotlight.findViewById<TextView>(R.id.tvContent)
        // The text is updated even while the notice is visible; only the fade-in and the timer are
        // skipped in that case.
        tvContent.text = if (isIncomingCall) "有电话来啦~" else "主播接听你的电话啦~"
        // A notice that is mid-fade or fully shown returns here, so a repeat call never stacks
        // timers.
        if (notiView.alpha != 0f) return
        // The hide runs at 4000 ms, after the 1000 ms fade-in. It is skipped if the alpha has been
        // reset since.
        postDelayedOnMain(activity, { autoHideCallNotice(notiView) }, 4000L)
        val alpha = notiView.animate().alpha(1f)
        alpha.duration = 1000L
        alpha.start()
        pendingAnimator = alpha
        notiView.setOnClickListener { onCallNoticeClick(onClick, it) }
    }

    private fun autoHideCallNotice(notiView: View) {
        // Skips when the alpha isn't exactly 1, for example after resetSpotlightView set it to 0.
        if (notiView.alpha != 1f) return
        notiView.animate().alpha(0f).setDuration(1000L).start()
    }

    private fun onCallNoticeClick(onClick: (() -> Unit)?, view: View) {
        onClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun resetSpotlightView(laySpotlight: View) {
        val notiView = laySpotlight.findViewById<View>(R.id.notiView)
        // Cancelling before setting the alpha stops a running fade-in from overwriting the 0.
        pendingAnimator?.cancel()
        notiView.alpha = 0f
    }

    /**
     * Same alpha-gated flow as showCallNotice, but with caller text, 300 ms fades and a 5000 ms
     * auto-hide. Its animator isn't stored, so resetSpotlightView can't cancel it.
     */
    fun showNotification(laySpotlight: View, notiText: String, onClick: (() -> Unit)? = null) {
        val activity = laySpotlight.context as FragmentActivity
        val notiView = laySpotlight.findViewById<View>(R.id.notiView)
        val tvContent = laySpotlight.findViewById<TextView>(R.id.tvContent)
        tvContent.text = notiText
        if (notiView.alpha != 0f) return
        postDelayedOnMain(activity, { autoHideNotification(notiView) }, 5000L)
        val alpha = notiView.animate().alpha(1f)
        alpha.duration = 300L
        alpha.start()
        notiView.setOnClickListener { onNotificationClick(onClick, it) }
    }

    private fun autoHideNotification(notiView: View) {
        if (notiView.alpha != 1f) return
        notiView.animate().alpha(0f).setDuration(300L).start()
    }

    private fun onNotificationClick(onClick: (() -> Unit)?, view: View) {
        onClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Like showNotification, but it leaves whatever text tvContent already holds.
     */
    fun showHintNotice(laySpotlight: View, onClick: (() -> Unit)? = null) {
        val activity = laySpotlight.context as FragmentActivity
        val notiView = laySpotlight.findViewById<View>(R.id.notiView)
        if (notiView.alpha != 0f) return
        postDelayedOnMain(activity, { autoHideHintNotice(notiView) }, 5000L)
        val alpha = notiView.animate().alpha(1f)
        alpha.duration = 300L
        alpha.start()
        notiView.setOnClickListener { onHintNoticeClick(onClick, it) }
    }

    private fun autoHideHintNotice(notiView: View) {
        if (notiView.alpha != 1f) return
        notiView.animate().alpha(0f).setDuration(300L).start()
    }

    private fun onHintNoticeClick(onClick: (() -> Unit)?, view: View) {
        onClick?.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // 延迟 delay 毫秒后执行 runnable，订阅随 activity 的生命周期释放
    private fun postDelayedOnMain(activity: FragmentActivity, runnable: Runnable, delay: Long) {
        // The timer emits once after delay; observeOnMain delivers it on the main thread so the
        // runnable can touch views. Errors are only printed.
        val disposable = io.reactivex.Observable.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .subscribe({ run(runnable, it) }, { it.printStackTrace() })
        LifecycleUtils.bindLifecycle(disposable, activity)
    }

    /**
     * The timer's tick value is ignored.
     */
    private fun run(runnable: Runnable, tick: Long) {
        runnable.run()
    }

    /**
     * St sets the shared spotlight field to null without checking which instance ended, then runs
     * onEnd.
     */
    private class SpotlightDismissListener(private val onEnd: (() -> Unit)?) : com.takusemba.spotlight.c {
        override fun St() {
            spotlight = null
            onEnd?.invoke()
        }

        /**
         * Nothing needs doing when the overlay starts.
         */
        override fun onStarted() {}
    }
}
