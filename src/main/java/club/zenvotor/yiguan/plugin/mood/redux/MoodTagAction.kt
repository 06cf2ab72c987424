/*
 * Rekotlin action whose only payload is the String mid.
 */
package club.zenvotor.yiguan.plugin.mood.redux

import org.rekotlin.Action

data class MoodTagAction(val mid: String) : Action
