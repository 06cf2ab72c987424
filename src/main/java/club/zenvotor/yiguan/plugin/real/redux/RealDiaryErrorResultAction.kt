/*
 * Redux action reporting that a diary request for realId failed, without details.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class RealDiaryErrorResultAction(val realId: String) : Action
