/*
 * Rekotlin action with a required room id and a selection id that may be null.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class QuestionAction(val roomId: String, val selectionId: String?) : Action
