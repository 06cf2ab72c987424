/*
 * Holds the replacedContent string as its only field.
 */
package club.zenvotor.yiguan.data.net.model

data class ChatCensor(
    val replacedContent: String
)
