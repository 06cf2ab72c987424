/*
 * Rekotlin action carrying a list of Diary entries for one moodId.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoodDiaryResultAction(val moodId: String, val diaries: List<Diary>) : Action
