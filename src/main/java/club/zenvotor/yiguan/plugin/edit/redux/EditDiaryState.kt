package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.plugin.edit.ui.Draft
import org.rekotlin.StateType

/**
 * Holds the draft being written, which defaults to an empty Draft.
 */
data class EditDiaryState(
    val draft: Draft = Draft()
) : StateType
