/*
 * Redux action asking for a mood's detail, keyed by mood id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodDetailAction(val moodId: String) : Action
