/*
 * Redux action requesting the diary list for the given realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealDiaryAction(val realId: String) : Action
