/*
 * Holds one answer option; select marks the option the user chose.
 */
package club.zenvotor.yiguan.ui.widgets.question

data class Answer(
    val answer: String?,
    var select: Boolean = false
)
