/*
 * Scroll target that defaults to position 0 without smooth scrolling.
 */
package club.zenvotor.yiguan.im.events

data class ScrollEvent(
    val position: Int = 0,
    val smooth: Boolean = false
)
