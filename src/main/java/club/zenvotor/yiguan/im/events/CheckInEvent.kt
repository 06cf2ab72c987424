/*
 * Holds check-in text together with a flag for whether it is visible, compared field by field.
 */
package club.zenvotor.yiguan.im.events

data class CheckInEvent(
    val text: String,
    val visible: Boolean
)
