/*
 * Result action for an unfav, identifying the mood only by its id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class UnfavMoodResultAction(val moodId: String) : Action
