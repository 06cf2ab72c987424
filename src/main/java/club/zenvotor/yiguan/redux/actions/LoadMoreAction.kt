/*
 * Action pairing a key with a LoadStatus and optional message.
 */
package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

data class LoadMoreAction(val key: String, val value: LoadStatus, val msg: String? = null) : Action
