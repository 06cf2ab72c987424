package club.zenvotor.yiguan.im.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.ui.fragments.live.HostAudioLiveFragment
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.live
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.screen
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.withText
import club.zenvotor.yiguan.utils.DeepLinker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A host starts a live audio room from its link (the index app, with its navigation) and goes on air. */
@RunWith(RobolectricTestRunner::class)
class StartAudioLiveTest {
    @Test
    fun theHostStartsALiveFromTheLinkAndGoesOnAir() {
        signInAs("13800012301")
        val indexScreen = Robolectric.buildActivity(IndexActivity::class.java).setup()
        val index = indexScreen.get()
        DeepLinker.openDeepLink(index, "yiguan://audioLive/start")
        waitUntil("the start screen") { withText(screen(index), "开始直播") != null }
        screen(index).findViewById<EditText>(R.id.etLiveName).setText("午夜电台")
        withText(screen(index), "开始直播")!!.performClick()

        var started: Intent? = null
        waitUntil("the host screen") { started = shadowOf(index).nextStartedActivity; started != null }
        val room = StoreTesting.server.live.rooms.values.single { it.name == "午夜电台" }
        val liveScreen = Robolectric.buildActivity(IMActivity::class.java, started).setup()
        val live = liveScreen.get()
        assertTrue(live.supportFragmentManager.findFragmentById(R.id.im_container) is HostAudioLiveFragment)
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.layHostQuit).visibility)
        waitUntil("the voice channel") { AudioChannelManager.channelName == "live_${room.id}" }
        AudioChannelManager.leaveChannel()
        // The screens go, and with them their event subscriptions (the index's would take later tests' kick-offs).
        listOf(liveScreen, indexScreen).forEach { it.pause().stop().destroy() }
    }
}
