/*
 * Folds diary-detail actions into a DiaryDetailState made of diaries, each diary's comment id
 * list, comments by id, and per-diary load status. Each branch copies the previous state with new
 * maps and never mutates the old ones. A loaded comment list normally starts with the marker
 * "comment_diary_id", with comment ids after it. An action that matches no branch returns the
 * state unchanged.
 */
package club.zenvotor.yiguan.plugin.diarydetail.redux

import club.zenvotor.yiguan.plugin.stable.DiaryActionMapper
import club.zenvotor.yiguan.plugin.stable.DiaryDeleteAction
import club.zenvotor.yiguan.plugin.stable.DiaryJumpAction
import club.zenvotor.yiguan.plugin.stable.DiaryEditAction
import club.zenvotor.yiguan.plugin.stable.DiaryRemoveAction
import club.zenvotor.yiguan.plugin.stable.applyDelete
import club.zenvotor.yiguan.plugin.stable.applyEdit
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.reducers.mergeIds
import club.zenvotor.yiguan.utils.mergeItems
import club.zenvotor.yiguan.utils.putItem
import club.zenvotor.yiguan.utils.putItems
import club.zenvotor.yiguan.utils.putPair
import club.zenvotor.yiguan.utils.removeItem
import club.zenvotor.yiguan.utils.updateItem
import org.rekotlin.Action

/**
 * A null prevState starts from a DiaryDetailState with all four maps empty.
 */
fun reduce(action: Action, prevState: DiaryDetailState?): DiaryDetailState {
    var state = prevState ?:
            DiaryDetailState(
            )

    when (action) {
        is DiaryEditAction -> {
            // The edited diary is keyed by its own id and replaced with whatever applyEdit
            // returns.
            state = state.copy(
                    data = state.data.updateItem(action.diary.id) { diary ->
                        applyEdit(diary, action)
                    }
            )
        }
        is DiaryJumpAction -> {
            state = state.copy(data = state.data.updateItem(action.diaryId) { DiaryActionMapper.applyJump(it, action) })
        }
        is DiaryDeleteAction -> {
            state = state.copy(
                    data = state.data.updateItem(action.diaryId) { diary ->
                        applyDelete(diary, action)
                    }
            )
        }
        is DiaryDetailResultAction -> {
            // A non-cache result always overwrites. A feed-cache result is written only when no
            // diary is stored under that id. For example, with cacheFromFeed true and "d1" already
            // present, the fetched detail for "d1" is kept.
            if (!action.cacheFromFeed
                    || (action.cacheFromFeed && state.data.getOrElse(action.diary.id, { null }) == null)) {
                state = state.copy(
                        data = state.data.putItem(action.diary.id, action.diary)
                )
            }
		}
		is DeleteDiaryResultAction -> {
            // Removes both the diary and its comment id list, but the Comment objects in
            // commentData stay.
            state = state.copy(
				data = state.data.removeItem(action.diaryId),
				comment = state.comment.removeItem(action.diaryId)
			)
        }
        is CommentAction -> {
            // Only the status changes here, and the list is replaced when a result arrives.
            state = state.copy(
                    loading = state.loading.putItem(action.diaryId, LoadStatus.LOADING)
            )
        }
        is CommentErrorResultAction -> {
            state = state.copy(
                    comment = state.comment.toMutableMap().apply {
                        // On failure the list is reset to the marker alone, discarding any ids
                        // loaded before.
                        put(action.diaryId, mutableListOf("comment_diary_id"))
                    },
                    loading = state.loading.putItem(action.diaryId, LoadStatus.FAILED)
            )
        }
        is CommentResultAction -> {
            state = state.copy(
                    comment = state.comment.toMutableMap().apply {
                        // The first page replaces the whole list. For example, comments a and b
                        // give ["comment_diary_id", "a", "b"] in result order.
                        put(action.diaryId,
                                mutableListOf("comment_diary_id").apply {
                                    addAll(action.data.map { it.id })
                                })
                    },
                    commentData = state.commentData.putItems(
							action.data.map { it.id to it }
					),
                    loading = state.loading.putItem(action.diaryId, LoadStatus.SUCCEED)
            )
        }
        is MoreCommentResultAction -> {
            val commentIds = action.data.map { it.id }
            // With no existing list, the new ids are used as they are, so no marker is added here.
            val ids = state.comment[action.diaryId]?.let {
                it.mergeItems(commentIds) } ?: commentIds

            state = state.copy(
					comment = state.comment.putPair(action.diaryId to mergeIds(ids, commentIds)),
                    commentData = state.commentData.putItems(action.data.map { it.id to it })
            )
        }
        is DeleteCommentResultAction -> {
            // 删除评论列表中的一个评论
            val idsMutable = state.comment.toMutableMap()
            (idsMutable[action.diaryId]?.toMutableList() ?: mutableListOf()).apply {
                // Removing an id that is not present leaves the list as it was. If the marker is
                // missing, it is then appended at the end.
                remove(action.commentId)
                if (!contains("comment_diary_id")) {
                    add("comment_diary_id")
                }
                idsMutable[action.diaryId] = this
            }
            state = state.copy(
					data = state.data.updateItem(action.diaryId) {
						// The count drops by one for every delete result, whether or not the id
						// was in the list.
						it.copy(commentedNum = it.commentedNum - 1)
					},
                    comment = idsMutable,
                    commentData = state.commentData.removeItem(action.commentId)
            )
        }
        is AddCommentResultAction -> {
            // 添加评论列表中的一个评论
            val idsMutable = state.comment.toMutableMap()
            (idsMutable[action.diaryId]?.toMutableList() ?: mutableListOf()).apply {
                // The marker guarantees at least one element, so index 1 is valid. When the marker
                // is first, the new comment goes ahead of older ones. Without a marker, [] becomes
                // ["comment_diary_id", id].
                if (contains("comment_diary_id")) {
                    add(1, action.comment.id)
                } else {
                    add("comment_diary_id")
                    add(action.comment.id)
                }
                idsMutable[action.diaryId] = this
            }

            state = state.copy(
					data = state.data.updateItem(action.diaryId) {
						it.copy(commentedNum = it.commentedNum + 1) },
					comment = idsMutable,
                    commentData = state.commentData.putPair(action.comment.id to action.comment)
            )
        }
        is SpendCloverResultAction -> {
            state = state.copy(
                    commentData = state.commentData.updateItem(action.commentId) {
                        // Each result adds one clover and sets the flag, so repeated results keep
                        // incrementing.
                        it.copy(giftedCloverNum = it.giftedCloverNum + 1, isGiftedClover = true)
                    }
            )
        }
        is DiaryRemoveAction -> {
            state = state.copy(
					data = state.data.updateItem(action.diaryId) {
						// Only the album field is cleared, and the diary itself stays in data.
						it.copy(album = null) }
            )
        }
    }

    return state
}
