package club.zenvotor.yiguan.plugin.index.redux

import android.app.Activity
import club.zenvotor.yiguan.data.net.model.AlbumCategory
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.MainModel
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

// The index store's requests (the effect middleware calls the API for each) and their results.

/** The mood strip; [byStart] requests pass the guard even when moods are already held. */
class MoodListRequestAction(private val firstLoad: Boolean) : Action {
    fun byStart() = firstLoad
}

class SaveMoodAction(val mood: List<MainModel>) : Action
class IndexMainModelLoadedAction(val mainModels: List<MainModel>) : Action
class IndexMoodFavAddAction(val moodId: String) : Action
class IndexMoodFavRemoveAction(val moodId: String) : Action

class HotTagsScoreRequestAction(val score: String) : Action
class HotTagsScoreLoadedAction(val tags: List<Tag>) : Action
class AlbumCategoriesLoadedAction(val albumCategories: List<AlbumCategory>) : Action

/** The feed shows one banner: the first the server lists. */
class BannerLoadedAction(banners: List<Banner>) : Action {
    val banner = banners.firstOrNull()
}

class LoadAllDiariesAction(val score: String) : Action
class IndexDiaryLoadedAction(val diaries: List<Diary>) : Action
class IndexDiaryRefreshedAction(val diaries: List<Diary>) : Action
class HotFeedsRequestAction(val activity: Activity) : Action
class HotFeedsScoreRequestAction(val score: String, val activity: Activity) : Action
class HotFeedsLoadedAction(val diaries: List<Diary>) : Action
class HotFeedsScoreLoadedAction(val diaries: List<Diary>) : Action
class FollowFeedsScoreRequestAction(val score: String) : Action
class FollowFeedsLoadedAction(val diaries: List<Diary>) : Action
class FollowFeedsScoreLoadedAction(val diaries: List<Diary>) : Action
class LoadOfficialDiariesAction(val score: String) : Action
class IndexOfficialLoadedAction(val diaries: List<Diary>) : Action
class IndexOfficialRefreshedAction(val diaries: List<Diary>) : Action

// Feed ads: a first page of ads replaces the slots of the last one, a "More" page adds to them.
class TencentAdLoadedAction(val ads: List<NativeUnifiedADData>) : Action
class MoreTencentUnifiedAdLoadedAction(val ads: List<NativeUnifiedADData>) : Action
class TencentUnifiedAdRemoveAction(val adData: NativeUnifiedADData) : Action
class MoreTencentAdLoadedAction(val ads: List<NativeExpressADView>) : Action
class TencentAdRemoveAction(val adView: NativeExpressADView) : Action
class AdBrightAdLoadedAction(val ads: List<AdBrightData>) : Action
class MoreAdBrightAdLoadedAction(val ads: List<AdBrightData>) : Action
class XingyunAdInsertAction(val ads: List<XingyunAdResponse>) : Action
class MoreXingyunAdLoadedAction(val ads: List<XingyunAdResponse>) : Action
class XingyunAdRemoveAction(val adResponse: XingyunAdResponse) : Action
