package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

/** A reply came in the feedback conversation (a push): sets GState.hasNewFeedback. */
data class SetFlagAction(val hasNewFeedback: Boolean) : Action
