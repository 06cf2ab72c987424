/*
 * Redux action requesting more diaries for realId, with a score string alongside.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class MoreRealDiaryAction(val realId: String, val score: String) : Action
