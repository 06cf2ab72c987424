/*
 * Rekotlin action carrying a CardQuestion plus its room id and nullable selection id.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.im.models.CardQuestion
import org.rekotlin.Action

data class QuestionResultAction(val roomId: String, val selectionId: String?, val data: CardQuestion) : Action
