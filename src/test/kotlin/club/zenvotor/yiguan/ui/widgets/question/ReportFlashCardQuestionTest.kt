/*
 * Posts a flash chat as a signed-in user through the app's API service and reads the list back to
 * get that card. It then answers the card's report dialog twice in a bare FragmentActivity, first
 * with row 2 and then with row 0. The server's reports are polled until one for the card appears.
 * The card must hold exactly one report with the expected reason, so only one of the two answers
 * may have sent anything.
 */
package club.zenvotor.yiguan.ui.widgets.question

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.flashCardReports
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The flash card's report question: "think again" sends nothing, a reason goes to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportFlashCardQuestionTest {

    private fun answer(activity: FragmentActivity, card: FlashCard, index: Int) {
        // The card is handed to the fragment before show, and idling the main looper lets the
        // dialog appear so ShadowDialog can return it as the latest one.
        ReportFlashCardQuestionFragment().apply { setFlashCard(card) }.show(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // A click on the row's own view from the adapter stands in for a tap, and the idle after
        // it runs whatever work the click posts.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFlashCardIsReportedUnlessTheUserThinksAgain() {
        val server = StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800007721")
        Injection.provideAPIService().postFlashChat("hello", null, null, "Ann", null, null, null, null, null, null, null, null, "3", null, false, false)
            .blockingFirst()
        val card = Injection.provideAPIService().flashChatList.blockingFirst().data!!.first { it.text == "hello" }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)

        answer(activity, card, 2)
        answer(activity, card, 0)
        val deadline = System.currentTimeMillis() + 10_000
        // The report arrives asynchronously, so the server is polled every 20 ms; the assertion
        // fails the test once ten seconds pass without it.
        while (server.flashCardReports().none { it.first == card.id }) {
            assertTrue("the report in time", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
        assertEquals(listOf(card.id to "强烈的性暗示"), server.flashCardReports().filter { it.first == card.id })
    }
}
