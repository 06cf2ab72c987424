/*
 * Rekotlin action carrying a list of Diary; value equality from data class.
 */
package club.zenvotor.yiguan.plugin.self.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class LikedDiaryResultAction(val diaries: List<Diary>) : Action
