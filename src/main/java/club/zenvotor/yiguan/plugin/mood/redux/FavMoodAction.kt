/*
 * Redux action carrying one mood string, compared by value as a data class.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class FavMoodAction(val mood: String) : Action
