/*
 * Turns a newly added diary into an AddDiaryResultAction and hands it to SelfStore, which applies
 * it asynchronously.
 */
package club.zenvotor.yiguan.plugin.self

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.self.redux.AddDiaryResultAction

object SelfDiaryActions {
    /** Callers reach it as `SelfDiaryActions.instance`. */
    val instance get() = this

    fun addDiary(diary: Diary) {
        SelfStore.dispatch(AddDiaryResultAction(diary))
    }

}
