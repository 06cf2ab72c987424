/*
 * Pages one id's diary list out of RealStore state as ItemWrapper rows. The id list under
 * realDiary[realId] gives the order and the count, and loadRange slices it and resolves each id,
 * either from the shared item store or by building a header, top-card or diary wrapper from the
 * same state. onTransformCompare tells the base class whether a state change touched any of the
 * four slices this list reads.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewmodels

import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealState
import club.zenvotor.yiguan.redux.reducers.ItemReducers
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.ListUtils

class RealDiaryDataSource(private val realId: String) :
        RealPageKeyedDataSource() {
    /**
     * Compares by reference, so a new instance for this id counts as a change even when its
     * content is equal; realDiaryData is compared whole because it is keyed by item id.
     */
    override fun onTransformCompare(oldState: RealState, newState: RealState): Boolean =
            oldState.realDiary[realId] !== newState.realDiary[realId] ||
                    oldState.realDiaryData !== newState.realDiaryData ||
                    oldState.realTopCard[realId] !== newState.realTopCard[realId] ||
                    oldState.realUser[realId] !== newState.realUser[realId]

    /**
     * Zero when no list exists yet for this id.
     */
    override fun totalCount(): Int =
            RealStore.state.realDiary[realId]?.size ?: 0

    override fun loadRange(position: Int, loadSize: Int): List<ItemWrapper> {
        // State is read once, so every row in the range comes from one snapshot.
        val state = RealStore.state
        val realDiary = state.realDiary[realId] ?: listOf()
        // The start is floored at 0 and the end is capped at the list size, so position 20 with
        // loadSize 10 over 25 ids asks for 20 to 25. Any id other than the two fixed ones becomes
        // a diary row, whose diary is null if realDiaryData lacks it.
        return ListUtils.slice(realDiary, maxOf(0, position),
                minOf(realDiary.size, position + loadSize)).map { itemId ->
            // Items missing from the shared item store are built from the real state
            ItemReducers.findItem(itemId) ?: when (itemId) {
                "real_diary_header_id" -> ItemWrapper(
                        type = ItemType.RealUser,
                        id = itemId,
                        realUser = state.realUser[realId]
                )
                "real_top_card_id" -> ItemWrapper(
                        type = ItemType.FlashCard,
                        id = itemId,
                        flashCard = state.realTopCard[realId]
                )
                else -> ItemWrapper(
                        type = ItemType.Diary,
                        id = itemId,
                        diary = state.realDiaryData[itemId]
                )
            }
        }
    }
}
