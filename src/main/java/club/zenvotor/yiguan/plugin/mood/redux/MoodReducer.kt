/*
 * Reduces rekotlin actions into a MoodState holding per-mood ordered id lists, id-to-object maps
 * for diaries and live rooms, tags, mood info, loading statuses and two ad stores. Fetch actions
 * mark a loading key, results store the page and mark success, and errors mark failure and leave a
 * placeholder id if nothing was loaded. The latest list starts with up to three header row ids
 * chosen from the stored tags, the mood description and the live rooms. Ad results splice ad row
 * ids into the latest list every tenth row; the shared AdSettings.displayHeight counter carries
 * placement from a first batch to the More variants, so the first batch must come first.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.data.net.model.XingyunAdResponse
import club.zenvotor.yiguan.library.ad.AdSettings
import club.zenvotor.yiguan.library.ad.tencent.TencentUnifiedAdCounter
import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryInsertAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.merge
import club.zenvotor.yiguan.redux.reducers.unique
import club.zenvotor.yiguan.utils.diff
import club.zenvotor.yiguan.utils.getLogger
import club.zenvotor.yiguan.utils.putEntry
import club.zenvotor.yiguan.utils.putPairs
import club.zenvotor.yiguan.utils.removeEntry
import club.zenvotor.yiguan.utils.removeItem
import com.qq.e.ads.nativ.NativeUnifiedADData
import org.rekotlin.Action

/**
 * Holds no state of its own: everything lives in the MoodState passed in and returned, except the
 * ad counters in AdSettings and TencentUnifiedAdCounter that the ad branches write.
 */
object MoodReducer {
    /**
     * Has rekotlin's reducer shape: a nullable state in and a non-null state out.
     */
    fun reduce(action: Action, state: MoodState?): MoodState {
        // A null state starts from a default MoodState, so every branch below can read its maps
        // without null checks.
        var nextState = state ?: MoodState()

        // Most branches edit copies made with toMutableMap and return nextState.copy(...), but the
        // More ad branches and the ad-removal branches write into the ad-store maps held by the
        // current state.
        nextState = when (action) {
            is MoodTopTagsResultAction -> {
                // The header rows are rebuilt only when the mood already has a latest list;
                // otherwise only topTag is stored and the prefix gets built later by
                // MoodDiaryResultAction.
                val currentItems = nextState.latest[action.mid]
                val currentItemsMap = if (currentItems != null) {
                    nextState.latest.toMutableMap().also {
                        val items = currentItems.toMutableList()
                        // The flag named empty is true when the incoming tags are non-empty,
                        // meaning the top-tag row is shown; it reads the action's tags, not the
                        // stored ones.
                        val empty = if (action.tags.isEmpty()) false else true

                        val moodInfo = nextState.mood[action.mid]
                        val desc = if (moodInfo?.desc.isNullOrEmpty()) false else true

                        // 房间
                        val showTopLive = nextState.topLive[action.mid].isNullOrEmpty().not()

                        // All three header ids are dropped before the prefix is rebuilt, so a
                        // repeated action cannot stack them; each remove deletes only the first
                        // match.
                        items.remove("mood_diary_top_tag")
                        items.remove("mood_diary_question")
                        items.remove("mood_diary_top_live")

                        // Each row is inserted at index 0, so the last insert ends up first: with
                        // all three flags set the list reads [top_tag, question, top_live,
                        // ...other rows].
                        if (showTopLive) {
                            items.add(0, "mood_diary_top_live")
                        }

                        if (desc) {
                            items.add(0, "mood_diary_question")
                        }

                        if (empty) {
                            items.add(0, "mood_diary_top_tag")
                        }

                        // Written into the copied map, so the previous state's latest map is left
                        // as it was.
                        it[action.mid] = items
                    }
                } else {
                    // No list yet for this mood, so the existing map is reused without copying.
                    nextState.latest
                }

                nextState.copy(
                    topTag = nextState.topTag.putEntry(action.mid to action.tags),
                    latest = currentItemsMap
                )
            }

            is MoodDiaryAction -> {
                // The loading key is DiaryRefer.Tab.Latest combined with the mood id; the result
                // and error branches below write the same key.
                nextState.copy(
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Latest + action.moodId,
                        LoadStatus.LOADING
                    )
                )
            }

            is MoodDiaryResultAction -> {
                // Looks for a diary stored with faked set that belongs to this mood; the first
                // match is kept in the rebuilt list.
                val localExistDiary =
                    nextState.latestData.entries.firstOrNull { e -> e.value.faked && e.value.mood?.id == action.moodId }?.value

                val latestList = nextState.latest.toMutableMap()

                // The list is rebuilt from the fetched page alone, so rows from earlier pages and
                // any ad rows are dropped.
                val composed = mutableListOf<String>()
                val diaries = action.diaries.map { it.id }
                composed.addAll(diaries)

                // keep the faked local diary of this mood in the list, after a pinned one if any
                if (localExistDiary != null && diaries.contains(localExistDiary.id).not()) {
                    // Example: fetched [a (isTop), b] with faked diary f gives [a, f, b]; with no
                    // pinned diary it gives [f, a, b].
                    composed.add(
                        if (action.diaries.any { it.isTop }) 1 else 0,
                        localExistDiary.id
                    )
                }

                // The header flags come from stored state: empty is true when topTag has tags for
                // this mood, desc when the mood has a description, showTopLive when topLive has
                // rooms.
                val empty = if (nextState.topTag[action.moodId].isNullOrEmpty()) false else true
                val moodInfo = nextState.mood[action.moodId]
                val desc = if (moodInfo?.desc.isNullOrEmpty()) false else true
                val showTopLive = nextState.topLive[action.moodId].isNullOrEmpty().not()

                // Example: tags and description present, no live rooms, composed [a, f, b] becomes
                // [top_tag, question, a, f, b].
                if (showTopLive) {
                    composed.add(0, "mood_diary_top_live")
                } else {
                    latestList.remove("mood_diary_top_live")
                }

                if (desc) {
                    composed.add(0, "mood_diary_question")
                }

                if (empty) {
                    composed.add(0, "mood_diary_top_tag")
                }

                // unique() is applied after the headers are added, so duplicates from the page
                // collapse.
                latestList[action.moodId] = composed.unique()

                if (localExistDiary != null) {
                    action.diaries.toMutableList().add(localExistDiary.copy(faked = false))
                }

                // Only the fetched diaries are written to latestData; the faked diary keeps the
                // entry it already had.
                nextState.copy(
                    latest = latestList,
                    latestData = nextState.latestData.putPairs(
                        action.diaries.map { d -> d.id to d }
                    ),
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Latest + action.moodId,
                        LoadStatus.SUCCEED
                    )
                )
            }

            is MoodDiaryErrorResultAction -> {
                // A mood with no list yet gets the single placeholder id "empty_id"; an existing
                // list is kept, so a failed refresh leaves its rows in place.
                nextState.copy(
                    latest = if (nextState.latest[action.moodId] == null) {
                        nextState.latest.putEntry(action.moodId to listOf("empty_id"))
                    } else {
                        nextState.latest
                    },
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Latest + action.moodId,
                        LoadStatus.FAILED
                    )
                )
            }

            is MoreMoodDiaryResultAction -> {
                // Paging branch: the cached list is passed through diff against the page ids (the
                // page ids are used when diff returns null or there is no cache) and the result is
                // merged with the page ids. The loading status is not touched.
                val diaries = action.diaries.map { it.id }
                var newData = diaries
                nextState.latest[action.moodId]?.also { cache ->
                    newData = cache.diff(diaries) ?: diaries
                }

                // putEntry on the map gives the new latest map; latestData gains only the page's
                // diaries.
                val items = nextState.latest.putEntry(action.moodId to newData.merge(diaries))
                val diaryData = nextState.latestData

                nextState.copy(
                    latest = items,
                    latestData = diaryData.putPairs(action.diaries.map { d -> d.id to d })
                )
            }

            is MoodDiaryRecommendAction -> {
                // Same pattern as the latest tab, keyed by DiaryRefer.Tab.Hottest plus the mood
                // id.
                nextState.copy(
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Hottest + action.moodId,
                        LoadStatus.LOADING
                    )
                )
            }

            is MoodDiaryRecommendResultAction -> {
                // The hottest list is replaced by the page ids with duplicates removed; unlike
                // latest, it gets no header rows or faked diary.
                nextState.copy(
                    hottest = nextState.hottest.putEntry(
                        action.moodId to action.diaries.map { it.id }.unique()
                    ),
                    hottestData = nextState.hottestData.putPairs(
                        action.diaries.map { d -> d.id to d }
                    ),
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Hottest + action.moodId,
                        LoadStatus.SUCCEED
                    )
                )
            }

            is MoodDiaryRecommendErrorResultAction -> {
                // Placeholder "empty_id" only when the mood has no hottest list yet, mirroring the
                // latest error branch.
                nextState.copy(
                    hottest = if (nextState.hottest[action.moodId] == null) {
                        nextState.hottest.putEntry(action.moodId to listOf("empty_id"))
                    } else {
                        nextState.hottest
                    },
                    loading = nextState.loading.putEntry(
                        DiaryRefer.Tab.Hottest + action.moodId,
                        LoadStatus.FAILED
                    )
                )
            }

            is MoreMoodDiaryRecommendResultAction -> {
                // Same paging rule as MoreMoodDiaryResultAction, applied to hottest and
                // hottestData.
                val diaries = action.diaries.map { it.id }
                var newData = diaries
                nextState.hottest[action.moodId]?.also { cache ->
                    newData = cache.diff(diaries) ?: diaries
                }

                val items = nextState.hottest.putEntry(action.moodId to newData.merge(diaries))
                val diaryData = nextState.hottestData

                nextState.copy(
                    hottest = items,
                    hottestData = diaryData.putPairs(action.diaries.map { d -> d.id to d })
                )
            }

            is FavMoodResultAction -> {
                // Uses putEntry's lambda form on the stored mood; only the faved flag changes.
                nextState.copy(
                    mood = nextState.mood.putEntry(action.moodId) { m -> m.copy(faved = true) },
                )
            }

            is UnfavMoodResultAction -> {
                nextState.copy(
                    mood = nextState.mood.putEntry(action.moodId) { m -> m.copy(faved = false) },
                )
            }

            is MoodDetailResultAction -> {
                // Replaces the mood info, whose desc decides the question row, but the latest list
                // is not re-prefixed here; that happens on the next top-tag, diary or top-live
                // result.
                nextState.copy(
                    mood = nextState.mood.putEntry(action.moodId to action.mood)
                )
            }

            is MoodTagAction -> {
                // Tag loading uses its own key, "mood_tag_list" plus the mood id.
                nextState.copy(
                    loading = nextState.loading.putEntry("mood_tag_list" + action.mid, LoadStatus.LOADING)
                )
            }

            is MoodTagResultAction -> {
                // The tags are passed through the unique helper, given a lambda that builds a Tag
                // from its argument.
                nextState.copy(
                    allTag = nextState.allTag.putEntry(action.mid to action.tags.unique { i -> Tag(i) }),
                    loading = nextState.loading.putEntry("mood_tag_list" + action.mid, LoadStatus.SUCCEED)
                )
            }

            is MoodTagErrorResultAction -> {
                // With no tags stored yet, a single Tag("empty_id") placeholder is stored;
                // existing tags are kept.
                nextState.copy(
                    allTag = if (nextState.allTag[action.mid] == null) {
                        nextState.allTag.putEntry(action.mid to listOf(Tag("empty_id")))
                    } else {
                        nextState.allTag
                    },
                    loading = nextState.loading.putEntry("mood_tag_list" + action.mid, LoadStatus.FAILED)
                )
            }

            is DiaryEditAction -> {
                // The edited diary may be cached under the same id in any of the four data maps,
                // so DiaryActionMapper.map is applied to each; the id lists stay unchanged.
                nextState.copy(
                    latestData = nextState.latestData.putEntry(action.diary.id) {
                        DiaryActionMapper.map(it, action)
                    },
                    hottestData = nextState.hottestData.putEntry(action.diary.id) {
                        DiaryActionMapper.map(it, action)
                    },
                    groupData = nextState.groupData.putEntry(action.diary.id) {
                        DiaryActionMapper.map(it, action)
                    },
                    hotGroupData = nextState.hotGroupData.putEntry(action.diary.id) {
                        DiaryActionMapper.map(it, action)
                    }
                )
            }

            is DiaryDeleteAction -> {
                // Deletion only maps the stored diary objects through DiaryActionMapper; the id
                // stays in every id list.
                nextState.copy(
                    latestData = nextState.latestData.putEntry(action.diaryId) {
                        DiaryActionMapper.map(it, action)
                    },
                    hottestData = nextState.hottestData.putEntry(action.diaryId) {
                        DiaryActionMapper.map(it, action)
                    },
                    groupData = nextState.groupData.putEntry(action.diaryId) {
                        DiaryActionMapper.map(it, action)
                    },
                    hotGroupData = nextState.hotGroupData.putEntry(action.diaryId) {
                        DiaryActionMapper.map(it, action)
                    }
                )
            }

            is DiaryAddAction -> {
                // Removes this diary's id from the mood's hottest, latest, group and hotGroup
                // lists and its entry from all four data maps; a diary with no mood id leaves the
                // state unchanged.
                action.diary.mood?.id?.also { moodId ->
                    val hottestItems = nextState.hottest.toMutableMap()
                    // The list is replaced only when removeItem yields a list, and unique() then
                    // collapses duplicates.
                    nextState.hottest[moodId]?.also { cache ->
                        cache.removeItem(action.diary.id)?.also {
                            hottestItems[moodId] = it.unique()
                        }
                    }

                    val hottestDiaries = nextState.hottestData.removeEntry(action.diary.id)

                    val latestItems = nextState.latest.toMutableMap()
                    nextState.latest[moodId]?.also { cache ->
                        cache.removeItem(action.diary.id)?.also {
                            latestItems[moodId] = it.unique()
                        }
                    }
                    val latestDiaries = nextState.latestData.removeEntry(action.diary.id)

                    // The first four maps are committed here, so the group steps below read from
                    // st.
                    val st = nextState.copy(
                        latest = latestItems,
                        hottest = hottestItems,
                        hottestData = hottestDiaries,
                        latestData = latestDiaries,
                    )

                    val groupItems = st.group.toMutableMap()
                    st.group[moodId]?.also { cache ->
                        cache.removeItem(action.diary.id)?.also {
                            groupItems[moodId] = it.unique()
                        }
                    }

                    // groupDiaries is built from hotGroupData and written back to hotGroupData
                    // below (hotGroupDiaries likewise to groupData), so each map loses only its
                    // own entry.
                    val groupDiaries = st.hotGroupData.removeEntry(action.diary.id)

                    val hotGroupItems = st.hotGroup.toMutableMap()
                    st.hotGroup[moodId]?.also { cache ->
                        cache.removeItem(action.diary.id)?.also {
                            hotGroupItems[moodId] = it.unique()
                        }
                    }

                    val hotGroupDiaries = st.groupData.removeEntry(action.diary.id)

                    nextState = st.copy(
                        group = groupItems,
                        hotGroupData = groupDiaries,
                        hotGroup = hotGroupItems,
                        groupData = hotGroupDiaries
                    )
                }

                nextState
            }

            is DiaryInsertAction -> {
                // Only diaries with a mood id are inserted; the placeholder "empty_id" is removed
                // first, so a mood whose first load failed gets a real list.
                action.diary.mood?.id?.also { moodId ->
                    val latest = nextState.latest.toMutableMap()

                    val items =
                        (nextState.latest[moodId]?.toMutableList() ?: mutableListOf()).apply { remove("empty_id") }

                    val empty = if (nextState.topTag[moodId].isNullOrEmpty()) false else true
                    val moodInfo = nextState.mood[moodId]
                    val desc = if (moodInfo?.desc.isNullOrEmpty()) false else true
                    val showTopLive = nextState.topLive[moodId].isNullOrEmpty().not()

                    // 'index' is the position right after the header items
                    var index = if (showTopLive) 1 else 0
                    // Example: live rooms absent, tags and description present gives index 2, so
                    // [top_tag, question, a] becomes [top_tag, question, new, a].
                    if (empty) {
                        index++
                    }
                    if (desc) {
                        index++
                    }

                    // When the list holds only header rows, the id follows them; when it is
                    // shorter, the id is not added to the list. The diary data is still stored below.
                    if (index <= items.size) {
                        items.add(index, action.diary.id)
                    }

                    latest[moodId] = items

                    // The latest list is stored even when the id was not inserted, so a
                    // placeholder-only list becomes empty.
                    nextState = nextState.copy(
                        latest = latest,
                        latestData = nextState.latestData.putEntry(action.diary.id to action.diary),
                    )
                }

                nextState
            }

            is DiaryRemoveAction -> {
                // Clears the album field of the diary in each of the four data maps; the id lists
                // are untouched.
                nextState.copy(
                    latestData = nextState.latestData.putEntry(action.diaryId) { e -> e.copy(album = null) },
                    hottestData = nextState.hottestData.putEntry(action.diaryId) { e -> e.copy(album = null) },
                    groupData = nextState.groupData.putEntry(action.diaryId) { e -> e.copy(album = null) },
                    hotGroupData = nextState.hotGroupData.putEntry(action.diaryId) { e -> e.copy(album = null) },
                )
            }

            is MoodTopLiveResultAction -> {
                // Rebuilds the header prefix like MoodTopTagsResultAction, but the live-room flag
                // comes from the incoming rooms while the tag flag reads the stored topTag.
                val currentItems = nextState.latest[action.moodId]
                nextState.topLive.toMutableMap().clear()
                val currentItemsMap = if (currentItems != null) {
                    nextState.latest.toMutableMap().also {
                        val items = currentItems.toMutableList()

                        // 标签
                        val empty = nextState.topTag[action.moodId].isNullOrEmpty().not()

                        // 描述
                        val moodInfo = nextState.mood[action.moodId]
                        // desc is true when the stored mood has a non-empty description.
                        val desc = if (moodInfo?.desc.isNullOrEmpty()) false else true

                        // 房间
                        val showTopLive = action.liveRooms.isNotEmpty()

                        // The three header ids are removed before rebuilding, so repeated results
                        // never duplicate them.
                        items.remove("mood_diary_top_tag")
                        items.remove("mood_diary_question")
                        items.remove("mood_diary_top_live")

                        if (showTopLive) {
                            items.add(0, "mood_diary_top_live")
                        }

                        if (desc) {
                            items.add(0, "mood_diary_question")
                        }

                        if (empty) {
                            items.add(0, "mood_diary_top_tag")
                        }

                        it[action.moodId] = items
                    }
                } else {
                    nextState.latest
                }

                // topLive is replaced with this page's room ids, while topLiveData only gains
                // entries and keeps rooms from earlier results.
                nextState.copy(
                    latest = currentItemsMap,
                    topLive = nextState.topLive.putEntry(
                        action.moodId to action.liveRooms.map { it.id }
                    ),
                    topLiveData = nextState.topLiveData.putPairs(action.liveRooms.map { r -> r.id to r }),
                )
            }

            is MoreMoodTopLiveResultAction -> {
                // Paging for live rooms follows the diary paging rule, with distinct() applied to
                // the diff result before the merge.
                val rooms = action.liveRooms.map { it.id }
                var newData = rooms
                nextState.topLive[action.moodId]?.also { cache ->
                    newData = cache.diff(rooms) ?: rooms
                }

                nextState.copy(
                    topLive = nextState.topLive.putEntry(action.moodId to newData.distinct().merge(rooms)),
                    topLiveData = nextState.topLiveData.putPairs(action.liveRooms.map { r -> r.id to r }),
                )
            }

            is MoodTencentCustomAdResultAction -> {
                // First Tencent ad batch: old Tencent ad rows are removed from the mood's latest
                // list and the ads are placed afresh into a new store.
                val items = nextState.latest.toMutableMap()
                nextState.tencentCustomAds.toMutableMap().clear()
                val store = mutableMapOf<String, NativeUnifiedADData>()

                items[action.moodId]?.also {
                    val allItems = it.toMutableList()

                    // Both counters restart at zero for a fresh batch; AdSettings.displayHeight is
                    // also reset and advanced by the Xingyun branches.
                    TencentUnifiedAdCounter.insertedCount = 0
                    AdSettings.displayHeight = 0

                    val displayHeight = AdSettings.displayHeight

                    // Indexes are gathered from the end, so removing them in that order deletes
                    // higher positions first and the indexes still to remove stay valid.
                    val indexesToRemove = mutableListOf<Int>()
                    for (i in allItems.indices.reversed()) {
                        if (allItems[i].contains("mood_tencent_ad_view")) {
                            if (i < allItems.size) {
                                indexesToRemove.add(i)
                            }
                        }
                    }

                    for (index in indexesToRemove) {
                        runCatching { allItems.removeAt(index) }
                    }

                    // i counts every ad received, placed or not, so a skipped ad still moves the
                    // next target ten rows further.
                    var i = 0
                    for (ad in action.ads) {
                        // With displayHeight 0 the targets are 9, 19, 29...; each insert shifts
                        // later rows by one, so every tenth row ends up an ad with nine other rows
                        // between.
                        val index = (i + displayHeight) * 10 + 9

                        // 上一个
                        val beforeNativeAdBind = allItems.getOrNull(index - 1)?.let {
                            if (it.contains("mood_tencent_ad_view")) true else false
                        } ?: false

                        // 下一个
                        val afterNativeAdBind = allItems.getOrNull(index + 1)?.let {
                            if (it.contains("mood_tencent_ad_view")) true else false
                        } ?: false

                        // An ad is placed only inside the list (size must exceed index) and never
                        // next to another Tencent ad row. Example: 25 rows and 3 ads place ads at
                        // 9 and 19 (size 27); index 29 is skipped.
                        if (allItems.size > index && !beforeNativeAdBind && !afterNativeAdBind) {
                            allItems.add(
                                index,
                                "mood_tencent_ad_view$index"
                            )

                            // The row id carries its index, so keys differ within a batch, and the
                            // same string links the row to its ad in the store.
                            store["mood_tencent_ad_view$index"] = ad

                            // displayHeight counts only placed ads, which lets the More branch
                            // continue after the last one.
                            TencentUnifiedAdCounter.insertedCount++
                            AdSettings.displayHeight = AdSettings.displayHeight + 1
                            getLogger().i("腾讯广告插入位置：$index,当前items 大小：${allItems.size} 内容：${ad.desc} 分发来的广告数：${action.ads.size}")
                        }

                        i++
                    }

                    items[action.moodId] = allItems
                }

                // tencentCustomAds becomes the new store; ads from earlier batches are dropped
                // from it, and it is empty when the mood has no list.
                nextState.copy(
                    latest = items,
                    tencentCustomAds = store,
                )
            }

            is MoreMoodTencentCustomAdResultAction -> {
                // The store is the map held by the current state, so new ads are added to that
                // same instance in place.
                val store = nextState.tencentCustomAds
                val items = nextState.latest.toMutableMap()

                items[action.moodId]?.also {
                    val allItems = it.toMutableList()

                    // displayHeight is not reset here, so placement continues after the ads
                    // already placed; after 2 placed ads the targets start at (0 + 2) * 10 + 9 =
                    // 29.
                    val displayHeight = AdSettings.displayHeight

                    var i = 0
                    for (ad in action.nativeAds) {
                        val index = (i + displayHeight) * 10 + 9

                        // 上一个
                        val beforeNativeAdBind = allItems.getOrNull(index - 1)?.let {
                            if (it.contains("mood_tencent_ad_view")) true else false
                        } ?: false

                        // 下一个
                        val afterNativeAdBind =
                            allItems.getOrNull(index + 1)?.let {
                                if (it.contains("mood_tencent_ad_view")) true else false
                            } ?: false

                        // Same placement rule as the first batch: the target must be inside the
                        // list and not next to another Tencent ad row.
                        if (allItems.size > index && !beforeNativeAdBind && !afterNativeAdBind) {
                            allItems.add(
                                index,
                                "mood_tencent_ad_view$index"
                            )

                            store["mood_tencent_ad_view$index"] = ad

                            TencentUnifiedAdCounter.insertedCount++
                            AdSettings.displayHeight = AdSettings.displayHeight + 1

                            getLogger().i("腾讯广告插入位置：$index,当前items 大小：${allItems.size} 内容：${ad.desc} 分发来的广告数：${action.nativeAds.size}")
                        }

                        i++
                    }

                    items[action.moodId] = allItems
                }

                nextState.copy(
                    latest = items,
                    tencentCustomAds = store,
                )
            }

            is MoodXingyunCustomAdResultAction -> {
                // First Xingyun batch: same scheme as the Tencent one, with a fresh store and the
                // xingyun row prefix, but no TencentUnifiedAdCounter.
                val items = nextState.latest[action.moodId]
                nextState.xingyunCustomAds.toMutableMap().clear()
                val store = mutableMapOf<String, XingyunAdResponse>()

                val latestList = nextState.latest.toMutableMap()

                getLogger().i("星云广告 $items")

                items?.also {
                    val allItems = it.toMutableList()
                    // This reset also restarts the counter the Tencent More branch reads.
                    AdSettings.displayHeight = 0

                    val displayHeight = AdSettings.displayHeight

                    // Iterating from the end keeps the lower indexes valid while rows are removed
                    // inside the loop.
                    for (i in allItems.indices.reversed()) {
                        if (allItems[i].contains("mood_xingyun_ad_view")) {
                            if (i < allItems.size) {
                                runCatching { allItems.removeAt(i) }
                            }
                        }
                    }

                    getLogger().i("星云广告 当前items 大小：${allItems.size}  分发来的广告数：${action.ads.size}")

                    var i = 0
                    for (ad in action.ads) {
                        // Example: with displayHeight 0, ads i = 0, 1 target rows 9 and 19 of the
                        // list as it grows.
                        val index = (i + displayHeight) * 10 + 9

                        // 上一个
                        val beforeNativeAdBind = allItems.getOrNull(index - 1)?.let {
                            if (it.contains("mood_xingyun_ad_view")) true else false
                        } ?: false

                        // 下一个
                        val afterNativeAdBind = allItems.getOrNull(index + 1)?.let {
                            if (it.contains("mood_xingyun_ad_view")) true else false
                        } ?: false

                        // The neighbour check only looks for Xingyun ad rows, so a Xingyun ad can
                        // sit next to a Tencent one.
                        if (allItems.size > index && !beforeNativeAdBind && !afterNativeAdBind) {
                            allItems.add(
                                index,
                                "mood_xingyun_ad_view$index"
                            )

                            store["mood_xingyun_ad_view$index"] = ad

                            AdSettings.displayHeight = AdSettings.displayHeight + 1
                            getLogger().i("星云广告插入位置：$index,当前items 大小：${allItems.size} 内容：${ad.data?.ads?.firstOrNull()?.desc}  分发来的广告数：${action.ads.size}")
                        }

                        i++
                    }

                    latestList[action.moodId] = allItems
                }

                // xingyunCustomAds becomes the new store, empty when the mood has no latest list.
                nextState.copy(
                    latest = latestList,
                    xingyunCustomAds = store,
                )
            }

            is MoreMoodXingyunCustomAdResultAction -> {
                // Adds ads to the existing store instance in place and continues placement from
                // the current displayHeight.
                val store = nextState.xingyunCustomAds
                val items = nextState.latest[action.moodId]
                val latestList = nextState.latest.toMutableMap()

                items?.also {
                    val allItems = it.toMutableList()

                    val displayHeight = AdSettings.displayHeight

                    var i = 0
                    for (ad in action.xingyunAds) {
                        // Example: after 3 placed ads the first target here is (0 + 3) * 10 + 9 =
                        // 39.
                        val index = (i + displayHeight) * 10 + 9

                        // 上一个
                        val beforeNativeAdBind = allItems.getOrNull(index - 1)?.let {
                            if (it.contains("mood_xingyun_ad_view")) true else false
                        } ?: false

                        // 下一个
                        val afterNativeAdBind = allItems.getOrNull(index + 1)?.let {
                            if (it.contains("mood_xingyun_ad_view")) true else false
                        } ?: false

                        if (allItems.size > index && !beforeNativeAdBind && !afterNativeAdBind) {
                            allItems.add(
                                index,
                                "mood_xingyun_ad_view$index"
                            )

                            store["mood_xingyun_ad_view$index"] = ad

                            AdSettings.displayHeight = AdSettings.displayHeight + 1
                            getLogger().i("星云广告插入位置：$index,当前items 大小：${allItems.size} 内容：${ad.data?.ads?.firstOrNull()?.desc} 分发来的广告数：${action.xingyunAds.size}")
                        }

                        i++
                    }

                    latestList[action.moodId] = allItems
                }

                nextState.copy(
                    latest = latestList,
                    xingyunCustomAds = store,
                )
            }

            is MoodNativeAdAction -> {
                // Removes one Tencent ad row: the store is searched by value for the ad object,
                // and the key found is the row id to delete.
                val store = nextState.tencentCustomAds
                val items = nextState.latest.toMutableMap()

                items[action.moodId]?.also {
                    val allItems = it.toMutableList()
                    // lastOrNull takes the latest-inserted entry when the same ad object sits
                    // under several keys.
                    val key =
                        store.entries.lastOrNull { e -> e.value == action.nativeAd }?.key ?: ""
                    val index = allItems.indexOf(key)
                    if (index >= 0) {
                        allItems.removeAt(index)
                    }
                    // Removes the key from the store instance held by the current state, in place.
                    store.remove(key)

                    // The ad is destroyed only when the mood has a latest list; otherwise the
                    // whole branch leaves the ad and the store untouched.
                    action.nativeAd.destroy()

                    items[action.moodId] = allItems
                }

                nextState.copy(
                    latest = items,
                    tencentCustomAds = store,
                )
            }

            is MoodXingyunAdAction -> {
                // Same removal as the Tencent branch for a Xingyun ad, keyed by value in
                // xingyunCustomAds, with no destroy call.
                val store = nextState.xingyunCustomAds
                val items = nextState.latest[action.moodId]
                val latestList = nextState.latest.toMutableMap()

                items?.also {
                    val allItems = it.toMutableList()
                    // lastOrNull picks the latest-inserted key when one ad object is stored under
                    // several keys.
                    val key =
                        store.entries.lastOrNull { e -> e.value == action.xingyunAd }?.key ?: ""
                    val index = allItems.indexOf(key)

                    if (index >= 0) {
                        allItems.removeAt(index)
                    }
                    store.remove(key)

                    latestList[action.moodId] = allItems
                }

                nextState.copy(
                    latest = latestList,
                    xingyunCustomAds = store,
                )
            }

            else -> nextState
        }

        return nextState
    }
}
