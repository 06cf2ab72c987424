/*
 * Wraps a single LiveGiftMessage so it can travel as one event.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.im.services.LiveGiftMessage

data class LiveGiftEvent(
    val gift: LiveGiftMessage
)
