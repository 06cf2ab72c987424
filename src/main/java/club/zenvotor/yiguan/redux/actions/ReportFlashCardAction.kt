package club.zenvotor.yiguan.redux.actions

import org.rekotlin.Action

/** Reports the flash card [id] for [reason] (the report question's answer). */
data class ReportFlashCardAction(val id: String, val reason: String) : Action
