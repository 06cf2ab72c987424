/*
 * Binds a chat row that shares an album. It shows the sender's avatar with a fans badge and the
 * nickname, then the album's cover, title and counts. Tapping the album area opens it through
 * IMHelperActivity and reports the click to Sensors. All badge data comes from sender fields, with
 * fallbacks for null values.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isGone

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.ui.widgets.fansbadge.LiveFansBadgeView
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.ImageLoader

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

open class AlbumViewHolder(itemView: View) : BaseMessageViewHolder(itemView) {


    fun bindAlbumMsg(item: RoomMsgEntity) {
        // Missing badge name, id and color become empty strings, and a missing level becomes 0.
        // The third and fifth arguments are fixed values.
        val badge = FansBadge(
                item.sender.badgeName.orEmpty(),
                item.sender.badgeId.orEmpty(),
                0,
                item.sender.badgeColor.orEmpty(),
                "",
                item.sender.badgeLevel ?: 0
        )
        bindSenderAvatar(item.sender, true, false, badge)
        itemView.findViewById<TextView>(R.id.tvAudioLiveMsgNickname).text = item.sender.nickname
        // Without an album, binding stops here. The cover, title, counts, click handler and badge
        // view keep whatever an earlier item bound on this recycled row.
        val album = item.album ?: return
        val cover = itemView.findViewById<ImageView>(R.id.tvAlbumCover)
        // The cover is requested at 47dp by 47dp, converted to pixels.
        ImageLoader.load(cover, album.photo, DisplayUtils.dp2px(47), DisplayUtils.dp2px(47))
        itemView.findViewById<TextView>(R.id.tvAlbumTitle).text = album.title
        // For example, diaryNum 12 and followNum 3 produce "12 罐·3人关注".
        itemView.findViewById<TextView>(R.id.tvAlbumContent).text = "${album.diaryNum} 罐·${album.followNum}人关注"
        itemView.findViewById<RelativeLayout>(R.id.layAlbum).setOnClickListener {
            onAlbumClick(this, album, it)
        }
        val badgeView = itemView.findViewById<LiveFansBadgeView>(R.id.fansBadge)
        // The badge is hidden when badgeId is null or empty. An empty but non-null id still runs
        // the block below, which styles the hidden view. Here the level falls back to 1, while the
        // FansBadge above falls back to 0.
        badgeView.isGone = item.sender.badgeId.isNullOrEmpty()
        item.sender.badgeId?.also {
            badgeView.setBadge(item.sender.badgeName.orEmpty(), item.sender.badgeLevel
                    ?: 1)
            badgeView.setThemeColor(item.sender.badgeColor.orEmpty())
        }
    }

    private fun onAlbumClick(holder: AlbumViewHolder, album: Album, view: View) {
        IMHelperActivity.openAlbum(holder.itemView.context, album.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
