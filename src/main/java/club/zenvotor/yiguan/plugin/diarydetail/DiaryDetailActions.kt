/*
 * Wraps diary ids and counts into like, unlike and load actions and hands each one to
 * DiaryDetailStore, which queues it on the store executor instead of dispatching it in the
 * caller's thread.
 */
package club.zenvotor.yiguan.plugin.diarydetail

import club.zenvotor.yiguan.plugin.diarydetail.redux.VoteUpAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.LoadDiaryAction
import club.zenvotor.yiguan.plugin.diarydetail.redux.VoteDownAction

object DiaryDetailActions {

    fun likeDiary(diaryId: String, likedNum: Int) {
        DiaryDetailStore.dispatch(VoteUpAction(diaryId, likedNum))
    }

    fun unlikeDiary(diaryId: String, likedNum: Int) {
        DiaryDetailStore.dispatch(VoteDownAction(diaryId, likedNum))
    }

    fun updateDiary(diaryId: String, currentCommentNum: Int, loadDiary: Boolean) {
        DiaryDetailStore.dispatch(LoadDiaryAction(diaryId, currentCommentNum, loadDiary))
    }
}
