package club.zenvotor.yiguan.plugin.mood.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodState
import club.zenvotor.yiguan.redux.reducers.presetItem
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList
import kotlin.math.max
import kotlin.math.min

/**
 * The rows of one id list of the mood store: [ids] picks the list, [row] makes the row of an id
 * that is no placeholder, and a source is replaced whenever [changed] sees its part of the state move.
 */
private fun moodListFactory(
    changed: (MoodState, MoodState) -> Boolean,
    ids: (MoodState) -> List<String>,
    row: (MoodState, String) -> ItemWrapper
) = object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> = object : MoodDiaryPageKeyedDataSource() {
        override fun onTransformCompare(oldState: MoodState, newState: MoodState) = changed(oldState, newState)

        override fun totalCount() = ids(MoodStore.instance.state).size

        override fun loadRange(position: Int, count: Int): List<ItemWrapper> {
            val state = MoodStore.instance.state
            val all = ids(state)
            return all.safeSubList(max(0, position), min(all.size, position + count))
                .map { presetItem(it) ?: row(state, it) }
        }
    }
}

/** A row of a mood's diary list: its header rows (top tags, description, live rooms), an ad or a diary. */
private fun moodDiaryRow(state: MoodState, mid: String, id: String, diaries: Map<String, Diary>) = when {
    id == "mood_diary_top_tag" -> ItemWrapper(ItemType.MoodTopTags, id, topTags = state.topTag[mid])
    id == "mood_diary_question" -> ItemWrapper(ItemType.MoodDiaryQuestion, id, mood = state.mood[mid])
    id == "mood_diary_top_live" -> ItemWrapper(ItemType.MoodTopLive, id, moodTopLiveId = mid)
    state.tencentCustomAds.containsKey(id) ->
        ItemWrapper(ItemType.TencentCustomNativeAd, id, tencentCustomADView = state.tencentCustomAds[id])
    state.xingyunCustomAds.containsKey(id) ->
        ItemWrapper(ItemType.XingyunCustomNativeAd, id, xingyunAdResponse = state.xingyunCustomAds[id])
    else -> ItemWrapper(ItemType.Diary, id, diaries[id])
}

private fun headersChanged(o: MoodState, n: MoodState, mid: String) =
    o.topTag[mid] !== n.topTag[mid] || o.mood[mid] !== n.mood[mid] || o.topLive[mid] !== n.topLive[mid]

fun moodDiaryListDataSourceFactory(mid: String) = moodListFactory(
    { o, n -> o.latest[mid] !== n.latest[mid] || o.latestData !== n.latestData || headersChanged(o, n, mid) },
    { it.latest[mid].orEmpty() }
) { state, id -> moodDiaryRow(state, mid, id, state.latestData) }

fun moodDiaryRecommendListDataSourceFactory(mid: String) = moodListFactory(
    { o, n -> o.hottest[mid] !== n.hottest[mid] || o.hottestData !== n.hottestData || headersChanged(o, n, mid) },
    { it.hottest[mid].orEmpty() }
) { state, id -> moodDiaryRow(state, mid, id, state.hottestData) }

fun moodTopLiveListDataSourceFactory(mid: String) = moodListFactory(
    { o, n -> o.topLive[mid] !== n.topLive[mid] || o.topLiveData !== n.topLiveData },
    { it.topLive[mid].orEmpty() }
) { state, id -> ItemWrapper(ItemType.MoodTopLiveItem, id, moodTopAudioLive = state.topLiveData[id]) }

/** All hashtags of a mood; an empty answer is stored as one tag with the empty placeholder's id. */
fun moodTagListDataSourceFactory(mid: String) = moodListFactory(
    { o, n -> o.allTag[mid] !== n.allTag[mid] },
    { state -> state.allTag[mid].orEmpty().map { it.id } }
) { state, id -> ItemWrapper(ItemType.MoodTag, id, tag = state.allTag[mid]?.firstOrNull { it.id == id }) }
