/*
 * Builds paging DataSource factories for a tag's latest and recommended diary lists, both read
 * straight from the current tag store state. Each created source subclasses
 * TagDiaryPageKeyedDataSource, which invalidates it when onTransformCompare reports a change. The
 * paging library then calls create again, and the new source rereads the store.
 */
package club.zenvotor.yiguan.plugin.tag.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.plugin.tag.redux.TagState
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.range
import kotlin.math.max
import kotlin.math.min

/**
 * The mid key selects that tag's id list in latestIds; the diary map itself is shared across tags.
 */
fun tagDiaryListDataSourceFactory(mid: String) = object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> {
        return object : TagDiaryPageKeyedDataSource() {
            /**
             * The check uses reference inequality, so the ids, diaries and rules collections must
             * be swapped for new ones in the state; changing them in place triggers no reload.
             */
            override fun onTransformCompare(oldState: TagState, newState: TagState): Boolean {
                return oldState.latestIds !== newState.latestIds ||
                        oldState.latestDiaries !== newState.latestDiaries ||
                        oldState.rules !== newState.rules
            }

            /**
             * A tag with no entry in latestIds counts as zero items.
             */
            override fun totalCount(): Int {
                return TagStore.instance.state.latestIds[mid]?.size ?: 0
            }

            /**
             * The ids and diaries are copied from one state snapshot, so a single page load reads
             * a consistent view of the store.
             */
            override fun loadRange(position: Int, count: Int): List<ItemWrapper> {
                val appState = TagStore.instance.state
                val ids = (appState.latestIds[mid] ?: listOf())
                    .toMutableList()
                val diaries = appState.latestDiaries.toMutableMap()
                val from = max(0, position)
                // The bounds are clamped to the list, e.g. position 8 with count 10 over 15 ids
                // gives from 8 and to 15.
                val to = min(ids.size, position + count)
                return ids.range(from, to).map {
                    // An item found by ItemReducers.findItem wins; otherwise the id is wrapped as
                    // a Diary item with whatever diary the map holds, possibly null.
                    ItemReducers.findItem(it) ?: ItemWrapper(ItemType.Diary, it,  diaries[it])
                }
            }

            fun hasRules(): Boolean {
                val rules = TagStore.instance.state.rules[mid]
                return rules != null
            }
        }
    }
}

/**
 * Same shape as the latest list, but it reads tagRecommendIds and recommendDiaries and reloads
 * when either of those or the rules change.
 */
fun tagDiaryRecommendListDataSourceFactory(mid: String) = object : DataSource.Factory<Int, ItemWrapper>() {
    override fun create(): DataSource<Int, ItemWrapper> {
        return object : TagDiaryPageKeyedDataSource() {
            override fun onTransformCompare(oldState: TagState, newState: TagState): Boolean {
                return oldState.tagRecommendIds !== newState.tagRecommendIds ||
                        oldState.recommendDiaries !== newState.recommendDiaries ||
                        oldState.rules !== newState.rules
            }

            override fun totalCount(): Int {
                return TagStore.instance.state.tagRecommendIds[mid]?.size ?: 0
            }

            override fun loadRange(position: Int, count: Int): List<ItemWrapper> {
                val appState = TagStore.instance.state
                val ids = (appState.tagRecommendIds[mid] ?: listOf())
                    .toMutableList()
                val diaries = appState.recommendDiaries.toMutableMap()
                val from = max(0, position)
                val to = min(ids.size, position + count)
                return ids.range(from, to).map {
                    ItemReducers.findItem(it) ?: ItemWrapper(ItemType.Diary, it,  diaries[it])
                }
            }

            fun hasRules(): Boolean {
                val rules = TagStore.instance.state.rules[mid]
                return rules != null
            }
        }
    }
}
