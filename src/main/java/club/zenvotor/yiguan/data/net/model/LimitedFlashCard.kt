/*
 * Immutable card record: id, nickname, age, gender, text, creation time, two flags.
 */
package club.zenvotor.yiguan.data.net.model

data class LimitedFlashCard(
    val id: String,
    val nickname: String,
    val age: String,
    val gender: Int,
    val text: String,
    val createTime: Long,
    val isDeleted: Boolean,
    val isSelf: Boolean
)
