package club.zenvotor.yiguan.ui.audiolive

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.people
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.waitUntilShown
import club.zenvotor.yiguan.utils.DeepLinker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The live ranking, opened from a link: a host who got a gift heads the daily tab. */
@RunWith(RobolectricTestRunner::class)
class LiveRankingTest {
    @Test
    fun aHostWhoGotAGiftShowsInTheDailyRanking() {
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        signIn("13800000301")
        api.postRealProfile("晚风电台", null, null, null, null, null, null).blockingFirst()
        val room = api.startLiveRoom("夜谈", "", "", "", "").map(ResponseMapper()).blockingFirst()

        signIn("13800000302")
        val listener = server.userIdOf(AppConfig.getToken()!!)!!
        // Saved as the app's user so the ranking's own line is the listener's.
        AppConfig.saveUser(User(listener, 1, "20", null, "13800000302", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        // A balance of 20 for the gift to be paid from.
        server.people.balances[listener] = 20
        api.joinLiveRoom(room.id).map(ResponseMapper()).blockingFirst()
        api.sendLiveGift("g2", room.id, "1").blockingFirst()

        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        DeepLinker.openDeepLink(activity, "yiguan://audioLive/rank")
        val root = activity.window.decorView
        waitUntilShown(root, "晚风电台")
        waitUntilShown(root, "我的排名 未上榜 · 0 魅力值")
    }
}
