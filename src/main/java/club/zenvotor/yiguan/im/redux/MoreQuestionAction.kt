/*
 * Rekotlin action bundling a room id, a score string and a nullable selection id.
 */
package club.zenvotor.yiguan.im.redux

import org.rekotlin.Action

data class MoreQuestionAction(val roomId: String, val selectionId: String?, val score: String) : Action
