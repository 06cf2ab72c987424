/*
 * Error action for a recommended-diary load, carrying only the mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodDiaryRecommendErrorResultAction (val moodId: String) : Action
