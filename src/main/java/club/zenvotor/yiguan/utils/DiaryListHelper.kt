package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.stable.DiaryCache

/** Readies a loaded page of diaries for the stores. */
object DiaryListHelper {
    /** The page's diaries are kept, so that later changes to one reach every list showing it. */
    fun prepare(diaries: List<Diary>) = DiaryCache.keep(diaries)
}
