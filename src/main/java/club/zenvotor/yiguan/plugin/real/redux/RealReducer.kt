/*
 * Folds rekotlin actions into an immutable RealState, returning a modified copy for each handled
 * action. For a real id, realDiary holds an ordered list of diary ids mixed with placeholder ids
 * (header, top card, empty), realDiaryData holds the Diary objects by id, and loading holds load
 * status under "key_real_diary" plus the real id. A top-card result may arrive before or after the
 * diary list: the card is always stored, and whichever branch runs second inserts the top-card
 * placeholder. Follow results and diary edit or delete actions rewrite existing entries in place.
 */
package club.zenvotor.yiguan.plugin.real.redux

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.plugin.stable.DiaryAddAction
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.utils.addAt
import club.zenvotor.yiguan.utils.normalized
import club.zenvotor.yiguan.utils.updateValue
import club.zenvotor.yiguan.utils.withEntries
import club.zenvotor.yiguan.utils.withEntry
import club.zenvotor.yiguan.utils.withPair
import club.zenvotor.yiguan.utils.withoutItem
import club.zenvotor.yiguan.utils.withoutItems
import club.zenvotor.yiguan.utils.withoutKey
import org.rekotlin.Action

fun reduce(action: Action, state: RealState?): RealState {
    // A null state, as on the store's first dispatch, starts from an all-empty RealState.
    var newState = state ?: RealState()
    when (action) {
        is RealDetailResultAction -> {
            newState = newState.copy(
                realUser = newState.realUser.withEntry(action.realUser.id, action.realUser)
            )
        }
        is RealDiaryAction -> {
            // Only marks the load as started; the list itself is left as it was until a result or
            // error arrives.
            newState = newState.copy(
                loading = newState.loading.withEntry("key_real_diary" + action.realId, LoadStatus.LOADING)
            )
        }
        is RealDiaryErrorResultAction -> {
            // On failure the list is reset to just the header placeholder, so the header still
            // renders.
            val realDiary = arrayListOf<String>().apply {
                add("real_diary_header_id")
            }
            newState = newState.copy(
                realDiary = newState.realDiary.withEntry(action.realId, realDiary),
                loading = newState.loading.withEntry("key_real_diary" + action.realId, LoadStatus.FAILED)
            )
        }
        is RealDiaryResultAction -> {
            val realDiary = action.list.map { it.id }.toMutableList()
            // A card counts here only if it exists and is not the empty card; an empty card does
            // not stop the empty placeholder from being added.
            val hasRealTopCard =
                newState.realTopCard[action.realId] != null && newState.realTopCard[action.realId] != FlashCard.REAL_TOP_CARD_EMPTY
            if (realDiary.isEmpty() && !hasRealTopCard) {
                realDiary.add(0, "empty_id")
            }
            // Another user's empty top card is not shown
            val showTopCard = if (newState.realTopCard[action.realId] != null) {
                // Worked cases: own id with an empty card shows it, another id with a non-empty
                // card shows it, another id with an empty card does not.
                !(action.realId != AppConfig.currentUser()?.id && (action.realId == AppConfig.currentUser()?.id || newState.realTopCard[action.realId] == FlashCard.REAL_TOP_CARD_EMPTY))
            } else {
                false
            }
            // Because each insert goes to index 0, the final order is header, then top card, then
            // diary ids or the empty placeholder; for example, an empty page for the current user
            // with an empty card gives [header, top card, empty].
            if (showTopCard) {
                realDiary.add(0, "real_top_card_id")
            }
            realDiary.add(0, "real_diary_header_id")
            newState = newState.copy(
                realDiary = newState.realDiary.withEntry(action.realId, realDiary),
                realDiaryData = newState.realDiaryData.withEntries(action.list.map {
                    Pair(
                        it.id,
                        it
                    )
                }.toList()),
                loading = newState.loading.withEntry(
                    "key_real_diary" + action.realId,
                    LoadStatus.SUCCEED
                )
            )
        }
        is DeleteRealDiaryAction -> {
            // Clears the stored list and sets the status back to LOADING, typically before a fresh
            // load.
            newState = newState.copy(
                realDiary = newState.realDiary.withoutKey(action.realId),
                loading = newState.loading.withEntry(
                    "key_real_diary" + action.realId,
                    LoadStatus.LOADING
                )
            )
        }
        is MoreRealDiaryResultAction -> {
            // Ids that appear in the new page are removed from the old list before
            // ItemReducers.merge, so a shared id reaches merge only through the new page; with no
            // old list, the page is merged with itself.
            val realDiary =
                action.diaries.map { it.id }.let { list: List<String> ->
                    val oldDelete = newState.realDiary[action.realId]?.withoutItems(list)
                    (oldDelete ?: list).let {
                        ItemReducers.merge(
                            it,
                            list
                        )
                    }
                }
            // This branch leaves the loading status unchanged.
            newState = newState.copy(
                realDiary = newState.realDiary.withPair(Pair(action.realId, realDiary)),
                realDiaryData = newState.realDiaryData.withEntries(action.diaries.map {
                    Pair(
                        it.id,
                        it
                    )
                }.toList())
            )
        }
        is RealTopCardResultAction -> {
            newState = newState.copy(
                realDiary = newState.realDiary.updateValue(action.realId, { l ->
                    when {
                        // An existing top-card placeholder means the diary result already placed
                        // it, so the list is kept as is.
                        l.contains("real_top_card_id") -> l
                        // This reduces to another user's empty card, the same case the
                        // diary-result branch hides.
                        action.realId != AppConfig.currentUser()?.id && (action.realId == AppConfig.currentUser()?.id || action.flashCard == FlashCard.REAL_TOP_CARD_EMPTY) -> l
                        // Top card goes right after the header and replaces the empty placeholder
                        else -> l.toMutableList()
                            .addAt("real_top_card_id", 1)
                            .withoutItem("empty_id")
                    }
                }),
                realTopCard = newState.realTopCard.withEntry(
                    action.realId,
                    action.flashCard
                )
            )
        }
        is RealFollowResultAction -> {
            // Each dispatch adds one to followedNum, with no check of the current isFollowed
            // value.
            newState = newState.copy(
                realUser = newState.realUser.updateValue(
                    action.realId,
                    { it.copy(followedNum = it.followedNum.plus(1), isFollowed = true) })
            )
        }
        is RealUnFollowResultAction -> {
            // Each dispatch subtracts one from followedNum, with no check of the current
            // isFollowed value.
            newState = newState.copy(
                realUser = newState.realUser.updateValue(
                    action.realId,
                    { it.copy(followedNum = it.followedNum.minus(1), isFollowed = false) })
            )
        }
        is EmotionTagsLoadedAction -> {
            // Replaces the whole tag list instead of merging it.
            newState = newState.copy(tags = action.tags)
        }

        is DiaryEditAction -> {
            // Edits go through DiaryActionMapper, so this plugin applies the same edit rules as
            // other diary stores.
            newState = newState.copy(
                realDiaryData = newState.realDiaryData.updateValue(
                    action.diary.id,
                    {
                        DiaryActionMapper.applyEdit(it, action)
                    })
            )
        }
        is DiaryDeleteAction -> {
            // The diary is rewritten through DiaryActionMapper.applyDelete rather than removed
            // from realDiaryData.
            newState = newState.copy(
                realDiaryData = newState.realDiaryData.updateValue(
                    action.diaryId,
                    {
                        DiaryActionMapper.applyDelete(it, action)
                    })
            )
        }
        is DiaryAddAction -> {
            newState = newState.copy(
                realDiary = newState.realDiary.updateValue(action.diary.id, {
                    it.withoutItem(action.diary.id).normalized()
                }),
                realDiaryData = newState.realDiaryData.withoutKey(action.diary.id)
            )
        }
    }
    // Unmatched actions, including RealUnFollowAction, return the incoming state unchanged.
    return newState
}
