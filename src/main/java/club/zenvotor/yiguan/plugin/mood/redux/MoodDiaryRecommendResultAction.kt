/*
 * Redux action delivering recommended diaries for one mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import club.zenvotor.yiguan.data.net.model.Diary
import org.rekotlin.Action

data class MoodDiaryRecommendResultAction (val moodId: String, val diaries: List<Diary>) : Action
