/*
 * Redux action delivering additional diaries for one mood id, compared by value.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoreMoodDiaryResultAction(val moodId: String, val diaries: List<Diary>) : Action
