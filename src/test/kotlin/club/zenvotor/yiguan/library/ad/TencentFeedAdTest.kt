/*
 * Checks the home feed with the express-ad vendor set by advertisementVendor. The test signs in,
 * posts and likes four diaries so the recommend tab has rows, then starts IndexActivity. It waits
 * until IndexStore holds express ads created for that activity, and checks that the slot at index
 * 3 of recommendIds is an ad id. It then shows the feed at position 1 and waits until that ad's
 * view sits inside its row. Finally it clicks the view and expects exactly one "feed_ad_click" log
 * line under tag "Tracker" that names the vendor.
 */
package club.zenvotor.yiguan.library.ad

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.ui.IndexDiaryPageLayout
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.ui.chatroom.RoomsTesting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The home feed with the Tencent vendor: its express ads take the recommend tab's ad slots, and a click on one is tracked. */
@RunWith(RobolectricTestRunner::class)
class TencentFeedAdTest {
    @Test
    fun theTencentAdsReachTheIndexStoreShowInTheRecommendTabAndTheirClickIsTracked() = with(RoomsTesting) {
        signInAs("13800006601")
        AppConfig.advertisementVendor = "Tencent"
        val api = Injection.provideAPIService()
        // The recommend tab lists the diaries with likes; the first ad slot is its fourth row.
        repeat(4) {
            val diary = api.addDiary(false, "m-ad", null, "ad neighbour $it", null, false, null, null, null, null, null, null, null)
                .map(ResponseMapper()).blockingFirst()
            // Each diary gets a like, so each qualifies for the recommend tab.
            api.like(diary.id).blockingFirst()
        }

        val activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        waitUntil("the ads in the index store") {
            // Identity against this activity ignores ads built for activities of earlier tests.
            IndexStore.instance.state.tencentExpressAdMap.values.any { it.context === activity }
        }
        val state = IndexStore.instance.state
        // Index 3 is the fourth entry, and the id ends in the same 3.
        assertEquals("index_tencent_ad_view3", state.recommendIds[3])
        val ad = state.tencentExpressAdMap.getValue("index_tencent_ad_view3")

        waitUntil("the home feed") { activity.findViewById<IndexDiaryPageLayout>(R.id.page) != null }
        val page = activity.findViewById<IndexDiaryPageLayout>(R.id.page)
        // Moves the page to position 1, whose recycler is searched below.
        page.currentPosition = 1
        // The ad view must be bound to a row and actually be that row's child.
        waitUntil("the ad row") { page.getRecyclerAt(1)?.rowOf { it.tencentNativeAdView === ad }?.let { ad.parent === it } == true }
        // Clears earlier log lines, so only the click's tracking is counted.
        ShadowLog.clear()
        ad.performClick()
        val clicks = ShadowLog.getLogsForTag("Tracker").map { it.msg }.filter { "feed_ad_click" in it }
        // single fails unless exactly one click line was logged; the list is the failure message.
        assertTrue(clicks.toString(), clicks.single().contains("Tencent"))
    }
}
