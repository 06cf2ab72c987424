/*
 * Binds one row of an audio live gift ranking: rank, avatar, nickname, contribution count, and a
 * crown icon on the first three rows. The rank comes from the row's layout position, so the list
 * must already be in rank order. Tapping the avatar or the nickname runs one shared handler. That
 * handler records a tracking event and posts a GiftRankUserAvatarClickEvent on the default
 * EventBus.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveGiftRank
import club.zenvotor.yiguan.im.events.GiftRankUserAvatarClickEvent
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.widgets.AvatarView
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import org.greenrobot.eventbus.EventBus

class AudioGiftRankViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bindRank(data: AudioLiveGiftRank, type: String) {
    // The rank is one-based: the holder at layout position 0 shows 1, and position 4 shows 5.
    containerView.findViewById<TextView>(R.id.tvMyRank).text = "${layoutPosition + 1}"

    containerView.findViewById<AvatarView>(R.id.avatar).bind(data.avatar?.displayUrl, data.gender, data.nickname)

    containerView.findViewById<TextView>(R.id.tvNickName).text = data.nickname

    containerView.findViewById<TextView>(R.id.tvGiftCount).text = "${data.contributionNum}"

    containerView.findViewById<ImageView>(R.id.ivCrown).visibility = if (layoutPosition < 3) View.VISIBLE else View.GONE

    // Positions 0 and 1 have their own icons, and every other position gets the third icon. That
    // icon is only seen at position 2, because the crown is hidden from position 3 on.
    containerView.findViewById<ImageView>(R.id.ivCrown).setImageResource(when (layoutPosition) {
      0 -> R.drawable.icon_16px_audio_live_no1
      1 -> R.drawable.icon_16px_audio_live_no2
      else -> R.drawable.icon_16px_audio_live_no3
    })

    // Both click listeners below share this handler, so the avatar and the nickname give the same
    // tracking and event.
    val onAvatarClick = {
      Tracker.from(itemView.context)
        .event("live_view_user_click")
        .applyContent {
          setContentId(data.uid)
          setContentType(ContentType.USER)
          // The type string picks the list label sent as the reference id: daily, weekly, or the
          // overall label for any other value, including unknown ones.
          setContentRefId(
            when (type) {
              "type_daily" -> "日榜"
              "type_weekly" -> "周榜"
              else -> "总榜"
            }
          )
        }
        .track()

      EventBus.getDefault().post(
        GiftRankUserAvatarClickEvent(
          data.uid, data.nickname, data.gender, data.avatar, data.isReal
        )
      )
    }

    containerView.findViewById<AvatarView>(R.id.avatar).setOnClickListener {
      onAvatarClick()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    containerView.findViewById<TextView>(R.id.tvNickName).setOnClickListener {
      onAvatarClick()
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
  }
}
