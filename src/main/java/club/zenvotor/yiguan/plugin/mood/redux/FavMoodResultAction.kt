/*
 * Result action for a fav, identifying the mood only by its id.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class FavMoodResultAction(val moodId: String) : Action
