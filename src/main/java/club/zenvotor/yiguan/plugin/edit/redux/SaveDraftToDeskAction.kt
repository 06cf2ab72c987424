/*
 * Redux action whose only payload is one Draft to save.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.plugin.edit.ui.Draft
import org.rekotlin.Action

data class SaveDraftToDeskAction(val draft: Draft) : Action
