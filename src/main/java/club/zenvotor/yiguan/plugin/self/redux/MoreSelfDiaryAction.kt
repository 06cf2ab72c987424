package club.zenvotor.yiguan.plugin.self.redux

import org.rekotlin.Action

/**
 * Rekotlin action holding only a score string; equal scores give equal actions.
 */
data class MoreSelfDiaryAction(val score: String) : Action
