/*
 * Builds paging data source factories whose rows are read live from the index store's current
 * state. Each created IndexListDataSource subscribes to IndexStore. A state that differs from the
 * last under the feed's change test invalidates the source, and the paging library then asks the
 * factory for a fresh one. Counts and pages are read from whatever state the store holds at call
 * time. A row comes from ItemReducers.findItem when that returns one, else from the feed's row
 * function.
 */
package club.zenvotor.yiguan.plugin.index.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexState
import club.zenvotor.yiguan.plugin.stable.BaseDataSource
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.range
import org.rekotlin.StoreSubscriber

/**
 * One feed of the index store: [ids] and [rows] read a state snapshot; the source invalidates when
 * [changed] tells a new state apart from the last, skipping the state it gets on subscribing.
 */
private class IndexListDataSource(
    private val ids: (IndexState) -> List<String>,
    private val changed: (IndexState, IndexState) -> Boolean,
    private val row: (IndexState, String) -> ItemWrapper
) : BaseDataSource() {
    private var initialed = false

    private val muteSubscribe = object : StoreSubscriber<IndexState> {
        override fun newState(state: IndexState) {
            // invalidate also unsubscribes, so one source reacts to at most one change, and later
            // states go to its replacement.
            if (initialed) invalidate() else initialed = true
        }
    }

    init {
        // skipRepeats drops a state when its predicate is true, so changed is negated: only states
        // that changed reports as different reach newState.
        IndexStore.instance.subscribe(muteSubscribe) { s -> s.skipRepeats { old, new -> !changed(old, new) } }
    }

    override fun invalidate() {
        // Unsubscribing first keeps a discarded source from staying registered with the store and
        // invalidating again.
        IndexStore.instance.unsubscribe(muteSubscribe)
        super.invalidate()
    }

    /**
     * The count and the rows are read from the store separately, not from one snapshot held by the
     * source.
     */
    override fun totalCount() = ids(IndexStore.instance.state).size

    override fun loadRange(position: Int, count: Int): List<ItemWrapper> {
        val state = IndexStore.instance.state
        // The same state is used for the ids and for row, so a built row matches the list it was
        // taken from.
        return ids(state).range(position, position + count).map { ItemReducers.findItem(it) ?: row(state, it) }
    }
}

/**
 * Both the id list and the diary map are compared by reference, so a reducer has to put in a new
 * list or map for the feed to refresh. The default row carries a null diary when the map has no
 * entry for the id.
 */
private fun factory(ids: (IndexState) -> List<String>, diaries: (IndexState) -> Map<String, Diary>,
                    row: (IndexState, String) -> ItemWrapper = { s, id -> ItemWrapper(ItemType.Diary, id, diaries(s)[id]) }) =
    object : DataSource.Factory<Int, ItemWrapper>() {
        // Every create makes a new source with its own subscription.
        override fun create(): DataSource<Int, ItemWrapper> = IndexListDataSource(ids,
            { old, new -> ids(old) !== ids(new) || diaries(old) !== diaries(new) }, row)
    }

fun indexDiaryListDataSourceFactory() = factory({ it.diaryIds }, { it.diaryMap })

fun indexDiaryFollowListDataSourceFactory() = factory({ it.followedIds }, { it.followedDiaryMap })

fun indexDiaryOfficialListDataSourceFactory() = factory({ it.officialIds }, { it.officialDiaryMap })

/** The recommended feed with the rows the reducer places among its diaries: headers, banner and ads. */
fun indexDiaryRecommendListDataSourceFactory() = factory({ it.recommendIds }, { it.recommendDiaryMap }) { s, id ->
    when {
        // The fixed ids are checked before the ad maps, so an ad map keyed by one of them would
        // never be used.
        id == "index_top_tag" -> ItemWrapper(ItemType.IndexTopTags, id, topTags = s.tags)
        // Any id with this prefix gets the category row, so several such rows can exist.
        id.startsWith("index_top_album_category") -> ItemWrapper(ItemType.IndexTopAlbumCategories, id, topAlbumCategories = s.albumCategories)
        id == "index_banner" -> ItemWrapper(ItemType.IndexBanner, id, indexBanner = s.banner)
        // An id found in more than one ad map takes the first matching branch.
        id in s.tencentExpressAdMap -> ItemWrapper(ItemType.TencentNativeAd, id, tencentNativeAdView = s.tencentExpressAdMap[id])
        id in s.tencentUnifiedAdMap -> ItemWrapper(ItemType.TencentCustomNativeAd, id, tencentCustomADView = s.tencentUnifiedAdMap[id])
        id in s.adBrightAdMap -> ItemWrapper(ItemType.AdBrightNativeAd, id, adBrightData = s.adBrightAdMap[id])
        id in s.xingyunAdMap -> ItemWrapper(ItemType.XingyunCustomNativeAd, id, xingyunAdResponse = s.xingyunAdMap[id])
        else -> ItemWrapper(ItemType.Diary, id, s.recommendDiaryMap[id])
    }
}

/** The hot tags, one row each. */
fun indexTagListDataSourceFactory() = object : DataSource.Factory<Int, ItemWrapper>() {
    // Only a new tags list triggers a refresh. The row looks its tag up by id and gets null if the
    // tag is gone.
    override fun create(): DataSource<Int, ItemWrapper> = IndexListDataSource({ s -> s.tags.map { it.id } },
        { old, new -> old.tags !== new.tags }, { s, id -> ItemWrapper(ItemType.IndexTag, id, tag = s.tags.find { it.id == id }) })
}
