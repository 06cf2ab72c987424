/*
 * Redux action asking to delete a diary, identified only by realId.
 */
package club.zenvotor.yiguan.plugin.real.redux

import org.rekotlin.Action

data class DeleteRealDiaryAction(val realId: String) : Action
