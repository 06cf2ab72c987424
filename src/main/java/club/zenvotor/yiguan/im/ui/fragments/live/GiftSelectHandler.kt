/*
 * Handles a gift picked in the gift dialog: it builds a LiveGiftMessage from the gift and count,
 * then decides how the fragment shows it. If the count equals the gift's threshold and the gift
 * has an animation, both banner layouts are hidden and the full animation plays. A single gift
 * goes to the first free banner layout or is queued for the second. Other counts join a banner
 * already on layout one or are queued. The fragment holds the layout number (0, 1 or 2) and the
 * sending and pending flags this code sets.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveGift
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender
import club.zenvotor.yiguan.im.services.LiveGiftMessage
import club.zenvotor.yiguan.im.ui.dialogs.AudioLiveGiftDialogFragment

internal class GiftSelectHandler(
  private val dialog: AudioLiveGiftDialogFragment,
  private val fragment: BaseAudioLiveFragment,
  private val sender: EmbeddedSender
) : (AudioLiveGift, Int) -> Unit {

  override fun invoke(gift: AudioLiveGift, count: Int) {
    // Applies only to the gift with this name, while the dialog shows a gift and is not sending.
    // It marks one a fan of the host (badge) in the session record and turns notify on. The id is empty when there is no
    // record.
    if (gift.name == "荧光棒" && dialog.isShowingGift() && !dialog.isSendingGift()) {
      val self = fragment.sessionRecord?.self?.copy(hasBadgeOfThisHost = true)
      fragment.updateSessionRecord(fragment.sessionRecord?.copy(self = self))
      SessionManager.setSessionNotify(
        fragment.sessionRecord?.id ?: "", true
      )
    }

    val message = LiveGiftMessage(
      sender = sender,
      count = count,
      id = gift.id,
      icon = gift.icon,
      name = gift.name,
      animation = gift.animation,
      priority = gift.priority,
      videoAnimation = gift.videoAnimation
    )
    // Example: a gift with threshold 10 and a non-empty animation sent with count 10 takes this
    // path, while count 9 falls through to the banner logic below.
    if (gift.threshold == count && (message.animation.isNotEmpty() || message.videoAnimation.isNotEmpty())) {
      when (fragment.getGiftLayout()) {
        1 -> {
          fragment.requireView().findViewById<ConstraintLayout>(R.id.layGiftSender).visibility = View.GONE
          fragment.requireView().findViewById<TextView>(R.id.tvTake).visibility = View.GONE
          fragment.requireView().findViewById<TextView>(R.id.tvGiftSendCount).visibility = View.GONE
        }
        2 -> {
          fragment.requireView().findViewById<ConstraintLayout>(R.id.layGiftSender2).visibility = View.GONE
          fragment.requireView().findViewById<TextView>(R.id.tvTake2).visibility = View.GONE
          fragment.requireView().findViewById<TextView>(R.id.tvGiftSendCount2).visibility = View.GONE
        }
      }
      fragment.setGiftLayout(0)
      fragment.setGiftSending(true)
      fragment.setGiftPending(true)
      fragment.playGift(message)
      return
    }
    if (count == 1) {
      val useLayoutOne = UseLayoutOneAction(fragment, message)
      // If layout one is busy but two is free, the message is queued and layout 2 becomes current.
      // If both are busy, layout one's sender view is hidden and layout one is reused.
      if (!fragment.isLayoutOneBusy()) {
        useLayoutOne.invoke()
      } else {
        if (!fragment.isLayoutTwoBusy()) {
          fragment.setGiftPending(true)
          fragment.queueGift(message)
          fragment.setGiftLayout(2)
        } else {
          fragment.requireView().findViewById<ConstraintLayout>(R.id.layGiftSender).visibility = View.GONE
          useLayoutOne.invoke()
        }
      }
      return
    }
    // This covers counts other than 1, including those at the threshold without any animation. The
    // message joins layout one if it is current; otherwise it waits in the queue.
    if (fragment.getGiftLayout() == 1) {
      fragment.showGift(message)
      return
    }
    fragment.queueGift(message)
  }

}
