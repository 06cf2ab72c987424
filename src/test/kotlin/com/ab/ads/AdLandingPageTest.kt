/*
 * Robolectric tests of a video ad's landing page whose policy never autoplays and lets the user
 * control playback. videoLanding() opens the ad from a plain host activity the way a click does,
 * takes the intent Robolectric recorded as started, and builds ABAdWebActivity from it. Each test
 * then checks the video_play button, which must be visible while the video waits for a tap and
 * invisible once tapped.
 */
package com.ab.ads

import android.app.Activity
import android.app.Application
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.VideoView
import club.zenvotor.yiguan.R
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy
import com.ab.ads.abnativead.ABAdWebActivity
import com.ab.ads.entity.WebIntentData
import com.ab.ads.util.WebAdLauncher
import com.adbright.commonlib.utils.ContextUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdLandingPageTest {

    /** The landing page of a video ad, opened as the ad's click opens it. */
    private fun videoLanding(policy: ABAdNativeVideoPolicy): ActivityController<ABAdWebActivity> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ContextUtil.init(host)
        WebAdLauncher.openWebAd(host, WebIntentData().apply {
            SetLandingUrl("http://127.0.0.1:1/landing")
            SetVideoUrl("http://127.0.0.1:1/ad.mp4")
            SetVideoPolicy(policy)
        })
        // Robolectric records rather than launches started activities, so nextStartedActivity
        // takes the intent openWebAd sent; both URLs point at port 1 on the loopback address, so
        // nothing real loads.
        return Robolectric.buildActivity(ABAdWebActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    private val policy = ABAdNativeVideoPolicy().apply {
        autoPlayPolicy = ABAdNativeVideoPolicy.AutoPlayPolicy.Never
        userControlEnable = true
    }

    @Test
    fun aVideoThatWaitsForTheUserStartsAtItsFirstTapOnEachPage() {
        // two pages, each with its own video: a tap on one does not decide what the other's does
        for (page in listOf(videoLanding(policy).get(), videoLanding(policy).get())) {
            val play = page.requireViewById<View>(R.id.video_play)
            assertEquals(View.VISIBLE, play.visibility)
            play.performClick()
            assertEquals(View.INVISIBLE, play.visibility)
        }
    }

    @Test
    fun aVideoWatchedToItsEndStillWaitsForATapWhenThePageComesBack() {
        val page = videoLanding(policy)
        val play = page.get().requireViewById<View>(R.id.video_play)
        play.performClick()
        val player = MediaPlayer()
        // No video loads, so the shadow VideoView's prepared listener is called by hand with a
        // fresh MediaPlayer, and then that player's completion listener, to act out a playback
        // reaching its end.
        shadowOf(page.get().requireViewById<VideoView>(R.id.ab_video_view)).onPreparedListener.onPrepared(player)
        shadowOf(player).invokeCompletionListener()
        assertEquals(View.VISIBLE, play.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        // Leaving and returning to the page is acted out as pause, stop, restart, start and
        // resume, in the order Android runs them.
        page.pause().stop().restart().start().resume()
        assertEquals(View.VISIBLE, play.visibility)
    }
}
