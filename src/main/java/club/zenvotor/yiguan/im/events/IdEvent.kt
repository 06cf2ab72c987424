/*
 * Wraps a single id string; not a data class, so equality is by reference.
 */
package club.zenvotor.yiguan.im.events

class IdEvent(
    val id: String
)
