/*
 * Reduces tag-page actions into a TagState, covering the loading and paging of each tag's latest
 * and recommended diaries, the announcement diary per tag, and diary changes made elsewhere. Load
 * status is kept per tab and tag, keyed by combining the tab with the tag id. Each tag's ordered
 * id list lives in a map beside an id-keyed map of diary objects, and every branch updates the
 * list and the map together. An announcement stored by TagAnnouncedAction is pinned to the head of
 * later first-page results, so it shows only if it arrives before them.
 */
package club.zenvotor.yiguan.plugin.tag.redux

import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryInsertAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.utils.ListUtils
import org.rekotlin.Action

/**
 * A null oldState starts from a default TagState; an action that no branch matches returns that
 * state unchanged.
 */
fun reduce(action: Action, oldState: TagState?): TagState {
    var state = oldState ?: TagState()
    when (action) {
        is TagDiaryAction -> {
            state = state.copy(
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Latest + action.tagId,
                    LoadStatus.LOADING
                )
            )
        }
        is TagDiaryResultAction -> {
            val latestDiaries = state.latestDiaries
            val announceDiary = state.rules[action.tagId]
            // Only the first locally faked diary carrying this tag is kept.
            val fakeDiary = latestDiaries.values.firstOrNull { it.faked && it.tag?.id == action.tagId }
            val latestIds = state.latestIds.toMutableMap()
            val newLatestIds = mutableListOf<String>()
            // The result's own order is the base of the new first page, and it replaces whatever
            // first page the tag had before.
            val where = action.data.map { it.id }
            newLatestIds.addAll(where)
            // a faked diary missing from the result stays in the list, right after a top entry if there is one
            if (fakeDiary != null && !where.contains(fakeDiary.id)) {
                // The index is 1 whenever any result diary is top, wherever that diary sits.
                // Example: result [a(top), b], faked f and announcement r give [a, f, b], and then
                // [r, a, f, b] below.
                val index = if (action.data.any { it.isTop }) 1 else 0
                newLatestIds.add(index, fakeDiary.id)
            }
            if (announceDiary != null) {
                newLatestIds.add(0, announceDiary.id)
            }
            // The list is passed through ItemReducers.normalize before it is stored.
            latestIds[action.tagId] = ItemReducers.normalize(newLatestIds)

            // The faked diary is put back in the map with isTop cleared, and the announcement is
            // stored flagged isRules, so the map has an entry for every id just listed.
            val diaries = action.data.toMutableList()
            if (fakeDiary != null && !where.contains(fakeDiary.id)) {
                diaries.add(fakeDiary.copy(isTop = false))
            }
            if (announceDiary != null) {
                diaries.add(announceDiary.copy(isRules = true))
            }
            // withPairs merges into the existing map, so diaries from earlier pages or other tags
            // stay cached.
            state = state.copy(
                latestIds = latestIds,
                latestDiaries = ListUtils.withPairs(latestDiaries, diaries.map { it.id to it }),
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Latest + action.tagId,
                    LoadStatus.SUCCEED
                )
            )
        }
        is TagDiaryErrorResultAction -> {
            // On failure a tag with no list yet gets the placeholder list ["empty_id"]; a tag that
            // already had a list keeps it as it was. Only the status changes to FAILED.
            state = state.copy(
                latestIds = if (state.latestIds[action.tagId] == null)
                    ListUtils.withPair(state.latestIds, action.tagId to listOf("empty_id")) else state.latestIds,
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Latest + action.tagId,
                    LoadStatus.FAILED
                )
            )
        }
        is MoreTagDiaryResultAction -> {
            // Loading more pages leaves loadStatuses untouched.
            val newTagLatestIds = action.data.map { it.id }
            val tagLatestIds = state.latestIds[action.tagId]
            // With an existing list, ListUtils.reorder is applied with the new ids before
            // ItemReducers.merge combines them; a tag with no list takes the new page as it is.
            val newDiariesIds =
                tagLatestIds?.let { ListUtils.reorder(it, newTagLatestIds) } ?: newTagLatestIds
            state = state.copy(
                latestIds = ListUtils.withPair(
                    state.latestIds,
                    action.tagId to ItemReducers.merge(newDiariesIds, newTagLatestIds)
                ),
                latestDiaries = ListUtils.withPairs(
                    state.latestDiaries, action.data.map { it.id to it }
                )
            )
        }
        is TagDiaryRecommendAction -> {
            state = state.copy(
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Hottest + action.tagId,
                    LoadStatus.LOADING
                )
            )
        }
        is TagDiaryRecommendResultAction -> {
            // Same steps as the latest result, but there is no faked-diary handling here; only the
            // announcement is pinned at index 0.
            val announceDiary = state.rules[action.tagId]
            val newDiariesIds = mutableListOf<String>()
            newDiariesIds.addAll(action.data.map { it.id })
            if (announceDiary != null) {
                newDiariesIds.add(0, announceDiary.id)
            }

            val tagRecommendIds = state.tagRecommendIds.toMutableMap()
            tagRecommendIds[action.tagId] = ItemReducers.normalize(newDiariesIds)

            val diaries = action.data.toMutableList()
            if (announceDiary != null) {
                diaries.add(announceDiary.copy(isRules = true))
            }
            state = state.copy(
                tagRecommendIds = tagRecommendIds,
                recommendDiaries = ListUtils.withPairs(
                    state.recommendDiaries, diaries.map { it.id to it }
                ),
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Hottest + action.tagId,
                    LoadStatus.SUCCEED
                )
            )
        }
        is TagDiaryRecommendErrorResultAction -> {
            // Mirrors the latest-tab error branch, with the "empty_id" placeholder stored in
            // tagRecommendIds.
            state = state.copy(
                tagRecommendIds = if (state.tagRecommendIds[action.tagId] == null)
                    ListUtils.withPair(state.tagRecommendIds, action.tagId to listOf("empty_id")) else state.tagRecommendIds,
                loadStatuses = ListUtils.put(
                    state.loadStatuses, DiaryRefer.Tab.Hottest + action.tagId,
                    LoadStatus.FAILED
                )
            )
        }
        is MoreTagDiaryRecommendResultAction -> {
            // Same paging steps as the latest tab, applied to the recommended list and map.
            val newTagLatestIds = action.data.map { it.id }
            val tagLatestIds = state.tagRecommendIds[action.tagId]
            val newDiariesIds =
                tagLatestIds?.let { ListUtils.reorder(it, newTagLatestIds) } ?: newTagLatestIds
            state = state.copy(
                    tagRecommendIds = ListUtils.withPair(
                        state.tagRecommendIds,
                        action.tagId to ItemReducers.merge(newDiariesIds, newTagLatestIds)
                    ),
                    recommendDiaries = ListUtils.withPairs(
                        state.recommendDiaries, action.data.map { it.id to it }
                    )
            )
        }
        is TagAnnouncedAction -> {
            // The tag is stored and its announceDiary is recorded in rules, where the result
            // branches look it up on their next load.
            val tags = state.tags.toMutableMap()
            tags[action.tag.id] = action.tag
            state = state.copy(
                tags = tags,
                rules = state.rules + (action.tag.id to action.tag.announceDiary)
            )
        }
        is DiaryEditAction -> {
            val latestDiaries = state.latestDiaries
            // An edit reaches a diary in either map by id, and DiaryActionMapper.applyEdit
            // rewrites each cached copy. Id lists are not touched.
            state = state.copy(
                latestDiaries = ListUtils.updateValue(latestDiaries, action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                },
                recommendDiaries = ListUtils.updateValue(state.recommendDiaries,
                    action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }
            )
        }
        is DiaryDeleteAction -> {
            // Deletion goes through DiaryActionMapper.applyDelete on both cached copies instead of
            // dropping the entries, so id lists keep their positions.
            val latestDiaries = state.latestDiaries
            state = state.copy(
                latestDiaries = ListUtils.updateValue(latestDiaries, action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                },
                recommendDiaries = ListUtils.updateValue(state.recommendDiaries,
                    action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }
            )
        }
        is DiaryAddAction -> {
            // A diary without a tag leaves the state unchanged.
            val tagId = action.diary.tag?.id
            if (tagId != null) {
                val tagHottestIds = state.tagRecommendIds.toMutableMap()
                // The id is dropped from this tag's recommended list only when a list exists and
                // ListUtils.remove returns a non-null list; the remaining ids are then normalized.
                tagHottestIds[tagId]?.let { ids ->
                    ListUtils.remove(ids, action.diary.id)?.let {
                        tagHottestIds[tagId] = ItemReducers.normalize(it)
                    }
                }
                // The diary object is removed from both maps by key, even if it was listed under
                // no tag.
                val hottestDiaries =
                    ListUtils.removeKey(state.recommendDiaries, action.diary.id)
                val latestIds = state.latestIds.toMutableMap()
                latestIds[tagId]?.let { ids ->
                    ListUtils.remove(ids, action.diary.id)?.let {
                        latestIds[tagId] = ItemReducers.normalize(it)
                    }
                }
                val latestDiaries =
                    ListUtils.removeKey(state.latestDiaries, action.diary.id)
                state = state.copy(
                    latestIds = latestIds,
                    tagRecommendIds = tagHottestIds,
                    latestDiaries = latestDiaries,
                    recommendDiaries = hottestDiaries
                )
            }
        }
        is DiaryInsertAction -> {
            // A tagged diary goes to the front of its tag's latest list, creating the list if the
            // tag had none.
            val tagId = action.diary.tag?.id
            if (tagId != null) {
                val tagLatestDiaries = state.latestIds.toMutableMap()
                val ids = tagLatestDiaries[tagId]?.toMutableList() ?: mutableListOf()
                // The "empty_id" placeholder left by a failed load is removed first, so the list
                // then holds only real ids.
                ids.remove("empty_id")
                ids.add(0, action.diary.id)
                // This list is stored without ItemReducers.normalize, unlike the lists built in
                // the result branches.
                tagLatestDiaries[tagId] = ids
                state = state.copy(
                    latestIds = tagLatestDiaries,
                    latestDiaries = ListUtils.withPair(
                        state.latestDiaries, action.diary.id to action.diary
                    )
                )
            }
        }
        is DiaryRemoveAction -> {
            // Removing only clears the album on both cached copies. The diary stays in every id
            // list and map.
            val latestDiaries = state.latestDiaries
            val hottestDiaries = state.recommendDiaries
            state = state.copy(
                latestDiaries = ListUtils.updateValue(latestDiaries, action.diaryId) { it.copy(album = null) },
                recommendDiaries = ListUtils.updateValue(hottestDiaries, action.diaryId) { it.copy(album = null) }
            )
        }
    }
    // The copy-built state is returned, while oldState itself is left unmodified.
    return state
}
