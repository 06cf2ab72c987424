/*
 * Binds one audio live room card in a two-column grid: it sizes the card from the screen width,
 * fills in cover, title, host, online count and tags, and wires the click handlers. bindRoom
 * stores the room so trackExposure can report its id later. Tapping the card opens the room;
 * tapping the avatar or nickname records an event and navigates to the host's page. The click work
 * runs in companion functions that take the holder as a parameter.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveRoom
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.ui.widgets.MarqueeTextView
import club.zenvotor.yiguan.ui.widgets.RoundedLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController

import com.bumptech.glide.Glide
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.belvinor.android.sdk.ktx.view.setSize

import java.math.RoundingMode
import java.text.DecimalFormat

import kotlinx.android.extensions.LayoutContainer

class AudioLiveViewHolder(
    override val containerView: View
) : BaseViewHolder(containerView), LayoutContainer {

    companion object {
        /**
         * When checkLoggedIn returns true the room is not opened and no room click event is
         * recorded; only trackViewOnClick runs.
         */
        private fun onRoomClick(
            host: AudioLiveViewHolder,
            audioLive: AudioLiveRoom,
            v: View
        ) {
            if (LoginChecker.checkLoggedIn(host.itemView)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            Tracker.of(host.itemView.context).clickEvent("liveroom_click").applyContent {
                setContentId(audioLive.id)
                contentType = ContentType.AUDIO_LIVE
            }.track()
            ChatNavigator.openRoom(host.itemView.context, audioLive.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        /**
         * Avatar and nickname clicks run the same userClick lambda and differ only in which view
         * is passed to trackViewOnClick.
         */
        private fun onAvatarClick(userClick: () -> Unit, v: View) {
            userClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        private fun onNicknameClick(userClick: () -> Unit, v: View) {
            userClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun isTrackable(): Boolean = true

    /**
     * Reports an empty content id if called before bindRoom has stored a room.
     */
    override fun trackExposure() {
        Tracker.of(itemView.context).viewEvent("liveroom_view").applyContent {
            setContentId(audioLiveRoom?.id ?: "")
            contentType = ContentType.AUDIO_LIVE
        }.track()
    }

    /**
     * Set by bindRoom and read by trackExposure.
     */
    private var audioLiveRoom: AudioLiveRoom? = null

    fun bindRoom(audioLive: AudioLiveRoom) {
        this.audioLiveRoom = audioLive
        // Two cards share the screen width minus 47 dp; with a 1080 px screen and 47 dp equal to
        // 141 px, each card is (1080 - 141) / 2 = 469 px wide, with integer division.
        val width = (DisplayUtils.screenWidth() - DisplayUtils.dp2px(47)) / 2
        containerView.findViewById<ConstraintLayout>(R.id.rootContainer).setSize(width)
        containerView.findViewById<RoundedLayout>(R.id.backgroundRound).setSize(width, width)
        containerView.findViewById<MarqueeTextView>(R.id.tvTitle).setMaxWidth(width)
        Glide.with(itemView.context).load(audioLive.coverPicture)
            .into(containerView.findViewById<ImageView>(R.id.background))
        containerView.findViewById<MarqueeTextView>(R.id.tvTitle).text = audioLive.name
        containerView.findViewById<TextView>(R.id.tvNickName).text = audioLive.host.nickname
        // Counts above 9999 are shown in units of ten thousand, rounded down
        val onlineNum = if (audioLive.onlineNum > 9999) {
            // FLOOR keeps one decimal without rounding up: 12345 gives 1.2345 and shows "1.2w",
            // and 10000 shows "1w" because a zero decimal is dropped.
            DecimalFormat("#.#w").apply {
                roundingMode = RoundingMode.FLOOR
            }.format(audioLive.onlineNum / 10000.0)
        } else {
            audioLive.onlineNum.toString()
        }
        containerView.findViewById<TextView>(R.id.tvOnlineNumber).text = onlineNum
        containerView.findViewById<TextView>(R.id.tvTag).apply {
            // An empty tag hides the view, so stale text from a recycled card never shows.
            visibility = if (audioLive.tag.isNotEmpty()) View.VISIBLE else View.GONE
            text = audioLive.tag
        }
        // adminTag may be null; null and empty both hide the view and leave its text empty.
        audioLive.adminTag.let {
            containerView.findViewById<TextView>(R.id.tvOperatingTag).apply {
                visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = it ?: ""
            }
        }
        containerView.findViewById<AvatarView>(R.id.avatar).bind(
            audioLive.host.avatar.displayUrl,
            audioLive.host.gender,
            audioLive.host.nickname
        )
        // Each bind replaces the card's listener, so it always refers to the room bound last.
        itemView.setOnClickListener {
            onRoomClick(this, audioLive, it)
        }
        // Records a user click whose reference id is the room, then opens the host's page by host
        // id if a navigation controller is found.
        val userClick: () -> Unit = {
            val realId = audioLive.host.id
            Tracker.of(itemView.context).clickEvent("live_view_user_click").applyContent {
                setContentId(realId)
                contentType = ContentType.USER
                setContentRefId(audioLive.id)
            }.track()
            itemView.findNavController()?.navigate(AppDirections.toReal(realId))
        }
        containerView.findViewById<AvatarView>(R.id.avatar).setOnClickListener {
            onAvatarClick(userClick, it)
        }
        containerView.findViewById<TextView>(R.id.tvNickName).setOnClickListener {
            onNicknameClick(userClick, it)
        }
    }
}
