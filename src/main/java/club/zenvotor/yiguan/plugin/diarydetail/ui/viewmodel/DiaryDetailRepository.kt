/*
 * Builds a Paging `DataSource.Factory` that lists one diary's comment rows from the current
 * `DiaryDetailStore` state, without fetching anything itself. Each created source reads the
 * diary's comment id list for its size and slices it in `loadRange`, turning each id into an
 * `ItemWrapper`. It invalidates itself when the id list, the shared comment map or the diary entry
 * changes, and the Paging library then calls `create` again so the list re-reads the updated
 * state.
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.viewmodel

import androidx.paging.DataSource
import club.zenvotor.yiguan.data.net.model.Comment
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.diarydetail.DiaryDetailStore
import club.zenvotor.yiguan.plugin.diarydetail.redux.DiaryDetailState
import club.zenvotor.yiguan.redux.reducers.presetItem
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.safeSubList

/**
 * Get the diary comment source of data.
 *
 * @param diaryId Unique identifier.
 */
fun commentListDataSourceFactory(diaryId: String): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return object : DiaryDetailPageKeyedDataSource() {
                override fun onTransformCompare(
                    oldState: DiaryDetailState,
                    newState: DiaryDetailState): Boolean {
                    // These are reference comparisons, so a change is only seen when the reducer
                    // stores a new list or map instance; editing one in place would not invalidate
                    // the list.
                    return oldState.comment[diaryId] !== newState.comment[diaryId]
                            ||
                            oldState.commentData !== newState.commentData ||
                            oldState.data[diaryId] !== newState.data[diaryId]
                }

                override fun totalCount(): Int {
                    return DiaryDetailStore.instance.state.comment[diaryId]?.size ?: 0
                }

                override fun loadRange(startPosition: Int, count: Int): List<ItemWrapper> {
                    val state = DiaryDetailStore.instance.state
                    val commentIds = state.comment[diaryId] ?: emptyList()
                    // The end index is clamped to the list size, so with 25 ids, start 20 and
                    // count 10 the slice is ids 20 to 25, which gives five rows.
                    return commentIds.safeSubList(
                        Math.max(0, startPosition),
                        Math.min(
                            commentIds.size,
                            startPosition + count))
                        .map {
                            // A non-null `presetItem` result wins; otherwise the id
                            // "comment_diary_id" becomes the diary row carrying the diary itself.
                            presetItem(it) ?: if (it == "comment_diary_id") {
                                ItemWrapper(ItemType.CommentDiary, it, state.data[diaryId] as Diary?)
                            } else {
                                // The comment may be null if its id has no entry yet, and the row
                                // is still emitted.
                                val comment = state.commentData[it] as Comment?
                                comment?.isDiaryController =
                                    (state.data[diaryId] as Diary?)?.isSelf ?: false
                                // The flag is written onto the same object held in `commentData`,
                                // defaulting to false while the diary is not loaded.
                                ItemWrapper(ItemType.Comment, it, comment = comment)
                            }
                        }
                }
            }
        }
    }
}
