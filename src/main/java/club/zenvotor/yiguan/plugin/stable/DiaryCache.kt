package club.zenvotor.yiguan.plugin.stable

import club.zenvotor.yiguan.data.net.model.Diary
import java.util.concurrent.ConcurrentHashMap

/** The diaries posted or edited in this run, by id; each change is handed on to every store that lists diaries. */
object DiaryCache {
    private val diaries = ConcurrentHashMap<String, Diary>()

    operator fun get(diaryId: String): Diary? = diaries[diaryId]

    /** Diaries a list loaded: the ones a detail page's counts are later carried onto. */
    fun keep(list: List<Diary>) {
        list.forEach { diaries[it.id] = it }
    }

    /** A new diary: the stores put it at the head of its lists. */
    fun insert(diary: Diary) {
        diaries[diary.id] = diary
        StableStore.dispatch(DiaryInsertAction(diary))
    }

    fun update(diary: Diary) {
        diaries[diary.id] = diary
        StableStore.dispatch(DiaryEditAction(diary))
    }

    fun remove(diaryId: String) {
        diaries.remove(diaryId)
    }
}
