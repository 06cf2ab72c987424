/*
 * Tests the listener's request to go on air. openCallDialog signs in as a new host to start a
 * room, then signs in as a new listener. It saves that listener as the app's user, sets their
 * balance on the test server and joins the room. It then shows AudioLiveAudienceCallDialogFragment
 * for that room and returns once the dialog shows the balance. One test applies with a balance of
 * 150, sees the waiting state and the server's queue entry, then cancels. The other applies with
 * 30 and gets the recharge dialog, with the queue left empty. Each test signs in with its own pair
 * of numbers.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.live
import club.zenvotor.yiguan.standin.people
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A listener in a live room asks the host to go on air with them from the call dialog. */
@RunWith(RobolectricTestRunner::class)
class AudioLiveCallDialogTest {
    /**
     * Runs queued main-looper work, then checks; up to 300 rounds with 25 ms sleeps, about 7.5 s
     * in all, before failing with "timed out".
     */
    private fun idleUntil(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /** A room of a new host, joined by a new listener with [balance]; the listener's dialog on it. */
    private fun openCallDialog(hostPhone: String, listenerPhone: String, balance: Int): Triple<AppCompatActivity, String, String> {
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        // Order matters: the room is started under the host's token, and everything after the next
        // signIn runs as the listener.
        signIn(hostPhone)
        val room = api.startLiveRoom("深夜热线", "", "", "", "").map(ResponseMapper()).blockingFirst()
        signIn(listenerPhone)
        // The listener's server-side id, looked up from the token signIn just stored.
        val listener = server.userIdOf(AppConfig.getToken()!!)!!
        AppConfig.saveUser(User(listener, 1, "20", null, listenerPhone, lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        // The dialog's balance and the server's check both come from this entry.
        server.people.balances[listener] = balance
        api.joinLiveRoom(room.id).map(ResponseMapper()).blockingFirst()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Grants RECORD_AUDIO through the application's shadow, so any check of that permission in
        // the dialog finds it granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AudioLiveAudienceCallDialogFragment().apply {
            setAudioLiveId(room.id)
            setRealNameVerified(true)
        }.show(activity.supportFragmentManager, "call")
        // Waits for the exact text "余额：" followed by the balance, which also proves the dialog's
        // view and its data are loaded.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("call")?.view?.findViewById<TextView>(R.id.tvBalance)?.text == "余额：$balance" }
        return Triple(activity, room.id, listener)
    }

    /**
     * Throws if the "call" dialog is no longer attached.
     */
    private fun AppCompatActivity.callView(id: Int): TextView =
        supportFragmentManager.findFragmentByTag("call")!!.requireView().findViewById(id)

    @Test
    fun aListenerWithEnoughBalanceJoinsTheHostsCallQueue() {
        val (activity, roomId, listener) = openCallDialog("13800000311", "13800000312", 150)
        activity.callView(R.id.tvApplyConnect).performClick()
        // The waiting tip becomes visible only after the request has gone through.
        idleUntil { activity.callView(R.id.tvWaitingTip).visibility == View.VISIBLE }
        assertTrue(activity.callView(R.id.tvWaitingTip).text.startsWith("申请中"))
        // The room's waiting map must hold the listener's id among its values.
        assertTrue(StoreTesting.server.live.rooms[roomId]!!.waiting.containsValue(listener))

        // Cancelling takes the request back.
        activity.callView(R.id.tvCancelWait).performClick()
        // After cancelling, the apply button shows again.
        idleUntil { activity.callView(R.id.tvApplyConnect).visibility == View.VISIBLE }
        assertFalse(StoreTesting.server.live.rooms[roomId]!!.waiting.containsValue(listener))
    }

    @Test
    fun aListenerShortOfBalanceIsOfferedARechargeInstead() {
        val (activity, roomId, _) = openCallDialog("13800000313", "13800000314", 30)
        activity.callView(R.id.tvApplyConnect).performClick()
        // The recharge dialog is found by its tag; isAdded confirms it was shown.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("AudioLiveRechargeDialogFragment")?.isAdded == true }
        // A short balance keeps the request from reaching the server's queue.
        assertTrue(StoreTesting.server.live.rooms[roomId]!!.waiting.isEmpty())
    }
}
