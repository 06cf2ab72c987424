/*
 * Rekotlin action pairing a CardQuestion with its room id and a selection id that may be null.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.im.models.CardQuestion
import org.rekotlin.Action

data class MoreQuestionResultAction(val roomId: String, val selectionId: String?, val data: CardQuestion) : Action
