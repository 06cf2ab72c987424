package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.data.net.model.AlbumCategory
import club.zenvotor.yiguan.data.net.model.Banner
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.MoodCategory
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import club.zenvotor.yiguan.redux.LoadingState

import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData

import org.rekotlin.StateType

/**
 * Each default is evaluated per construction, so two fresh states never share a LinkedHashMap.
 */
data class IndexState(
        val mainModels: Map<String, MoodCategory> = emptyMap(),
        val moods: Map<String, Mood> = emptyMap(),
        val tags: List<Tag> = emptyList(),
        val albumCategories: List<AlbumCategory> = emptyList(),
        val latest: List<String> = emptyList(),
        val latestData: Map<String, Diary> = emptyMap(),
        val hottest: List<String> = emptyList(),
        val hottestData: Map<String, Diary> = emptyMap(),
        val followed: List<String> = emptyList(),
        val followedData: Map<String, Diary> = emptyMap(),
        val group: List<String> = emptyList(),
        val groupData: Map<String, Diary> = emptyMap(),
        val hotGroup: List<String> = emptyList(),
        val hotGroupData: Map<String, Diary> = emptyMap(),
        val isGroupHot: Boolean = false,
        val loading: Map<String, LoadingState> = emptyMap(),
        val tencentNativeAdViews: MutableMap<String, NativeExpressADView> = LinkedHashMap(),
        val adBrightData: MutableMap<String, AdBrightData> = LinkedHashMap(),
        val banner: Banner? = null,
        val official: List<String> = emptyList(),
        val officialData: Map<String, Diary> = emptyMap(),
        val tencentCustomAds: MutableMap<String, NativeUnifiedADData> = LinkedHashMap(),
        val xingyunCustomAds: MutableMap<String, XingyunAdResponse> = LinkedHashMap()
) : StateType
