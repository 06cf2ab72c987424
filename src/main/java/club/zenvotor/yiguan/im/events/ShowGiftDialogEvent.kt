/*
 * isTakeBadge is mutable after construction and defaults to false when omitted.
 */
package club.zenvotor.yiguan.im.events

data class ShowGiftDialogEvent(
    var isTakeBadge: Boolean = false
)
