/*
 * Defines the state tree that the index reducer works on; every field starts empty. Each diary
 * feed keeps an ordered id list beside an id-keyed Diary map, so order and lookup stay separate.
 * The ad fields are mutable LinkedHashMaps that keep insertion order.
 */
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
 * As a data class, copy() is shallow, so a state derived by copy shares the same mutable ad map
 * instances with its source. Changing one of those maps in place changes it in both states. Each
 * IndexState() call that uses the defaults creates fresh LinkedHashMaps. banner is the only
 * nullable field and starts as null.
 */
data class IndexState(
        val moodCategoryMap: Map<String, MoodCategory> = emptyMap(),
        val moodMap: Map<String, Mood> = emptyMap(),
        val tags: List<Tag> = emptyList(),
        val albumCategories: List<AlbumCategory> = emptyList(),
        val diaryIds: List<String> = emptyList(),
        val diaryMap: Map<String, Diary> = emptyMap(),
        val recommendIds: List<String> = emptyList(),
        val recommendDiaryMap: Map<String, Diary> = emptyMap(),
        val followedIds: List<String> = emptyList(),
        val followedDiaryMap: Map<String, Diary> = emptyMap(),
        val groupDiaryIds: List<String> = emptyList(),
        val groupDiaryMap: Map<String, Diary> = emptyMap(),
        val hotGroup: List<String> = emptyList(),
        val hotGroupData: Map<String, Diary> = emptyMap(),
        val isGroupHot: Boolean = false,
        val tagDiaryIds: List<String> = emptyList(),
        val tagDiaryMap: Map<String, Diary> = emptyMap(),
        val loadStatusMap: Map<String, LoadingState> = emptyMap(),
        val tencentExpressAdMap: MutableMap<String, NativeExpressADView> = LinkedHashMap(),
        val adBrightAdMap: MutableMap<String, AdBrightData> = LinkedHashMap(),
        val banner: Banner? = null,
        val officialIds: List<String> = emptyList(),
        val officialDiaryMap: Map<String, Diary> = emptyMap(),
        val tencentUnifiedAdMap: MutableMap<String, NativeUnifiedADData> = LinkedHashMap(),
        val xingyunAdMap: MutableMap<String, XingyunAdResponse> = LinkedHashMap()
) : StateType
