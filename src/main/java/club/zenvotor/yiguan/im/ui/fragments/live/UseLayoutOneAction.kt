/*
 * Shows a gift message on the fragment's first banner layout, marks a send as in progress and
 * records layout 1 as current.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.services.LiveGiftMessage

internal class UseLayoutOneAction(
  private val fragment: BaseAudioLiveFragment,
  private val liveGiftMessage: LiveGiftMessage
) : () -> Unit {
  override fun invoke() {
    fragment.apply {
      setGiftSending(true)
      showGift(liveGiftMessage)
      setGiftLayout(1)
    }
  }

}
