/*
 * Splash screen that plays a one-shot animated WebP and then a timed sequence of view animations.
 * 6.2 seconds after the view is created, it opens IndexActivity and finishes the host activity.
 * Tapping actionStart does the same early and cancels the pending timer. Both paths store false
 * under key_new_user first, and autoAdvance keeps the posted Runnable so the tap can remove it.
 */
package club.zenvotor.yiguan.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import butterknife.OnClick
import butterknife.OnTouch

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.utils.DisplayUtils

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.fragment_start.*

class StartFragment : GBaseFragment() {
    private var autoAdvance: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startSplashAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick(R.id.actionStart)
    fun onActionStartClick() {
        // Removing the posted Runnable stops the timer from opening IndexActivity a second time
        // after a tap.
        autoAdvance?.let { actionStart.removeCallbacks(it) }
        val ctx = context
        if (ctx != null) {
            PrefsHelper.putBoolean(ctx, "key_new_user", false)
            startActivity(Intent(ctx, IndexActivity::class.java))
        }
        activity?.finish()
    }

    @OnTouch(R.id.actionStart)
    fun onActionStartTouch(view: View, event: MotionEvent): Boolean {
        // Each touch event shrinks the button by 0.1, clamped so it never goes below 0.9.
        if (actionStart.scaleX <= 0.9f) {
            actionStart.scaleX = 0.9f
            actionStart.scaleY = 0.9f
        } else {
            actionStart.scaleX -= 0.1f
            actionStart.scaleY -= 0.1f
        }
        // On release the scale springs back to 1 with an overshoot.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            actionStart.animate()
                    .setStartDelay(0)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setInterpolator(OvershootInterpolator())
                    .start()
        }
        // Returning false leaves the event unconsumed, so the view still delivers the click to
        // onActionStartClick.
        return false
    }

    private fun startSplashAnimation() {
        Glide.with(this)
                .load(R.drawable.splash_noloop_30f)
                .into(AnimatedWebpTarget(splash, 1))

        // Times are from view creation: the title fades out over 3.0 to 4.0 s and slides 40dp down
        // from 3.6 s.
        title.animate()
                .setStartDelay(3000)
                .setDuration(1000)
                .alpha(0f)
                .start()
        title.animate()
                .setStartDelay(3600)
                .setDuration(400)
                .translationY(DisplayUtils.dp2px(40f).toFloat())
                .start()

        splash.animate()
                .setStartDelay(3900)
                .setDuration(2400)
                .translationY(DisplayUtils.dp2px(136f).toFloat())
                .start()

        // startText begins 100dp above its place and slides back while fading in from 5.0 to 5.8
        // s, after splash starts moving down at 3.9 s.
        startText.translationY = -DisplayUtils.dp2px(100f).toFloat()
        startText.animate()
                .setStartDelay(5000)
                .setDuration(800)
                .alpha(1f)
                .translationY(0f)
                .start()

        val advance = Runnable {
            val ctx = context
            if (ctx != null) {
                PrefsHelper.putBoolean(ctx, "key_new_user", false)
                startActivity(Intent(ctx, IndexActivity::class.java))
            }
            activity?.finish()
        }
        autoAdvance = advance
        // It is posted on actionStart so that onActionStartClick can cancel it through the same
        // view.
        actionStart.postDelayed(advance, 6200)
    }
}
