/*
 * Binds one row of the audio live ranking list, styling it by its own list position rather than by
 * any rank field in the data. The first three positions get a taller card, a medal image, tinted
 * colours and a horizontal strip of top contributors. Later positions show a plain numeric rank
 * instead. One click listener on the avatar, nickname and description records an event and then
 * either opens the host's live room or navigates to the user's page, depending on whether the host
 * is live and on the caller's source.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveRanking
import club.zenvotor.yiguan.data.net.model.TopContributor
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.account.LoginChecker
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController

import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.belvinor.android.sdk.ktx.view.setSize

import kotlinx.android.extensions.LayoutContainer

class AudioLiveRankingViewHolder(
    override val containerView: View
) : BaseViewHolder(containerView), LayoutContainer {

    /**
     * source is compared with "source_live_host" and "source_live_audience" to decide what a click
     * does; other values behave like an audience outside the room.
     */
    fun bindRanking(
        data: AudioLiveRanking,
        source: String
    ) {
        containerView.findViewById<View>(R.id.ivTintView).visibility =
            if (AppConfig.isTintEnabled()) View.VISIBLE else View.GONE
        // Positions 0, 1 and 2 count as top three, so the row at position 2 is styled as third
        // place.
        val top3 = layoutPosition < 3
        // Every view's visibility is set on both branches because rows are recycled, and a row
        // that was once top three must drop its medal, underline and contributors.
        containerView.findViewById<View>(R.id.underline).visibility =
            if (top3) View.VISIBLE else View.INVISIBLE
        containerView.findViewById<TextView>(R.id.tvBestAssists).visibility =
            if (top3) View.VISIBLE else View.GONE
        containerView.findViewById<RecyclerView>(R.id.bestAssistsRecyclerView).visibility =
            if (top3) View.VISIBLE else View.GONE
        containerView.findViewById<ImageView>(R.id.ivMyRanking).visibility =
            if (top3) View.VISIBLE else View.GONE
        containerView.findViewById<TextView>(R.id.tvMyRanking).visibility =
            if (!top3) View.VISIBLE else View.GONE
        if (top3) {
            // Top-three cards are 114 dp tall and the others 64 dp, so the height is reset on
            // every bind.
            containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                .setSize(height = DisplayUtils.dp2px(114))
            // Only positions 0 to 2 can reach this branch, so the when needs no else.
            when (layoutPosition) {
                0 -> {
                    containerView.findViewById<View>(R.id.underline)
                        .setBackgroundColor(DisplayUtils.getColor(R.color.color_ffe0e0))
                    containerView.findViewById<ImageView>(R.id.ivMyRanking)
                        .setImageResource(R.drawable.illustrations_audio_live_no1)
                    containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                        .setBackgroundResource(R.drawable.shape_rounded_8_fff2f2)
                }
                1 -> {
                    containerView.findViewById<View>(R.id.underline)
                        .setBackgroundColor(DisplayUtils.getColor(R.color.color_d5eaff))
                    containerView.findViewById<ImageView>(R.id.ivMyRanking)
                        .setImageResource(R.drawable.illustrations_audio_live_no2)
                    containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                        .setBackgroundResource(R.drawable.shape_rounded_8_edf5fd)
                }
                2 -> {
                    containerView.findViewById<View>(R.id.underline)
                        .setBackgroundColor(DisplayUtils.getColor(R.color.color_ffead6))
                    containerView.findViewById<ImageView>(R.id.ivMyRanking)
                        .setImageResource(R.drawable.illustrations_audio_live_no3)
                    containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                        .setBackgroundResource(R.drawable.shape_rounded_8_fff7ef)
                }
            }
            // Contributors are bound only for top-three rows; other rows keep the list hidden
            // without updating it.
            setupContributors(data.topContributors)
        } else {
            // The shown rank is one more than the position, so position 5 displays "6".
            containerView.findViewById<TextView>(R.id.tvMyRanking).text =
                (layoutPosition + 1).toString()
            containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                .setSize(height = DisplayUtils.dp2px(64))
            containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
                .setBackgroundResource(R.drawable.shape_rounded_8_f8f8f8)
        }
        containerView.findViewById<ImageView>(R.id.ivRankingTip).apply {
            // Any trend other than "up" or "down", including an unexpected string, gets the steady
            // icon.
            val rid = when (data.trend) {
                "up" -> R.drawable.icon_12px_audio_live_up
                "down" -> R.drawable.icon_12px_audio_live_down
                else -> R.drawable.icon_12px_audio_live_steady
            }
            setImageResource(rid)
        }
        containerView.findViewById<TextView>(R.id.tvNickName).text = data.nickname
        containerView.findViewById<AvatarView>(R.id.avatar).bind(data.avatar.displayUrl, 1)
        containerView.findViewById<TextView>(R.id.tvRankTip).text = data.description
        containerView.findViewById<TextView>(R.id.ivOngoing).visibility =
            if (data.isLiveOn) View.VISIBLE else View.GONE
        // One listener instance is shared by the avatar, nickname and description views.
        val onClick = View.OnClickListener {
            // The click event is recorded first, so it is sent even when a later check stops the
            // click.
            Tracker.of(itemView.context).clickEvent("live_ranking_view_user_click").applyContent {
                setContentId(data.uid)
                setSelection(if (data.isLiveOn) "1" else "0")
                contentType = ContentType.USER
            }.track()
            if (data.isLiveOn && source != "source_live_host") {
                // When checkLoggedIn returns true the click stops here without opening anything.
                if (LoginChecker.checkLoggedIn(this.itemView)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@OnClickListener
                }
                // An audience member tapping the room they are already in gets a toast saying so
                // instead of reopening it.
                if (source == "source_live_audience" &&
                    ChatNavigator.currentRoomId() == data.roomId
                ) {
                    ToastUtils.show("你已在此直播间中")
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@OnClickListener
                }
                ChatNavigator.openAudioLive(this.itemView.context, data.roomId)
            } else {
                // If the view has no navigation controller, findNavController returns null and the
                // tap does nothing further.
                this@AudioLiveRankingViewHolder.itemView.findNavController()
                    ?.navigate(AppDirections.toReal(data.uid))
            }
            // Each path through the listener calls trackViewOnClick once, either here or just
            // before an early return.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        containerView.findViewById<AvatarView>(R.id.avatar).setOnClickListener(onClick)
        containerView.findViewById<TextView>(R.id.tvNickName).setOnClickListener(onClick)
        containerView.findViewById<TextView>(R.id.tvRankTip).setOnClickListener(onClick)
    }

    /**
     * Gives the contributor list a horizontal layout manager and a freshly filled adapter on every
     * bind.
     */
    private fun setupContributors(
        contributors: List<TopContributor>
    ) {
        val bestAssistsRecyclerView =
            containerView.findViewById<RecyclerView>(R.id.bestAssistsRecyclerView)
        bestAssistsRecyclerView.layoutManager = LinearLayoutManager(
            bestAssistsRecyclerView.context, RecyclerView.HORIZONTAL, false
        )
        // Item change animations are turned off for the contributor strip.
        bestAssistsRecyclerView.itemAnimator = null
        bestAssistsRecyclerView.adapter = BestAssistAdapter().apply {
            updateItems(contributors)
        }
    }
}
