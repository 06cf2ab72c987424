/*
 * Reduces the index screen's state: the single reduce function takes a rekotlin Action plus the
 * current IndexState and returns a new IndexState built with copy, leaving unmatched actions'
 * state as is. Each feed (main, followed, official, group, recommend) and the tag list follows a
 * request, loaded or refreshed, then failed pattern, with its progress recorded under its own
 * string key in loadStatusMap. Ids lists hold display order and separate maps hold the objects by
 * id. The recommend list also mixes in string keys for header rows and ad slots; the ad objects
 * live in per-network maps keyed by those slot strings. Ad placement relies on global counters
 * that a fresh ad load resets and the matching More action continues from, so a fresh load must
 * precede any More load.
 */
package club.zenvotor.yiguan.plugin.index.redux

import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.MoodCategory
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.library.ad.AdCounter
import club.zenvotor.yiguan.library.ad.adbright.AdBrightAdCounter
import club.zenvotor.yiguan.library.ad.adbright.entity.AdBrightData
import club.zenvotor.yiguan.library.ad.tencent.TencentExpressAdCounter
import club.zenvotor.yiguan.library.ad.tencent.TencentUnifiedAdCounter
import club.zenvotor.yiguan.plugin.group.redux.GroupDiaryRequestAction
import club.zenvotor.yiguan.plugin.self.redux.SelfResetAction
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.plugin.stable.applyDelete
import club.zenvotor.yiguan.plugin.stable.applyEdit
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.dropEmptyPlaceholder
import club.zenvotor.yiguan.redux.reducers.withEmptyPlaceholder
import club.zenvotor.yiguan.redux.reducers.withEmptyPlaceholderOf
import club.zenvotor.yiguan.utils.getLogger
import club.zenvotor.yiguan.utils.insertItem
import club.zenvotor.yiguan.utils.insertItems
import club.zenvotor.yiguan.utils.plusEntry
import club.zenvotor.yiguan.utils.plusPairs
import club.zenvotor.yiguan.utils.removeItem
import club.zenvotor.yiguan.utils.removeKey
import club.zenvotor.yiguan.utils.toReadOnlyList
import club.zenvotor.yiguan.utils.updateValue
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

/**
 * Builds the next IndexState from one action; every branch derives its result from newState, so
 * state fields the branch does not name are carried over untouched.
 */
fun reduce(action: Action, state: IndexState?): IndexState {
    // A null incoming state starts from the defaults of IndexState().
    var newState = state ?: IndexState()
    when (action) {
        is IndexPageAction -> {
            // Request actions only set the feed's status key to LOADING; its ids and map keep
            // their old contents until a loaded or failed action arrives.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary", LoadStatus.LOADING))
        }
        is IndexDiaryLoadedAction -> {
            // A full load replaces the order list with this page's ids passed through
            // withEmptyPlaceholder, while the map is built from the old map plus the new id pairs
            // via plusPairs, so diaries from earlier pages stay in the map.
            val indices = withEmptyPlaceholder(action.diaries.map { it.id })
            newState = newState.copy(diaryIds = indices, diaryMap = plusPairs(newState.diaryMap, action.diaries.map { Pair(it.id, it) }), loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary", LoadStatus.SUCCEED))
        }
        is IndexDiaryRefreshedAction -> {
            // A refresh merges the new ids into the existing order through insertItems and then
            // dropEmptyPlaceholder with the same ids; the status key is left as is.
            val list = action.diaries.map { it.id }
            newState = newState.copy(diaryIds = dropEmptyPlaceholder(insertItems(newState.diaryIds, list), list),
                    diaryMap = plusPairs(newState.diaryMap, action.diaries.map { Pair(it.id, it) }))
        }
        is IndexDataAction -> {
            // On failure the old list is kept if it has items; only an empty list gets the single
            // "empty_id" entry, and the status becomes FAILED.
            newState = newState.copy(diaryIds = if (newState.diaryIds.isEmpty()) insertItem(newState.diaryIds, "empty_id") else newState.diaryIds,
                    loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary", LoadStatus.FAILED))
        }
        is IndexRouter -> {
            // IndexRouter marks the followed feed, key "index_diary_followed", as LOADING.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_followed", LoadStatus.LOADING))
        }
        is FollowFeedsLoadedAction -> {
            // Same replace-order, merge-map pattern as the main feed, applied to followedIds and
            // followedDiaryMap.
            val indices = withEmptyPlaceholder(action.diaries.map { it.id })
            newState = newState.copy(followedIds = indices, followedDiaryMap = plusPairs(newState.followedDiaryMap, action.diaries.map { Pair(it.id, it) }), loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_followed", LoadStatus.SUCCEED))
        }
        is IndexLoader -> {
            // IndexLoader is the followed feed's failure case: an empty followedIds becomes
            // listOf("empty_id"), a non-empty one is kept.
            newState = newState.copy(followedIds = if (newState.followedIds.isEmpty()) listOf("empty_id") else newState.followedIds,
                    loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_followed", LoadStatus.FAILED))
        }
        is FollowFeedsScoreLoadedAction -> {
            // Merges a further followed page into followedIds and followedDiaryMap without
            // touching the status key.
            val ids = action.diaries.map { it.id }
            newState = newState.copy(followedIds = dropEmptyPlaceholder(insertItems(newState.followedIds, ids), ids),
                    followedDiaryMap = plusPairs(newState.followedDiaryMap, action.diaries.map { Pair(it.id, it) }))
        }
        is IndexSortAction -> {
            // IndexSortAction marks the official feed, key "index_diary_official", as LOADING.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_official", LoadStatus.LOADING))
        }
        is IndexOfficialLoadedAction -> {
            // Official feed load: order replaced, map extended from officialDiaryMap, status
            // SUCCEED.
            val indices = withEmptyPlaceholder(action.diaries.map { it.id })
            val officialMap = plusPairs(newState.officialDiaryMap, action.diaries.map { Pair(it.id, it) })
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_official", LoadStatus.SUCCEED), officialIds = indices, officialDiaryMap = officialMap)
        }
        is IndexOfficialRefreshedAction -> {
            // Official refresh uses the same insertItems then dropEmptyPlaceholder merge as the
            // other feeds.
            val ids = action.diaries.map { it.id }
            newState = newState.copy(officialIds = dropEmptyPlaceholder(insertItems(newState.officialIds, ids), ids),
                    officialDiaryMap = plusPairs(newState.officialDiaryMap, action.diaries.map { Pair(it.id, it) }))
        }
        is IndexStateAction -> {
            // IndexStateAction is the official feed's failure case; an empty officialIds gets the
            // single "empty_id" entry.
            val stateIds = if (newState.officialIds.isEmpty()) listOf("empty_id") else newState.officialIds
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_official", LoadStatus.FAILED), officialIds = stateIds)
        }
        is GroupDiaryRequestAction -> {
            // Only the status key is set here; this reducer has no group-load result branch, so
            // the status key is the only group state a GroupDiaryRequestAction changes.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_group", LoadStatus.LOADING))
        }
        is HotFeedsRequestAction -> {
            // Marks the recommend feed, key "index_diary_recommend", as LOADING.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_recommend", LoadStatus.LOADING))
        }
        is HotFeedsLoadedAction -> {
            // Builds recommendIds as the page's diary ids with up to four header keys spliced in:
            // a tag row, two album category rows and a banner. Tag and album headers are placed
            // only when the matching data (tags, albumCategories) is already in state and the
            // config position is 0 or more.
            val result = mutableListOf<String>()
            val hasHotTag = newState.tags.isNotEmpty()
            val hasTopAlbumCategories = newState.albumCategories.isNotEmpty()
            val hasBanner = newState.banner != null
            // A missing config or a negative value both become -1, which disables that header;
            // e.g. a configured -5 gives max(-5, -1) = -1.
            val hotTagPosition = Math.max(SystemPlugin.config().hotFeedIndex?.hotTags ?: -1, -1)
            val starAlbumPosition = Math.max(SystemPlugin.config().hotFeedIndex?.starAlbumCategory ?: -1, -1)
            val secondStarAlbumPosition = Math.max(SystemPlugin.config().hotFeedIndex?.secondStarAlbumCategory ?: -1, -1)
            val ids = action.diaries.map { it.id }
            result.addAll(ids)
            // Each later insertion is shifted by one for every earlier header placed before it
            if (hasHotTag && hotTagPosition > -1) {
                // Clamped to ids.size, so a position past the end appends; with 4 diaries and
                // hotTags = 9 the tag row lands at index 4.
                result.add(Math.min(ids.size, hotTagPosition), "index_top_tag")
            }
            if (hasTopAlbumCategories && starAlbumPosition > -1) {
                // Positions count diary rows only, so when the tag row sits earlier the album row
                // moves one further. Example: 20 ids, hotTags 2, starAlbumCategory 5 gives index 1
                // + 5 = 6, i.e. after five diaries and the tag row.
                result.add(Math.min(ids.size, (if (hasHotTag && hotTagPosition > -1 && starAlbumPosition > hotTagPosition) 1 else 0) + starAlbumPosition),
                        "index_top_album_category")
            }
            if (hasTopAlbumCategories && secondStarAlbumPosition > -1) {
                // Adds one for an earlier tag row and one for an earlier first album row.
                // Continuing the example with secondStarAlbumCategory 8: 1 + 8 + 1 = 10. The clamp
                // uses ids.size, not the growing result size.
                result.add(Math.min(ids.size, (if (hasHotTag && hotTagPosition > -1 && secondStarAlbumPosition > hotTagPosition) 1 else 0) + secondStarAlbumPosition + (if (hasTopAlbumCategories && starAlbumPosition > -1 && secondStarAlbumPosition > starAlbumPosition) 1 else 0)),
                        "index_top_album_category_second")
            }
            if (hasBanner) {
                // Inserted last so it always ends at index 0 and shifts the other headers by one
                // instead of their positions having to account for it.
                result.add(0, "index_banner")
            }
            // Unlike the other feeds, recommendDiaryMap is keyed only by diary ids; header keys
            // have no map entry.
            newState = newState.copy(recommendIds = withEmptyPlaceholder(result), recommendDiaryMap = plusPairs(newState.recommendDiaryMap, action.diaries.map { Pair(it.id, it) }), loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_recommend", LoadStatus.SUCCEED))
        }
        is HotFeedsScoreLoadedAction -> {
            // Later recommend pages are merged through insertItems and dropEmptyPlaceholder; no
            // headers are inserted for them.
            val ids = action.diaries.map { it.id }
            newState = newState.copy(recommendIds = dropEmptyPlaceholder(insertItems(newState.recommendIds, ids), ids),
                    recommendDiaryMap = plusPairs(newState.recommendDiaryMap, action.diaries.map { Pair(it.id, it) }))
        }
        is IndexFilterAction -> {
            // IndexFilterAction is the recommend failure case; a non-empty recommendIds, headers
            // and ad slots included, is kept.
            val hotIds = if (newState.recommendIds.isEmpty()) listOf("empty_id") else newState.recommendIds
            newState = newState.copy(recommendIds = hotIds, loadStatusMap = plusEntry(newState.loadStatusMap, "index_diary_recommend", LoadStatus.FAILED))
        }
        is IndexMainModelLoadedAction -> {
            // Rebuilds the mood categories from scratch: tab 3 becomes category "fav_id" with
            // order Int.MAX_VALUE, tab 1 becomes "recommend_id" with order Int.MIN_VALUE, and each
            // entry of tab 2's listAll becomes "id0", "id1", ... with its index as order.
            // LinkedHashMap keeps that insertion order.
            val moodMap = LinkedHashMap<String, Mood>()
            val categoryMap = LinkedHashMap<String, MoodCategory>()
            // A missing tab or a null list yields an empty category rather than no category, so
            // "fav_id" and "recommend_id" are always present after this action.
            val collectMoodList = action.mainModels.firstOrNull { it.tabId == 3 }?.list ?: ArrayList()
            val favCategory = MoodCategory("fav_id", true, Int.MAX_VALUE, "收藏", collectMoodList.map { it.id })
            // All moods share one moodMap keyed by mood id; a mood present in several tabs is
            // stored once, and the last tab processed supplies its object.
            collectMoodList.forEach { moodMap[it.id] = it }
            categoryMap["fav_id"] = favCategory
            val hotMoodList = action.mainModels.firstOrNull { it.tabId == 1 }?.list ?: ArrayList()
            val hotCategory = MoodCategory("recommend_id", true, Int.MIN_VALUE, "热门", hotMoodList.map { it.id })
            hotMoodList.forEach { moodMap[it.id] = it }
            categoryMap["recommend_id"] = hotCategory
            val categories = action.mainModels.firstOrNull { it.tabId == 2 }?.listAll ?: ArrayList()
            // Tab 2's categories only get the flag false; the two fixed categories above get true.
            for (i in categories.indices) {
                val moodList = categories[i].list ?: ArrayList()
                val category = MoodCategory("id$i", false, i, categories[i].name, moodList.map { it.id })
                moodList.forEach { moodMap[it.id] = it }
                categoryMap["id$i"] = category
            }
            // Replaces moodCategoryMap wholesale, so favorites edited by the add and remove
            // actions below are overwritten by the next load.
            return newState.copy(moodCategoryMap = categoryMap, moodMap = moodMap)
        }
        is IndexStateReducer -> {
            // IndexStateReducer marks the tag list, key "index_tag_list", as LOADING.
            newState = newState.copy(loadStatusMap = plusEntry(newState.loadStatusMap, "index_tag_list", LoadStatus.LOADING))
        }
        is IndexTagResultAction -> {
            // The loaded tags replace the list outright; the tag list has no separate map.
            newState = newState.copy(tags = action.data, loadStatusMap = plusEntry(newState.loadStatusMap, "index_tag_list", LoadStatus.SUCCEED))
        }
        is IndexActionCreator -> {
            // IndexActionCreator is the tag failure case: an empty list becomes a single
            // Tag("empty_id") so the placeholder is a Tag like every other element.
            val tagList = if (newState.tags.isEmpty()) listOf(Tag("empty_id")) else newState.tags
            newState = newState.copy(tags = tagList, loadStatusMap = plusEntry(newState.loadStatusMap, "index_tag_list", LoadStatus.FAILED))
        }
        is HotTagsScoreLoadedAction -> {
            val tags = action.tags
            // Later tag pages are merged with insertItems, then given to withEmptyPlaceholderOf
            // with a factory that wraps a string id in a Tag.
            newState = newState.copy(tags = withEmptyPlaceholderOf(insertItems(newState.tags, tags), tags) { Tag(it) })
        }
        is AlbumCategoriesLoadedAction -> {
            // Stored only; these album categories decide whether the album header rows are placed
            // on the next HotFeedsLoadedAction.
            newState = newState.copy(albumCategories = action.albumCategories)
        }
        is BannerLoadedAction -> {
            // Stored only; a non-null banner adds the "index_banner" row on the next recommend
            // load, not on this action.
            newState = newState.copy(banner = action.banner)
        }
        is IndexSideEffect -> {
            // Removes the banner row (first occurrence) and clears banner, so a later recommend
            // load adds no banner until BannerLoadedAction supplies one again.
            val ids = newState.recommendIds.toMutableList()
            ids.remove("index_banner")
            newState = newState.copy(recommendIds = withEmptyPlaceholder(ids), banner = null)
        }
        is IndexSearchAction -> {
            // Same banner removal as IndexSideEffect.
            val ids = newState.recommendIds.toMutableList()
            ids.remove("index_banner")
            newState = newState.copy(recommendIds = withEmptyPlaceholder(ids), banner = null)
        }
        is IndexMoodFavAddAction -> {
            val newCategoryMap = newState.moodCategoryMap.toMutableMap()
            // Copies the current favorites, or starts empty if "fav_id" is absent, and appends the
            // mood id at the end; an id already present is appended again.
            val currentIds = mutableListOf<String>().apply { addAll(newCategoryMap["fav_id"]?.list ?: emptyList()) }
            currentIds.add(action.moodId)
            // The category is rebuilt with the same id, flag, order and title as in
            // IndexMainModelLoadedAction so it keeps its place when categories are sorted by
            // order.
            newCategoryMap["fav_id"] = MoodCategory("fav_id", true, Int.MAX_VALUE, "收藏", currentIds)
            newState = newState.copy(moodCategoryMap = newCategoryMap)
        }
        is IndexMoodFavRemoveAction -> {
            val newCategoryMap = newState.moodCategoryMap.toMutableMap()
            val currentIds = mutableListOf<String>().apply { addAll(newCategoryMap["fav_id"]?.list ?: emptyList()) }
            // remove drops only the first occurrence; an id not in the list leaves it unchanged
            // but the category is still rewritten.
            currentIds.remove(action.moodId)
            newCategoryMap["fav_id"] = MoodCategory("fav_id", true, Int.MAX_VALUE, "收藏", currentIds)
            newState = newState.copy(moodCategoryMap = newCategoryMap)
        }
        is DiaryEditAction -> {
            // Applies the edit through applyEdit to the main, recommend, group and tag maps;
            // updateValue handles ids missing from a map, and the order lists are untouched.
            newState = newState.copy(
                    diaryMap = updateValue(newState.diaryMap, action.diary.id) { diary -> applyEdit(diary, action) },
                    recommendDiaryMap = updateValue(newState.recommendDiaryMap, action.diary.id) { diary -> applyEdit(diary, action) },
                    groupDiaryMap = updateValue(newState.groupDiaryMap, action.diary.id) { diary -> applyEdit(diary, action) },
                    tagDiaryMap = updateValue(newState.tagDiaryMap, action.diary.id) { diary -> applyEdit(diary, action) })
        }
        is DiaryDeleteAction -> {
            // Same four maps as the edit branch, transformed with applyDelete; the ids stay in
            // every order list.
            newState = newState.copy(
                    diaryMap = updateValue(newState.diaryMap, action.diaryId) { diary -> applyDelete(diary, action) },
                    recommendDiaryMap = updateValue(newState.recommendDiaryMap, action.diaryId) { diary -> applyDelete(diary, action) },
                    groupDiaryMap = updateValue(newState.groupDiaryMap, action.diaryId) { diary -> applyDelete(diary, action) },
                    tagDiaryMap = updateValue(newState.tagDiaryMap, action.diaryId) { diary -> applyDelete(diary, action) })
        }
        is DiaryAddAction -> {
            // Removes the diary's id and entry from the main, recommend, group and tag lists and
            // maps; the followed and official feeds are not changed.
            val indexDiaryRecommendIds = toReadOnlyList(removeItem(newState.recommendIds, action.diary.id))
            val recommendDiaryMap = removeKey(newState.recommendDiaryMap, action.diary.id)
            newState = newState.copy(
                    diaryIds = toReadOnlyList(removeItem(newState.diaryIds, action.diary.id)),
                    diaryMap = removeKey(newState.diaryMap, action.diary.id),
                    recommendIds = indexDiaryRecommendIds,
                    recommendDiaryMap = recommendDiaryMap,
                    groupDiaryIds = toReadOnlyList(removeItem(newState.groupDiaryIds, action.diary.id)),
                    groupDiaryMap = removeKey(newState.groupDiaryMap, action.diary.id),
                    tagDiaryIds = toReadOnlyList(removeItem(newState.tagDiaryIds, action.diary.id)),
                    tagDiaryMap = removeKey(newState.tagDiaryMap, action.diary.id))
        }
        is DiaryRemoveAction -> {
            // Clears only the album field of the diary wherever it is cached, here including
            // followedDiaryMap, so the diary stays listed.
            newState = newState.copy(
                    diaryMap = updateValue(newState.diaryMap, action.diaryId) { it.copy(album = null) },
                    recommendDiaryMap = updateValue(newState.recommendDiaryMap, action.diaryId) { it.copy(album = null) },
                    followedDiaryMap = updateValue(newState.followedDiaryMap, action.diaryId) { it.copy(album = null) },
                    groupDiaryMap = updateValue(newState.groupDiaryMap, action.diaryId) { it.copy(album = null) },
                    tagDiaryMap = updateValue(newState.tagDiaryMap, action.diaryId) { it.copy(album = null) })
        }
        is SelfResetAction -> {
            // Discards all index state, status keys and ad maps included; the global ad counters
            // are not reset here.
            newState = IndexState()
        }
        is IndexTencentAdResultAction -> {
            // Fresh Tencent express ad batch. The counter is reset to 0 first, so adStartIndex is
            // always 0 and the slots start at index 3.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val tencentAdLoadedResultArray = LinkedHashMap<String, NativeExpressADView>()
            TencentExpressAdCounter.insertedCount = 0
            val adStartIndex = TencentExpressAdCounter.insertedCount
            // Drop the ad slots of the previous load
            for (i in indexDiaryRecommendIds.size - 1 downTo 0) {
                if (indexDiaryRecommendIds[i].contains("index_tencent_ad_view") && i < indexDiaryRecommendIds.size) {
                    runCatching { indexDiaryRecommendIds.removeAt(i) }
                }
            }
            action.ads.forEachIndexed { index, ad ->
                // One ad slot every 10 items, starting at position 3
                val step = 10
                val offset = 3
                // Slot for the n-th ad is n * 10 + 3, taken in the list as it already contains
                // earlier ads: with 30 ids the first ad goes to 3 and the second to 13, i.e. nine
                // diaries after the first ad.
                val adIndex = (index + adStartIndex) * step + offset
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_tencent_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_tencent_ad_view") ?: false
                // An ad is placed only if the list is longer than adIndex and neither neighbour is
                // an ad slot. A skipped ad still uses up its index, so later ads keep their
                // positions, but it adds nothing to the counter or the map.
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_tencent_ad_view$adIndex")
                    // The slot key carries its index, e.g. "index_tencent_ad_view13", and maps
                    // back to the ad view used to render that row.
                    tencentAdLoadedResultArray["index_tencent_ad_view$adIndex"] = ad
                    TencentExpressAdCounter.insertedCount = TencentExpressAdCounter.insertedCount + 1
                    getLogger().i("腾讯广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${ad.boundData.desc} 分发来的广告数：${action.ads.size}")
                }
            }
            // The map holds only this batch's ads; views of the previous batch are no longer
            // referenced by the state.
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentExpressAdMap = tencentAdLoadedResultArray)
        }
        is MoreTencentAdLoadedAction -> {
            // Appends a further express batch without removing existing slots and writes into the
            // map object already held by the state, not into a new one.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val tencentAdLoadedResultArray = newState.tencentExpressAdMap
            // Continues from the placed count: after 2 ads the first new one is at (0 + 2) * 10 +
            // 3 = 23.
            val adStartIndex = TencentExpressAdCounter.insertedCount
            action.ads.forEachIndexed { index, ad ->
                // One ad slot every 10 items, starting at position 3
                val step = 10
                val offset = 3
                val adIndex = (index + adStartIndex) * step + offset
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_tencent_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_tencent_ad_view") ?: false
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_tencent_ad_view$adIndex")
                    tencentAdLoadedResultArray["index_tencent_ad_view$adIndex"] = ad
                    TencentExpressAdCounter.insertedCount = TencentExpressAdCounter.insertedCount + 1
                    getLogger().i("腾讯广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${ad.boundData.desc} 分发来的广告数：${action.ads.size}")
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentExpressAdMap = tencentAdLoadedResultArray)
        }
        is TencentAdRemoveAction -> {
            // Finds the slot key whose value equals the removed view; if several match, forEach
            // leaves the last one in key.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val indexAdRecommendedData = newState.tencentExpressAdMap
            var key = ""
            indexAdRecommendedData.forEach { (t, u) ->
                if (u == action.adView) {
                    key = t
                }
            }
            val keyIndex = indexDiaryRecommendIds.indexOf(key)
            if (keyIndex >= 0) {
                // The row is removed only if the key is found in the list, so a key missing from
                // recommendIds is not an error.
                indexDiaryRecommendIds.removeAt(keyIndex)
            }
            indexAdRecommendedData.remove(key)
            // The view is destroyed after it is unlinked from both the list and the map; the
            // counter is not decremented, so a later More batch still starts after the removed
            // slot.
            action.adView.destroy()
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentExpressAdMap = indexAdRecommendedData)
        }
        is TencentAdLoadedAction -> {
            // Fresh unified batch: both AdCounter and TencentUnifiedAdCounter are reset to 0.
            // AdCounter is also reset and read by the Xingyun branches, so whichever network
            // loaded last decides where the other's More batch starts.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val tencentAdLoadedResultArray = LinkedHashMap<String, NativeUnifiedADData>()
            AdCounter.insertedCount = 0
            TencentUnifiedAdCounter.insertedCount = 0
            val adStartIndex = AdCounter.insertedCount
            // Drop the ad slots of the previous load
            for (i in indexDiaryRecommendIds.size - 1 downTo 0) {
                if (indexDiaryRecommendIds[i].contains("index_tencent_ad_view") && i < indexDiaryRecommendIds.size) {
                    runCatching { indexDiaryRecommendIds.removeAt(i) }
                }
            }
            action.ads.forEachIndexed { index, ad ->
                // One ad slot every 10 items, starting at position 3
                val step = 10
                val offset = 3
                // Same n * 10 + 3 slot rule as the express ads; the unified slots use the same
                // "index_tencent_ad_view" key prefix, so they also count as neighbours for the
                // express ads.
                val adIndex = (index + adStartIndex) * step + offset
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_tencent_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_tencent_ad_view") ?: false
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_tencent_ad_view$adIndex")
                    tencentAdLoadedResultArray["index_tencent_ad_view$adIndex"] = ad
                    AdCounter.insertedCount = AdCounter.insertedCount + 1
                    TencentUnifiedAdCounter.insertedCount = TencentUnifiedAdCounter.insertedCount + 1
                    getLogger().i("腾讯广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${ad.desc} 分发来的广告数：${action.ads.size}")
                }
            }
            // Replaces tencentUnifiedAdMap with this batch only; tencentExpressAdMap is left as is
            // even though its slots were removed from the list above.
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentUnifiedAdMap = tencentAdLoadedResultArray)
        }
        is MoreTencentUnifiedAdLoadedAction -> {
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val tencentAdLoadedResultArray = newState.tencentUnifiedAdMap
            // Start index comes from the shared AdCounter, not from TencentUnifiedAdCounter,
            // though both are incremented together.
            val adStartIndex = AdCounter.insertedCount
            action.ads.forEachIndexed { index, ad ->
                // One ad slot every 10 items, starting at position 3
                val step = 10
                val offset = 3
                val adIndex = (index + adStartIndex) * step + offset
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_tencent_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_tencent_ad_view") ?: false
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_tencent_ad_view$adIndex")
                    tencentAdLoadedResultArray["index_tencent_ad_view$adIndex"] = ad
                    AdCounter.insertedCount = AdCounter.insertedCount + 1
                    TencentUnifiedAdCounter.insertedCount = TencentUnifiedAdCounter.insertedCount + 1
                    getLogger().i("腾讯广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${ad.desc} 分发来的广告数：${action.ads.size}")
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentUnifiedAdMap = tencentAdLoadedResultArray)
        }
        is TencentUnifiedAdRemoveAction -> {
            // Same lookup and unlink as the express removal, for unified ad data; the data object
            // is destroyed afterwards.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val indexAdRecommendedData = newState.tencentUnifiedAdMap
            var key = ""
            indexAdRecommendedData.forEach { (t, u) ->
                if (u == action.adData) {
                    key = t
                }
            }
            val keyIndex = indexDiaryRecommendIds.indexOf(key)
            if (keyIndex >= 0) {
                indexDiaryRecommendIds.removeAt(keyIndex)
            }
            indexAdRecommendedData.remove(key)
            action.adData.destroy()
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), tencentUnifiedAdMap = indexAdRecommendedData)
        }
        is XingyunAdInsertAction -> {
            // Fresh Xingyun batch: resets the shared AdCounter, removes only
            // "index_xingyun_ad_view" slots and places the responses at 3, 13, 23, and so on.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val xingyunAdLoadedResultArray = LinkedHashMap<String, XingyunAdResponse>()
            AdCounter.insertedCount = 0
            val adStartIndex = AdCounter.insertedCount
            // Drop the ad slots of the previous load
            for (i in indexDiaryRecommendIds.size - 1 downTo 0) {
                if (indexDiaryRecommendIds[i].contains("index_xingyun_ad_view") && i < indexDiaryRecommendIds.size) {
                    runCatching { indexDiaryRecommendIds.removeAt(i) }
                }
            }
            action.ads.forEachIndexed { index, response ->
                // One ad slot every 10 items, starting at position 3
                val adIndex = (index + adStartIndex) * 10 + 3
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_xingyun_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_xingyun_ad_view") ?: false
                // Neighbour checks look only for Xingyun slots, so a Xingyun ad may sit directly
                // next to a Tencent or AdBright slot.
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_xingyun_ad_view$adIndex")
                    xingyunAdLoadedResultArray["index_xingyun_ad_view$adIndex"] = response
                    AdCounter.insertedCount = AdCounter.insertedCount + 1
                    // The logged fields are read with safe calls, so a response with no data or an
                    // empty ads list logs null instead of failing.
                    getLogger().i("星云广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size}  内容：${response.data?.ads?.firstOrNull()?.desc} 类型：：${response.data?.ads?.firstOrNull()?.interact_type}  分发来的广告数：${action.ads.size}")
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), xingyunAdMap = xingyunAdLoadedResultArray)
        }
        is MoreXingyunAdLoadedAction -> {
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val xingyunAdLoadedResultArray = newState.xingyunAdMap
            // Continues from AdCounter, which a Tencent unified load may have reset or increased
            // since the last Xingyun batch.
            val adStartIndex = AdCounter.insertedCount
            action.ads.forEachIndexed { index, response ->
                // One ad slot every 10 items, starting at position 3
                val adIndex = (index + adStartIndex) * 10 + 3
                val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_xingyun_ad_view") ?: false
                val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_xingyun_ad_view") ?: false
                if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                    indexDiaryRecommendIds.add(adIndex, "index_xingyun_ad_view$adIndex")
                    xingyunAdLoadedResultArray["index_xingyun_ad_view$adIndex"] = response
                    AdCounter.insertedCount = AdCounter.insertedCount + 1
                    getLogger().i("星云广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${response.data?.ads?.firstOrNull()?.desc} 类型：：${response.data?.ads?.firstOrNull()?.interact_type} 分发来的广告数：${action.ads.size}")
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), xingyunAdMap = xingyunAdLoadedResultArray)
        }
        is XingyunAdRemoveAction -> {
            // Unlinks the matching response from list and map; unlike the Tencent branches,
            // nothing is destroyed here.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val indexAdRecommendedData = newState.xingyunAdMap
            var key = ""
            indexAdRecommendedData.forEach { (t, u) ->
                if (u == action.adResponse) {
                    key = t
                }
            }
            val keyIndex = indexDiaryRecommendIds.indexOf(key)
            if (keyIndex >= 0) {
                indexDiaryRecommendIds.removeAt(keyIndex)
            }
            indexAdRecommendedData.remove(key)
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), xingyunAdMap = indexAdRecommendedData)
        }
        is AdBrightAdLoadedAction -> {
            // Fresh AdBright batch with its own counter, reset to 0, and its own
            // "index_adbright_ad_data" key prefix.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val adBrightResultArray = LinkedHashMap<String, AdBrightData>()
            AdBrightAdCounter.insertedCount = 0
            val adStartIndex = AdBrightAdCounter.insertedCount
            // Drop the ad slots of the previous load
            for (i in indexDiaryRecommendIds.size - 1 downTo 0) {
                if (indexDiaryRecommendIds[i].contains("index_adbright_ad_data") && i < indexDiaryRecommendIds.size) {
                    runCatching { indexDiaryRecommendIds.removeAt(i) }
                }
            }
            action.ads.forEachIndexed { index, data ->
                val desc: CharSequence? = data.abNative?.desc
                // Ads without a description are skipped
                if (!desc.isNullOrEmpty()) {
                    // Entries without a description are skipped but keep their index, so with ads
                    // [A, no desc, C] only 3 and 23 get slots.
                    val adIndex = (index + adStartIndex) * 10 + 3
                    val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_adbright_ad_data") ?: false
                    val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_adbright_ad_data") ?: false
                    if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                        indexDiaryRecommendIds.add(adIndex, "index_adbright_ad_data$adIndex")
                        adBrightResultArray["index_adbright_ad_data$adIndex"] = data
                        AdBrightAdCounter.insertedCount = AdBrightAdCounter.insertedCount + 1
                        getLogger().i("类型：${data.abNative?.creativeType} AdBright 广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${data.abNative?.desc} 分发来的广告数：${action.ads.size}")
                    }
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), adBrightAdMap = adBrightResultArray)
        }
        is MoreAdBrightAdLoadedAction -> {
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val adBrightResultArray = newState.adBrightAdMap
            // Continues from AdBrightAdCounter, which only the two AdBright load branches change.
            val adStartIndex = AdBrightAdCounter.insertedCount
            action.ads.forEachIndexed { index, data ->
                val desc: CharSequence? = data.abNative?.desc
                // Ads without a description are skipped
                if (!desc.isNullOrEmpty()) {
                    val adIndex = (index + adStartIndex) * 10 + 3
                    val previousIsAd = indexDiaryRecommendIds.getOrNull(adIndex - 1)?.contains("index_adbright_ad_data") ?: false
                    val nextIsAd = indexDiaryRecommendIds.getOrNull(adIndex + 1)?.contains("index_adbright_ad_data") ?: false
                    if (indexDiaryRecommendIds.size > adIndex && !previousIsAd && !nextIsAd) {
                        indexDiaryRecommendIds.add(adIndex, "index_adbright_ad_data$adIndex")
                        adBrightResultArray["index_adbright_ad_data$adIndex"] = data
                        AdBrightAdCounter.insertedCount = AdBrightAdCounter.insertedCount + 1
                        getLogger().i("类型：${data.abNative?.creativeType}  AdBright 广告插入位置：$adIndex,当前items 大小：${indexDiaryRecommendIds.size} 内容：${data.abNative?.desc} 分发来的广告数：${action.ads.size}")
                    }
                }
            }
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), adBrightAdMap = adBrightResultArray)
        }
        is IndexAdBrightResultAction -> {
            // IndexAdBrightResultAction removes the AdBright slot whose data equals action.data,
            // from both the list and adBrightAdMap.
            val indexDiaryRecommendIds = newState.recommendIds.toMutableList()
            val indexAdRecommendedData = newState.adBrightAdMap
            var key = ""
            indexAdRecommendedData.forEach { (t, u) ->
                if (u == action.data) {
                    key = t
                }
            }
            val keyIndex = indexDiaryRecommendIds.indexOf(key)
            if (keyIndex >= 0) {
                indexDiaryRecommendIds.removeAt(keyIndex)
            }
            indexAdRecommendedData.remove(key)
            newState = newState.copy(recommendIds = withEmptyPlaceholder(indexDiaryRecommendIds), adBrightAdMap = indexAdRecommendedData)
        }
    }
    // Reached by every branch except IndexMainModelLoadedAction, which returns early; actions not
    // listed leave the state as it was.
    return newState
}
