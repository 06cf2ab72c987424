/*
 * A card question with an optional multi-choice flag, title and selection lines.
 */
package club.zenvotor.yiguan.im.models

data class CardQuestion(val type: Int,
						val canMultiChoose: Boolean? = false,
						val title: String? = null,
						val lines: List<CardSelection>? = emptyList())
