/*
 * Immutable name and uid pair, compared by value as a data class.
 */
package club.zenvotor.yiguan.im.events

data class AtEvent(
    val name: String,
    val uid: String
)
