/*
 * Drives the live audio room screens under Robolectric. A host starts a room through the API, a
 * user's IM service is bound with connectIm, and IMActivity is built from the intent that
 * ChatNavigator.openAudioLive starts. Other users speak over raw sockets to StoreTesting.server's
 * IM server through sendOver, so their comments are stored before the screen opens. The assertions
 * read both the screen and the server's state: rooms, balances, reports and stored messages. Each
 * test ends by leaving the voice channel, closing its screens and destroying the IM service, in
 * that order.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.connectIm
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.shownRoomMessages
import club.zenvotor.im.protos.CommandMessage
import club.zenvotor.yiguan.im.ui.fragments.live.AudienceAudioLiveFragment
import club.zenvotor.yiguan.im.ui.fragments.live.BaseAudioLiveFragment
import club.zenvotor.yiguan.im.ui.fragments.live.HostAudioLiveFragment
import club.zenvotor.yiguan.library.im.packet.extended.TextRoomPacket
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.standin.live
import club.zenvotor.yiguan.standin.liveAdmin
import club.zenvotor.yiguan.standin.people
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.signInAs
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.waitUntil
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting.withText
import club.zenvotor.yiguan.ui.widgets.question.GSheetDialogFragment
import club.zenvotor.yiguan.ui.activities.WebViewActivity
import club.zenvotor.yiguan.ui.waitUntilShown
import io.belvinor.android.webview.hybrid.method.HybridDispatcher
import java.io.DataInputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import club.zenvotor.yiguan.AppDirections
import org.junit.Test
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveHostCallDialogFragment
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveSelectMoodDialogFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Live audio rooms (session type 5 in IMActivity) against the stand-in REST, IM and voice servers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioLiveRoomTest {
    /**
     * The Robolectric application, used as context and, through its shadow, as the queue of
     * activities started from it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Host [phone] starts a live room through the API; returns its id. */
    private fun startedRoom(phone: String, name: String): Pair<String, String> {
        // AppConfig is initialised before signing in, as every test here does before its first API
        // call.
        AppConfig.init(app)
        val host = signInAs(phone)
        // blockingFirst makes the start synchronous, so the room exists on the server before the
        // caller goes on.
        val room = Injection.provideAPIService().startLiveRoom(name, "", "", "", "").map(ResponseMapper()).blockingFirst()
        // First is the host's user id from signInAs, second the new room's id.
        return host to room.id
    }

    /** Host [hostPhone] starts a room named [name] and comments [comment]; then [listenerPhone] opens it: the room, IM and screen. */
    private fun listenerAfterHostsComment(hostPhone: String, name: String, comment: String, listenerPhone: String):
            Triple<String, ServiceController<IMService>, ActivityController<IMActivity>> {
        val (host, roomId) = startedRoom(hostPhone, name)
        // Read right after the host's sign-in, before signInAs(listenerPhone) replaces the current
        // token.
        val hostToken = AppConfig.getToken()!!
        // The host speaks on a socket of its own, closed by use once sendOver has read the
        // server's answer, so the comment is stored before the listener connects.
        Socket("127.0.0.1", StoreTesting.server.imServer!!.port).use { socket ->
            val reader = DataInputStream(socket.getInputStream())
            // The connection config goes first, so the comment that follows is sent as the host's
            // uid.
            sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = host, token = hostToken, deviceId = "live-host")))
            // The second argument is made unique per comment from its text.
            sendOver(socket, reader, TextRoomPacket(comment, "live-host-$comment", roomId, host, null, "主播", 1, 5, null, false, null))
        }
        // Only now does the listener sign in and bind IM, so the comment can reach the listener's
        // screen only after it opens.
        signInAs(listenerPhone)
        val service = connectIm(app)
        return Triple(roomId, service, openRoom(roomId))
    }

    /** The live room the user opens through ChatNavigator, as the list rows do (its host gets the host's screen). */
    private fun openRoom(roomId: String): ActivityController<IMActivity> {
        ChatNavigator.openAudioLive(app, roomId)
        // peekNextStartedActivity only looks at the queue; nextStartedActivity on the next line
        // takes the intent, and setup runs the activity through create to resume.
        waitUntil("the live room screen") { shadowOf(app).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    /** The screen goes, and with it its event subscriptions. */
    private fun close(screen: ActivityController<*>) = screen.pause().stop().destroy()

    /** Picks [option] in the sheet that [live] shows. */
    private fun pick(live: BaseAudioLiveFragment, option: String) {
        // The wait needs both the sheet and its view, since withText searches that view.
        waitUntil("the sheet") { live.childFragmentManager.fragments.any { it is GSheetDialogFragment && it.view != null } }
        // last takes the newest sheet if an earlier one is still held by the child fragment
        // manager.
        withText(live.childFragmentManager.fragments.last { it is GSheetDialogFragment }.requireView(), option)!!.performClick()
    }

    /** Long-presses the comment [text] in [list] and picks [option] for it. */
    private fun pickForComment(live: BaseAudioLiveFragment, list: RecyclerView, text: String, option: String) {
        // shownRoomMessages lays the list out, and its index is the adapter position, so the view
        // holder below is bound; the !! fails if the comment is not in the list.
        val position = shownRoomMessages(list).indexOfFirst { it.content == text }
        // The long-press goes to the comment's content text, not the whole row.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_room_content).performLongClick()
        pick(live, option)
    }

    @Test
    fun theHostStartsARoomFromTheStartScreenAndIsOnAir() {
        AppConfig.init(app)
        signInAs("13800012301")
        // Adds a diary under m-dawn-live, which the mood picker later lists.
        Injection.provideAPIService().addDiary(false, "m-dawn-live", null, "早", null, false, null, null, null, null, null, null, null).blockingFirst()
        val service = connectIm(app)
        // The start screen, as the yiguan://audioLive/start link opens it in the index nav host.
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The app theme is set before the navigation below inflates the start fragment's views.
        start.get().setTheme(R.style.AppTheme)
        val nav = NavHostFragment.create(R.navigation.nav_index)
        // commitNow attaches the nav host at once, so its navController is usable on the next
        // line.
        start.get().supportFragmentManager.beginTransaction().add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow()
        nav.navController.navigate(AppDirections.toStartAudioLive())
        // Runs the navigation's posted work, so the start fragment's views exist for findViewById.
        shadowOf(Looper.getMainLooper()).idle()
        start.get().findViewById<EditText>(R.id.etLiveName).setText("清晨电台")
        // The room is related to a mood picked in the mood picker.
        start.get().findViewById<View>(R.id.tvLiveMoods).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is the only child fragment of the fragment the nav host shows; single fails
        // if another one is open.
        val picker = nav.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as AudioLiveSelectMoodDialogFragment
        // moods lays the picker's list out on every call, because rows are created only in a
        // layout pass and the moods may arrive later.
        val moods = { picker.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) } }
        waitUntil("the moods") { (0 until moods().childCount).any { (moods().getChildAt(it) as TextView).text == "m-dawn-live" } }
        // The same layout pass gives the rows to search, and the row showing m-dawn-live is
        // clicked.
        moods().let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "m-dawn-live" }.performClick() }
        start.get().findViewById<View>(R.id.tvStartLive).performClick()
        // Starting opens IMActivity through the app context; the wait checks the intent's class
        // before it is taken.
        waitUntil("the host screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == IMActivity::class.java.name }
        // The room is found on the server by its name, and its relatedMids shows that the picked
        // mood was sent with the start.
        val room = StoreTesting.server.live.rooms.values.single { it.name == "清晨电台" }
        assertEquals(listOf("m-dawn-live"), room.relatedMids)
        val screen = Robolectric.buildActivity(IMActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The host's screen holds HostAudioLiveFragment in im_container; the cast fails otherwise.
        val host = screen.get().supportFragmentManager.findFragmentById(R.id.im_container) as HostAudioLiveFragment
        // The channel name is live_ followed by the room id, e.g. live_r1 for room r1.
        waitUntil("the voice channel") { AudioChannelManager.channelName == "live_${room.id}" }
        // The new room's income and listeners show, before anyone comes in.
        waitUntil("the room's counts") { screen.get().findViewById<TextView>(R.id.tvIncome).text.toString() == "收入:0" &&
            screen.get().findViewById<TextView>(R.id.tvOnlineCount).text.toString() == "在线:1" }
        // The host's call and music buttons open the co-host dialog and the music panel.
        host.ivLiveCall.performClick()
        // The dialog is a child fragment of the host fragment, while the music panel is found by
        // tag in the activity's manager.
        waitUntil("the call dialog") { host.childFragmentManager.fragments.any { it is AudioLiveHostCallDialogFragment } }
        host.ivLiveBgm.performClick()
        waitUntil("the music panel") { screen.get().supportFragmentManager.findFragmentByTag("live_bgm") != null }
        // The voice channel is left before the screens close, and the IM service is destroyed
        // last.
        AudioChannelManager.leaveChannel()
        close(screen)
        close(start)
        service.destroy()
    }

    @Test
    fun aListenerSeesTheHostsCommentAndComments() {
        val (_, service, screen) = listenerAfterHostsComment("13800012302", "晚安故事", "大家好", "13800012303")
        val live = screen.get()
        // A listener gets the audience fragment, not the host's.
        assertTrue(live.supportFragmentManager.findFragmentById(R.id.im_container) is AudienceAudioLiveFragment)
        val messages = live.findViewById<RecyclerView>(R.id.recycler_view)
        // The host's comment was stored before this screen opened.
        waitUntil("the host's comment") { shownRoomMessages(messages).any { it.content == "大家好" } }

        live.findViewById<View>(R.id.layAudienceComment).performClick()
        live.findViewById<EditText>(R.id.etLiveComment).setText("晚上好")
        live.findViewById<View>(R.id.tvLiveCommentSend).performClick()
        // sendSuccess comes only with the server's answer, so the wait covers the round trip.
        waitUntil("the comment sent") { shownRoomMessages(messages).any { it.content == "晚上好" && it.status == MsgStatus.sendSuccess } }

        // While on air with the host, closing is refused.
        LiveConnectManager.connectStatus = LiveConnectStatus.CONNECTING
        live.findViewById<View>(R.id.layAudienceClose).performClick()
        // The refusal shows the tip as a toast, and the activity keeps running.
        assertEquals(app.getString(R.string.live_connect_close_live_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(live.isFinishing)
        // Reset to IDLE, since LiveConnectManager's state outlives this test.
        LiveConnectManager.connectStatus = LiveConnectStatus.IDLE
        AudioChannelManager.leaveChannel()
        close(screen)
        service.destroy()
    }

    @Test
    fun aGiftFromTheDialogReachesTheHostsIncomeAndShows() {
        val (_, roomId) = startedRoom("13800012304", "周末点歌")
        val listener = signInAs("13800012305")
        // A balance of 5, from which the gift is paid: after one gift worth 1 it is 4.
        StoreTesting.server.people.balances[listener] = 5
        val service = connectIm(app)
        val screen = openRoom(roomId)
        val live = screen.get()

        live.findViewById<View>(R.id.ivLiveGift).performClick()
        // The gift dialog is a child fragment of one of the activity's fragments; the wait holds
        // until its gift list has 3 gifts.
        waitUntil("the gifts") { live.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstOrNull { it.view?.findViewById<RecyclerView>(R.id.rvLiveGifts)?.adapter?.itemCount == 3 } != null }
        // The first fragment whose view holds the gift list is the dialog clicked in below.
        val dialog = live.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it.view?.findViewById<RecyclerView>(R.id.rvLiveGifts) != null }.requireView()
        val gifts = dialog.findViewById<RecyclerView>(R.id.rvLiveGifts)
        gifts.measure(0, 0)
        // Lays the gift list out at 1080x400 so that position 0 has a bound view holder.
        gifts.layout(0, 0, 1080, 400)
        gifts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.tvSendGift).performClick()

        // The sender bar shows the first gift's name.
        waitUntil("the gift shown") { live.findViewById<View>(R.id.layGiftSender).visibility == View.VISIBLE }
        assertEquals("送出 花", live.findViewById<TextView>(R.id.tvTake).text.toString())
        // One gift adds 1 to the room's income, on screen and on the server, and takes 1 from the
        // balance: 5 - 1 = 4.
        waitUntil("the income") { live.findViewById<TextView>(R.id.tvIncome).text.toString() == "收入:1" }
        assertEquals(1, StoreTesting.server.live.rooms[roomId]!!.income)
        assertEquals(4, StoreTesting.server.people.balances[listener])
        AudioChannelManager.leaveChannel()
        close(screen)
        service.destroy()
    }

    @Test
    fun aListenerReportsTheRoomAndTheHostsComment() {
        val (roomId, service, screen) = listenerAfterHostsComment("13800012306", "深夜电台", "加我私聊", "13800012307")
        val live = screen.get().supportFragmentManager.findFragmentById(R.id.im_container) as AudienceAudioLiveFragment
        val messages = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the host's comment") { shownRoomMessages(messages).any { it.content == "加我私聊" } }
        // The lv of the host's comment as it sits in the list, expected again on the comment's
        // report.
        val lv = shownRoomMessages(messages).first { it.content == "加我私聊" }.lvStr.toLong()

        // The room itself is reported from the report button's sheet, with no lv.
        live.ivLiveReport.performClick()
        pick(live, "违规信息")
        waitUntil("the room reported") { ShadowToast.getTextOfLatestToast() == "举报成功" }
        pickForComment(live, messages, "加我私聊", "广告骚扰")
        // Each of this room's reports as a reason and lv pair, in the server's stored order.
        val reports = { StoreTesting.server.liveAdmin.reports.filter { it.roomId == roomId }.map { it.reason to it.lv } }
        waitUntil("the comment reported") { reports().size == 2 }
        // The room report carries a null lv, and the comment report carries the comment's lv.
        assertEquals(listOf("违规信息" to null, "广告骚扰" to lv), reports())
        AudioChannelManager.leaveChannel()
        close(screen)
        service.destroy()
    }

    @Test
    fun theHostDeletesAListenersCommentAndMutesThem() {
        val (_, roomId) = startedRoom("13800012308", "午后闲谈")
        val listener = signInAs("13800012309")
        // The listener joins the room through the API before any comment is sent.
        Injection.provideAPIService().joinLiveRoom(roomId).blockingFirst()
        // This socket is not closed by use, since the listener speaks again after being muted; it
        // is closed near the end.
        val socket = Socket("127.0.0.1", StoreTesting.server.imServer!!.port)
        val reader = DataInputStream(socket.getInputStream())
        sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = listener, token = AppConfig.getToken()!!, deviceId = "live-listener")))
        // Each comment's id is made from its text, e.g. live-listener-刷屏广告.
        val comment = { text: String -> TextRoomPacket(text, "live-listener-$text", roomId, listener, null, "听众", 1, 5, null, false, null) }
        sendOver(socket, reader, comment("刷屏广告"))
        sendOver(socket, reader, comment("再刷一次"))
        // The host signs back in, so the IM service and the screen below are the host's.
        signInAs("13800012308")
        val service = connectIm(app)
        val screen = openRoom(roomId)
        val live = screen.get().supportFragmentManager.findFragmentById(R.id.im_container) as HostAudioLiveFragment
        val messages = screen.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Both listener comments contain 刷, so a count of 2 means both are shown.
        waitUntil("the listener's comments") { shownRoomMessages(messages).count { it.content.orEmpty().contains("刷") } == 2 }

        // Deleting removes the comment from the host's list.
        pickForComment(live, messages, "刷屏广告", "删除评论")
        waitUntil("the comment deleted") { shownRoomMessages(messages).none { it.content == "刷屏广告" } }
        // Muting posts a notice to the room ending in 已被主播禁言.
        pickForComment(live, messages, "再刷一次", "禁言")
        waitUntil("the room told") { shownRoomMessages(messages).any { it.content.orEmpty().endsWith("已被主播禁言") } }
        // The muted listener's comments are refused.
        sendOver(socket, reader, comment("还能说话吗"))
        // Reads the room's stored LIVE messages from 0; none may hold the muted listener's text.
        assertTrue(StoreTesting.server.imServer!!.storedAbove(CommandMessage.Type.LIVE, roomId, 0)
            .none { it.roomCommand.textMsg.text == "还能说话吗" })
        socket.close()
        AudioChannelManager.leaveChannel()
        close(screen)
        service.destroy()
    }

    @Test
    fun aRoomStartedUnderAMoodShowsOnThatMoodsPage() {
        AppConfig.init(app)
        signInAs("13800012310")
        val api = Injection.provideAPIService()
        api.addDiary(false, "m-stars-live", null, "满天星", null, false, null, null, null, null, null, null, null).blockingFirst()
        // The room is started under mood m-stars-live with 星空 as a field, which the mood page is
        // expected to show.
        api.startLiveRoom("观星夜谈", "", "星空", "m-stars-live", "").blockingFirst()
        // Live rooms are on, as the start sets them from the boot's beta list; the mood page opens from a page's link.
        AppConfig.setLiveRoomBeta(true)
        // A plain activity is the opener, so WebViewActivity's intent lands in its shadow's queue.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.launch(opener as Context, "https://page.example/moods")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup()
        (shadowOf(web.get().findViewById<WebView>(R.id.webView)).getJavascriptInterface("JikeHybrid") as HybridDispatcher)
            .nativeDispatch("""{"type":"process_scheme","payload":{"url":"yiguan://mood/detail?id=m-stars-live"},"callbackId":""}""")
        // The mood page shows the room's 星空, and no toast was raised on the way.
        waitUntilShown(web.get().window.decorView, "星空")
        assertNull(ShadowToast.getTextOfLatestToast())
        close(web)
    }
}
