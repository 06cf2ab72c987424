/*
 * Redux action requesting top live rooms for a mood id, with score as a string.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoreMoodTopLiveAction(val moodId: String, val score: String) : Action
