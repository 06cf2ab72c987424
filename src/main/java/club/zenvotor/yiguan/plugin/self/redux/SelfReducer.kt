/*
 * Keeps the self section's state by turning each dispatched Action into the next SelfState. That
 * state holds paged lists of diaries (all, real, shadow, per mood, liked), followed users,
 * followed albums, and trading, income and withdrawal records grouped by date. Each list is stored
 * twice: as an ordered id list, which is paged and holds string markers such as "empty_id", and as
 * an id-to-object map. A loading action sets a status key, and a result or failed action then
 * settles it; "More" result actions append to what is already there. Diary add, edit and delete
 * actions patch several of these lists at once. Two branches also write to AppConfig or post on
 * the EventBus, so reducing those actions has effects outside the state.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.TradingRecord
import club.zenvotor.yiguan.data.net.model.WithdrawalRecord
import club.zenvotor.yiguan.im.events.Tab4IconChangedEvent
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.firstPageIds
import club.zenvotor.yiguan.redux.reducers.nextPageIds
import club.zenvotor.yiguan.utils.insertItem
import club.zenvotor.yiguan.utils.minusItem
import club.zenvotor.yiguan.utils.minusKey
import club.zenvotor.yiguan.utils.plusEntries
import club.zenvotor.yiguan.utils.plusEntry
import club.zenvotor.yiguan.utils.plusItems
import club.zenvotor.yiguan.utils.plusPair
import club.zenvotor.yiguan.utils.updateEntry
import org.greenrobot.eventbus.EventBus
import org.rekotlin.Action

/**
 * Has no fields. Everything lives in the SelfState passed in and returned.
 */
object SelfReducer {
    @JvmStatic
    fun reduce(action: Action, state: SelfState?): SelfState {
        // A null state, as on the first dispatch, starts from the SelfState() defaults, so every
        // branch can read fields without null checks.
        var thisState = state ?: SelfState()
        thisState = when (action) {
            is SelfDiaryAction -> {
                // The all, real and shadow lists all use the one key "key_self", so their statuses
                // overwrite each other, and whichever of those branches ran last decides what
                // readers of that key see.
                val loading = thisState.loading.plusEntry("key_self", LoadStatus.LOADING)
                thisState.copy(
                        loading = loading
                )
            }
            is SelfDiaryResultAction -> {
                // A first page replaces the id list, but the data map is merged into the existing
                // allData, so objects from earlier pages are kept even when their ids leave the
                // list.
                val selfDiary = firstPageIds(action.diaries.map { it.id })
                val selfData = thisState.allData.plusEntries(action.diaries.map { it.id to it })
                val loading = thisState.loading.plusEntry("key_self", LoadStatus.SUCCEED)
                thisState.copy(
                        all = selfDiary,
                        allData = selfData,
                        loading = loading
                )
            }
            is MyDiariesFailed -> {
                // On failure the loaded list is kept. Only a list that is still empty becomes the
                // single "empty_id" marker: [] gives ["empty_id"], while ["a","b"] stays as it is.
                val data = if (thisState.all.isEmpty()) {
                    listOf("empty_id")
                } else {
                    thisState.all
                }
                val loading = thisState.loading.plusEntry("key_self", LoadStatus.FAILED)
                thisState.copy(
                        all = data,
                        loading = loading
                )
            }
            is MoreSelfDiaryResultAction -> {
                // The "More" branches leave "key_self" as it was, because only the first page
                // request sets a loading status.
                val ids = action.diaries.map { it.id }
                // The new page is appended to the current list, and then both the combined list
                // and the page's own ids are handed to nextPageIds.
                val selfDiary = nextPageIds(thisState.all.plusItems(ids), ids)
                val selfData = thisState.allData.plusEntries(action.diaries.map { it.id to it })
                thisState.copy(
                        all = selfDiary,
                        allData = selfData
                )
            }
            is SelfRealDiaryAction -> {
                thisState.copy(
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.LOADING)
                )
            }
            is SelfRealDiaryResultAction -> {
                val ids = action.diaries.map { it.id }
                val selfReal = ids.toMutableList()
                // Merged into realData, so diaries from earlier pages stay reachable by id.
                val selfRealData = thisState.realData.plusEntries(action.diaries.map { it.id to it })
                // The top card stored earlier by SelfRealTopCardResultAction decides which marker,
                // if any, goes in front of the page.
                val hasTopCard = thisState.realTopCard != null
                // The top card takes the first slot; "empty_id" only marks a list with nothing to show
                if (selfReal.isEmpty() && !hasTopCard) {
                    selfReal.add(0, "empty_id")
                }
                if (hasTopCard) {
                    selfReal.add(0, "real_top_card_id")
                }
                // With no diaries and no card this gives ["empty_id"]. With diaries d1 and d2 and
                // a card it gives ["real_top_card_id","d1","d2"], before firstPageIds is applied.
                val realIds = firstPageIds(selfReal)
                thisState.copy(
                        real = realIds,
                        realData = selfRealData,
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.SUCCEED)
                )
            }
            is SelfRealDiaryFailed -> {
                // Uses the same failure rule as MyDiariesFailed, applied to the real list.
                val realTrue = if (thisState.real.isEmpty()) listOf("empty_id") else thisState.real
                thisState.copy(
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.FAILED),
                        real = realTrue
                )
            }
            is MoreSelfRealDiaryResultAction -> {
                val ids = action.diaries.map { it.id }
                // Appended after the current list, so a leading "real_top_card_id" stays first.
                val selfReal = nextPageIds(thisState.real.plusItems(ids), ids)
                val selfRealData = thisState.realData.plusEntries(action.diaries.map { it.id to it })
                thisState.copy(
                        real = selfReal,
                        realData = selfRealData
                )
            }
            is SelfShadowDiaryAction -> {
                thisState.copy(
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.LOADING)
                )
            }
            is SelfShadowDiaryResultAction -> {
                val ids = action.diaries.map { it.id }
                // The shadow list has no top card, so only the empty marker can be added here.
                val selfReals = ids.toMutableList()
                val selfRealData = thisState.shadowDiaryData.plusEntries(action.diaries.map { it.id to it })
                if (selfReals.isEmpty()) selfReals.add(0, "empty_id")
                // For example, an empty page gives ["empty_id"] and a page of s1 and s2 gives
                // ["s1","s2"], before firstPageIds.
                val shadowIds = firstPageIds(selfReals)
                thisState.copy(
                        shadowDiary = shadowIds,
                        shadowDiaryData = selfRealData,
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.SUCCEED)
                )
            }
            is SelfShadowDiaryFailed -> {
                // Same failure rule as the other diary lists.
                val shadowDiary = if (thisState.shadowDiary.isEmpty()) listOf("empty_id") else thisState.shadowDiary
                thisState.copy(
                        loading = thisState.loading.plusEntry("key_self", LoadStatus.FAILED),
                        shadowDiary = shadowDiary
                )
            }
            is MoreSelfShadowDiaryResultAction -> {
                val ids = action.diaries.map { it.id }
                val selfShadow = nextPageIds(thisState.shadowDiary.plusItems(ids), ids)
                val selfRealData = thisState.shadowDiaryData.plusEntries(action.diaries.map { it.id to it })
                thisState.copy(
                        shadowDiary = selfShadow,
                        shadowDiaryData = selfRealData
                )
            }
            is SelfRealTopCardResultAction -> {
                // A null card removes the marker. A card inserts it at index 0 and drops
                // "empty_id", so ["empty_id"] becomes ["real_top_card_id"] and the two markers are
                // not left together. A list that already holds the marker is reused unchanged.
                val realTopIds  = if (action.flashCard == null) {
                    thisState.real.toMutableList().apply {
                        remove("real_top_card_id")
                    }
                } else {
                    if (!thisState.real.contains("real_top_card_id")) {
                        thisState.real.toMutableList()
                                .insertItem("real_top_card_id", 0)
                                .minusItem("empty_id")
                    } else {
                        thisState.real
                    }
                }
                // realTopCard is stored as well, and a later SelfRealDiaryResultAction reads it.
                // The marker therefore ends up in front whether the card arrives before or after
                // the list.
                thisState.copy(
                        real = realTopIds,
                        realTopCard = action.flashCard
                )
            }
            is FlashCardClearAction -> {
                // Removes only the marker and the card; the diary ids keep their order.
                val realTopIds = thisState.real.toMutableList().apply {
                    remove("real_top_card_id")
                }
                thisState.copy(
                        real = realTopIds,
                        realTopCard = null
                )
            }
            is RealStatusChangedAction -> {
                // Posts a Tab4IconChangedEvent carrying the new flag and the current user's real
                // avatar URL, or "" when the user or any field on that chain is null. This runs on
                // every dispatch of this action.
                EventBus.getDefault().post(Tab4IconChangedEvent(action.isReal,
                        AppConfig.currentUser()?.real?.avatar?.displayUrl ?: ""))
                // Stores the flag in AppConfig before it is copied into tab4IsShowReal, so both
                // places hold the same value after this branch.
                AppConfig.setReal(action.isReal)
                thisState.copy(
                        tab4IsShowReal = action.isReal
                )
            }
            is AllowMessageAction -> {
                // The value is written to AppConfig as the allow-message setting and kept in state
                // under userIsLiveHost.
                AppConfig.setAllowMessage(action.allowMessage)
                thisState.copy(
                        userIsLiveHost = action.allowMessage
                )
            }
            is SelfDiaryByMoodAction -> {
                // Mood lists use action.mid itself as the loading key, in the same map as fixed
                // keys such as "key_self".
                val loading = thisState.loading.plusEntry(action.mid, LoadStatus.LOADING)
                thisState.copy(loading = loading)
            }
            is SelfDiaryByMoodResultAction -> {
                val ids = firstPageIds(action.diaries.map { it.id })
                // Only the list for this mid is replaced; lists of other moods stay.
                val byMood = thisState.byMood.plusPair(Pair(action.mid, ids))
                // moodData is one map shared by every mood, keyed by diary id.
                val moodData = thisState.moodData.plusEntries(action.diaries.map { it.id to it })
                val loading = thisState.loading.plusEntry(action.mid, LoadStatus.SUCCEED)
                thisState.copy(
                        moodData = moodData,
                        byMood = byMood,
                        loading = loading
                )
            }
            is MoreSelfDiaryByMoodResultAction -> {
                val ids = action.diaries.map { it.id }
                // If no list exists yet for this mid, the page's ids alone serve as the current
                // list.
                val items = thisState.byMood[action.mid]?.plusItems(ids)
                        ?: ids
                val byMood = thisState.byMood.plusPair(Pair(action.mid, nextPageIds(items, ids)))
                val moodData = thisState.moodData.plusEntries(action.diaries.map { it.id to it })
                thisState.copy(
                        moodData = moodData,
                        byMood = byMood
                )
            }
            is LikedLoadingAction -> {
                val loading = thisState.loading.plusEntry("key_liked", LoadStatus.LOADING)
                thisState.copy(
                        loading = loading
                )
            }
            is LikedFailedAction -> {
                // Unlike the other list failures, this one only changes the status, and no
                // "empty_id" is added to liked.
                val loading = thisState.loading.plusEntry("key_liked", LoadStatus.FAILED)
                thisState.copy(
                        loading = loading
                )
            }
            is LikedDiaryResultAction -> {
                val likeItems = firstPageIds(action.diaries.map { it.id })
                val likeShares = thisState.likedData.plusEntries(action.diaries.map { it.id to it })
                val loading = thisState.loading.plusEntry("key_liked", LoadStatus.SUCCEED)
                thisState.copy(
                        loading = loading,
                        liked = likeItems,
                        likedData = likeShares
                )
            }
            is DiaryResultAction -> {
                // This branch appends a next page to the liked list.
                val ids = action.diaries.map { it.id }
                val likeItems = nextPageIds(thisState.liked.plusItems(ids), ids)
                val likeShares = thisState.likedData.plusEntries(action.diaries.map { it.id to it })
                thisState.copy(
                        liked = likeItems,
                        likedData = likeShares
                )
            }
            is FollowedUsersAction -> {
                // Followed users use their own key, "key_real_follow", so their status never
                // clashes with the diary lists.
                val loading = thisState.loading.plusEntry("key_real_follow", LoadStatus.LOADING)
                thisState.copy(
                        loading = loading
                )
            }
            is RealFollowResultAction -> {
                // Replaces realFollow with the first page's user ids and merges the users into
                // realFollowData.
                val realFollowItems = firstPageIds(action.users.map { it.id })
                val realFollowData = thisState.realFollowData.plusEntries(action.users.map { it.id to it })
                val loading = thisState.loading.plusEntry("key_real_follow", LoadStatus.SUCCEED)
                thisState.copy(
                        loading = loading,
                        realFollow = realFollowItems,
                        realFollowData = realFollowData
                )
            }
            is FollowedUsersFailed -> {
                // Same empty-marker rule as the diary lists.
                val realFollow = if (thisState.realFollow.isEmpty()) listOf("empty_id") else thisState.realFollow
                val loading = thisState.loading.plusEntry("key_real_follow", LoadStatus.FAILED)
                thisState.copy(
                        loading = loading,
                        realFollow = realFollow
                )
            }
            is MoreRealFollowResultAction -> {
                val ids = action.users.map { it.id }
                // Appended after the current list and passed through nextPageIds like the other
                // "More" branches.
                val realFollow = nextPageIds(thisState.realFollow.plusItems(ids), ids)
                val realFollowData = thisState.realFollowData.plusEntries(action.users.map { it.id to it })
                thisState.copy(
                        realFollow = realFollow,
                        realFollowData = realFollowData
                )
            }
            is AlbumFollowLoadingAction -> {
                val loading = thisState.loading.plusEntry("key_album_follow", LoadStatus.LOADING)
                thisState.copy(
                        loading = loading
                )
            }
            is AlbumFollowResultAction -> {
                // Replaces the albumFollow list while merging the albums into albumFollowData.
                val albumFollowItems = firstPageIds(action.albums.map { it.id })
                val albumFollowData = thisState.albumFollowData.plusEntries(action.albums.map { it.id to it })
                val loading = thisState.loading.plusEntry("key_album_follow", LoadStatus.SUCCEED)
                thisState.copy(
                        albumFollow = albumFollowItems,
                        albumFollowData = albumFollowData,
                        loading = loading
                )
            }
            is AlbumFollowFailedAction -> {
                // Same empty-marker rule as the diary lists.
                val albumFollow = if (thisState.albumFollow.isEmpty()) listOf("empty_id") else thisState.albumFollow
                val loading = thisState.loading.plusEntry("key_album_follow", LoadStatus.FAILED)
                thisState.copy(
                        loading = loading,
                        albumFollow = albumFollow
                )
            }
            is MoreAlbumFollowResultAction -> {
                val ids = action.albums.map { it.id }
                // Appended after the current albumFollow list and passed through nextPageIds like
                // the other "More" branches.
                val albumFollowItems = nextPageIds(thisState.albumFollow.plusItems(ids), ids)
                val albumFollowData = thisState.albumFollowData.plusEntries(action.albums.map { it.id to it })
                thisState.copy(
                        albumFollow = albumFollowItems,
                        albumFollowData = albumFollowData
                )
            }
            is TradingRecordResultAction -> {
                // Builds one flat list in which each date group gives a header id,
                // "self_record_time" followed by the date, and then its record ids. For groups A
                // holding r1 and r2 and B holding r3 the list is [header A, r1, r2, header B, r3].
                val records = mutableListOf<String>()
                // Maps each header id back to its date, so the header rows can show the date.
                val recordTime = mutableMapOf<String, String?>()
                // Maps each record id to its record; header ids never get an entry here.
                val recordData = mutableMapOf<String, TradingRecord>()
                action.data.forEach {
                    val timeId = "self_record_time${it.date}"
                    records += timeId
                    recordTime[timeId] = it.date
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                // Starts from new collections, so a first page drops all earlier trading records.
                thisState.copy(
                    recordData = recordData,
                    record = firstPageIds(records),
                    recordTime = recordTime
                )
            }
            is TradingRecordsFailed -> {
                // A failure leaves the records, their times and their data as they were.
                thisState
            }
            is MoreTradingRecordResultAction -> {
                // The next page builds on mutable copies of the current list and maps.
                val records = thisState.record.toMutableList()
                val recordTime = thisState.recordTime.toMutableMap()
                val recordData = thisState.recordData.toMutableMap()
                action.records.forEach {
                    val timeId = "self_record_time${it.date}"
                    // A header is added only for a date not yet in the list. Records of a date
                    // that was already shown are appended at the end of the list, not under the
                    // earlier header.
                    if (!records.contains(timeId)) {
                        records += timeId
                        recordTime[timeId] = it.date
                    }
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                // An empty page appends "no_more_id" to the end. The whole list then goes through
                // firstPageIds, not nextPageIds.
                if (action.records.isEmpty()) {
                    records.add("no_more_id")
                }
                thisState.copy(
                    recordData = recordData,
                    record = firstPageIds(records),
                    recordTime = recordTime
                )
            }
            is IncomeRecordResultAction -> {
                // Same date grouping as TradingRecordResultAction, written to the income fields
                // instead.
                val records = mutableListOf<String>()
                val recordTime = mutableMapOf<String, String?>()
                val recordData = mutableMapOf<String, TradingRecord>()
                action.data.forEach {
                    val timeId = "self_record_time${it.date}"
                    records += timeId
                    recordTime[timeId] = it.date
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                thisState.copy(
                    incomeRecordData = recordData,
                    incomeRecord = firstPageIds(records),
                    incomeRecordTime = recordTime
                )
            }
            is IncomeRecordsFailed -> {
                // Income records stay as they were on failure.
                thisState
            }
            is MoreIncomeRecordResultAction -> {
                // Same steps as MoreTradingRecordResultAction, including the "no_more_id" marker
                // for an empty page, applied to the income fields.
                val records = thisState.incomeRecord.toMutableList()
                val recordTime = thisState.incomeRecordTime.toMutableMap()
                val recordData = thisState.incomeRecordData.toMutableMap()
                action.records.forEach {
                    val timeId = "self_record_time${it.date}"
                    if (!records.contains(timeId)) {
                        records += timeId
                        recordTime[timeId] = it.date
                    }
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                if (action.records.isEmpty()) {
                    records.add("no_more_id")
                }
                thisState.copy(
                    incomeRecordData = recordData,
                    incomeRecord = firstPageIds(records),
                    incomeRecordTime = recordTime
                )
            }
            is UserBalanceResultAction -> {
                // The balance is replaced as a whole.
                thisState.copy(
                    balance = action.balance
                )
            }
            is SelfResetAction -> {
                // Drops every list, data map, loading status and flag, and returns the defaults.
                SelfState()
            }
            is DiaryEditAction -> {
                // The edit is applied by diary id to five data maps. Id lists are not touched, so
                // the diary keeps its place in every list, and realFollow and albumFollow are left
                // alone.
                val allData = thisState.allData.updateEntry(action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }
                val realData = thisState.realData.updateEntry(action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }
                val shadowData = thisState.shadowDiaryData.updateEntry(action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }
                val moodData = thisState.moodData.updateEntry(action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }
                val likedData = thisState.likedData.updateEntry(action.diary.id) {
                    DiaryActionMapper.applyEdit(it, action)
                }

                thisState.copy(
                        allData = allData,
                        realData = realData,
                        shadowDiaryData = shadowData,
                        moodData = moodData,
                        likedData = likedData
                )
            }
            is DiaryDeleteAction -> {
                // The ids stay in every list; in each of the five data maps the diary with this id
                // is run through DiaryActionMapper.applyDelete.
                val allData = thisState.allData.updateEntry(action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }
                val realData = thisState.realData.updateEntry(action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }
                val shadowData = thisState.shadowDiaryData.updateEntry(action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }
                val moodData = thisState.moodData.updateEntry(action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }
                val likedData = thisState.likedData.updateEntry(action.diaryId) {
                    DiaryActionMapper.applyDelete(it, action)
                }

                thisState.copy(
                        allData = allData,
                        realData = realData,
                        shadowDiaryData = shadowData,
                        moodData = moodData,
                        likedData = likedData
                )
            }
            is DiaryAddAction -> {
                // Removes this diary's id and data from all and liked, and from either real or
                // shadow, chosen by the diary's user. The per-mood lists and moodData are not
                // touched.
                val allDiary = firstPageIds(thisState.all.minusItem(action.diary.id))
                val selfData = thisState.allData.minusKey(action.diary.id)
                val likeItems = firstPageIds(thisState.liked.minusItem(action.diary.id))
                val likeShares = thisState.likedData.minusKey(action.diary.id)

                // A null user does not count as real, so that diary is taken out of the shadow
                // list.
                if (action.diary.user?.isReal == true) {
                    val realDiary = firstPageIds(thisState.real.minusItem(action.diary.id))
                    val realData = thisState.realData.minusKey(action.diary.id)
                    thisState.copy(
                            real = realDiary,
                            realData = realData,
                            liked = likeItems,
                            likedData = likeShares,
                            all = allDiary,
                            allData = selfData
                    )
                } else {
                    val shadowDiary = firstPageIds(thisState.shadowDiary.minusItem(action.diary.id))
                    val shadowData = thisState.shadowDiaryData.minusKey(action.diary.id)
                    thisState.copy(
                            shadowDiary = shadowDiary,
                            shadowDiaryData = shadowData,
                            all = allDiary,
                            allData = selfData,
                            liked = likeItems,
                            likedData = likeShares
                    )
                }
            }
            is AddDiaryResultAction -> {
                // The new id is put in front unless it is already listed. A list that is empty or
                // holds "empty_id" is reduced to just the new id: ["empty_id"] gives ["d9"], while
                // ["d1"] gives ["d9","d1"].
                val allDiary = thisState.all.toMutableList().apply {
                    if (!contains(action.diary.id)) {
                        if (isNotEmpty() && !contains("empty_id")) {
                            add(0, action.diary.id)
                        } else {
                            clear()
                            add(action.diary.id)
                        }
                    }
                }
                // The diary goes into allData even when its id was already in the list.
                val selfData = thisState.allData.plusPair(Pair(action.diary.id, action.diary))

                if (action.diary.user?.isReal == true) {
                    val realDiary = thisState.real.toMutableList().apply {
                        if (!contains(action.diary.id)) {
                            // For example, ["real_top_card_id","d1"] with d9 gives
                            // ["real_top_card_id","d9","d1"], and ["empty_id"] gives ["d9"].
                            if (isNotEmpty() && !contains("empty_id")) {
                                // keep the top card in front of the new diary
                                add(if (contains("real_top_card_id")) 1 else 0, action.diary.id)
                            } else {
                                clear()
                                add(action.diary.id)
                            }
                        }
                    }
                    val realData = thisState.realData.plusPair(Pair(action.diary.id, action.diary))
                    thisState.copy(
                            all = allDiary,
                            allData = selfData,
                            real = realDiary,
                            realData = realData
                    )
                } else {
                    // Same insertion as the all list; shadow has no top card to keep in front.
                    val shadowDiary = thisState.shadowDiary.toMutableList().apply {
                        if (!contains(action.diary.id)) {
                            if (isNotEmpty() && !contains("empty_id")) {
                                add(0, action.diary.id)
                            } else {
                                clear()
                                add(action.diary.id)
                            }
                        }
                    }
                    val shadowData = thisState.shadowDiaryData.plusPair(Pair(action.diary.id, action.diary))
                    thisState.copy(
                            all = allDiary,
                            allData = selfData,
                            shadowDiary = shadowDiary,
                            shadowDiaryData = shadowData
                    )
                }
            }
            is DiaryRemoveAction -> {
                // Only the user field of the stored diary is cleared, in allData, moodData and
                // likedData. realData and shadowDiaryData are not changed, and every id stays in
                // its list.
                val allData = thisState.allData.updateEntry(action.diaryId) { it.copy(user = null) }
                val moodData = thisState.moodData.updateEntry(action.diaryId) { it.copy(user = null) }
                val likedData = thisState.likedData.updateEntry(action.diaryId) { it.copy(user = null) }
                thisState.copy(
                        allData = allData,
                        moodData = moodData,
                        likedData = likedData
                )
            }
            is WithdrawalRecordResultAction -> {
                // Same date grouping as the trading records, with WithdrawalRecord objects.
                val records = mutableListOf<String>()
                val recordTime = mutableMapOf<String, String?>()
                val recordData = mutableMapOf<String, WithdrawalRecord>()
                action.records.forEach {
                    val timeId = "self_record_time${it.date}"
                    records += timeId
                    recordTime[timeId] = it.date
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                thisState.copy(
                        withdrawalRecord = firstPageIds(records),
                        withdrawalRecordTime = recordTime,
                        withdrawalRecordData = recordData
                )
            }
            is WithdrawalRecordsFailed -> thisState
            is MoreWithdrawalRecordResultAction -> {
                // Same steps as the other "More" record branches, except that no "no_more_id"
                // marker is added when the page is empty.
                val records = thisState.withdrawalRecord.toMutableList()
                val recordTime = thisState.withdrawalRecordTime.toMutableMap()
                val recordData = thisState.withdrawalRecordData.toMutableMap()
                action.records.forEach {
                    val timeId = "self_record_time${it.date}"
                    if (!records.contains(timeId)) {
                        records += timeId
                        recordTime[timeId] = it.date
                    }
                    val tradingItems = it.records.map { it.id }
                    val tradingData = it.records.map { it.id to it }
                    records.addAll(tradingItems)
                    recordData += tradingData
                }
                thisState.copy(
                        withdrawalRecord = firstPageIds(records),
                        withdrawalRecordTime = recordTime,
                        withdrawalRecordData = recordData
                )
            }
            is WithdrawalInfoResultAction -> {
                // The withdrawal info is replaced as a whole by the action's info.
                thisState.copy(
                        withdrawalInfo = action.info
                )
            }
            is ChargeChoiceResultAction -> {
                // The charge choices are replaced as a whole by the action's data.
                thisState.copy(
                        chargeChoice = action.data
                )
            }
            else -> {
                // Any other action leaves this state as it is.
                thisState
            }
        }
        // thisState now holds the result of the branch that ran.
        return thisState
    }
}
