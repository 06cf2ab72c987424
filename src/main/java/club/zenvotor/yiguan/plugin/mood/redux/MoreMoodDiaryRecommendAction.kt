/*
 * Redux action carrying only a mood id and a score string.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoreMoodDiaryRecommendAction(
    val moodId: String,
    val score: String
) : Action
