package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.plugin.edit.ui.EditDiaryUiState
import org.rekotlin.StateType

/**
 * Holds one UI state, which defaults to a fresh EditDiaryUiState.
 */
data class EditDiaryState(
    val byDiary: EditDiaryUiState = EditDiaryUiState()
) : StateType
