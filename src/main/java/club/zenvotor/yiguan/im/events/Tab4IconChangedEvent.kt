/*
 * Holds a required isReal flag and a display URL string.
 */
package club.zenvotor.yiguan.im.events

data class Tab4IconChangedEvent(
    val isReal: Boolean,
    val displayUrl: String
)
