/*
 * Action whose only payload is a key, empty by default.
 */
package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

data class GFeedbackAction(val key: String = "") : Action
