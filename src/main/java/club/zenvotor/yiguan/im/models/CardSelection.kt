/*
 * One selectable line of a card question, which may nest another question.
 */
package club.zenvotor.yiguan.im.models

data class CardSelection(val id: String,
						 val question: CardQuestion? = null,
						 val title: String? = null,
						 val content: String? = null,
						 val score: String? = null
)
