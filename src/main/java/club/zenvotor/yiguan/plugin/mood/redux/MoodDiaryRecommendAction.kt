/*
 * Redux action requesting recommended diaries for the given mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodDiaryRecommendAction(val moodId: String): Action
