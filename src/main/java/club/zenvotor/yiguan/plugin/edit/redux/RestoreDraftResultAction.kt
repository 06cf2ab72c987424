/*
 * Redux action whose only payload is one Draft, for restore results.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.plugin.edit.ui.Draft
import org.rekotlin.Action

data class RestoreDraftResultAction(val draft: Draft) : Action
