/*
 * Rekotlin action with one String mid, declared var so it can be reassigned.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodTagErrorResultAction(var mid: String) : Action
