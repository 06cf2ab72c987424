package club.zenvotor.yiguan.plugin.stable

import org.rekotlin.Action
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the cross-store diary actions to every plugin store that lists diaries; each store adds
 * its dispatch here when it is made.
 */
object StableStore {
    private val stores = CopyOnWriteArrayList<(Action) -> Unit>()

    fun register(dispatch: (Action) -> Unit) {
        stores.add(dispatch)
    }

    fun dispatch(action: Action) {
        stores.forEach { it(action) }
    }

    /** The diary leaves its album in every store. */
    fun clearDiary(diaryId: String) = dispatch(DiaryRemoveAction(diaryId = diaryId))

    /** The diary now belongs to [album] in every store. */
    fun updateDiary(diaryId: String, album: club.zenvotor.yiguan.data.net.model.Album) =
        dispatch(DiaryDeleteAction(diaryId, album))
}
