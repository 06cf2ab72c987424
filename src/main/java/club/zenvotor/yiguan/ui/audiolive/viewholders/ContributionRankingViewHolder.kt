/*
 * Binds one row of a live room's contribution ranking and handles taps on that row's user. bind
 * picks the rank badge and background from the row's adapter position. It fills the nickname,
 * avatar and description from the LiveUserContributionRanking, then attaches one shared click
 * listener to those three views. That listener calls the companion's onUserClick, which logs an
 * analytics event first and then either navigates to the user or shows a toast.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.LiveUserContributionRanking
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class ContributionRankingViewHolder(override val containerView: View) : BaseViewHolder(containerView), LayoutContainer {

    companion object {
        /**
         * Tracks the click with the uid as content id and USER as content type. It navigates only
         * when isReal is true; otherwise a toast says the user cannot be viewed. The Sensors click
         * hook runs last in both branches.
         */
        private fun onUserClick(holder: ContributionRankingViewHolder,data: LiveUserContributionRanking,view: View)  {
            Tracker.from(holder.itemView.context)
            .event("live_ranking_view_user_click")
            .applyContent {
                setContentId(data.uid)
                setSelection("0")
                setContentType(ContentType.USER)
            }.track()
            if ( data.isReal) {
                holder.itemView.findNavController()?.navigate(AppDirections.toReal(data.uid))
            } else {
                ToastUtils.show("无法查看分身用户")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    fun bind(data: LiveUserContributionRanking) {
        val ivTintView = containerView.findViewById<View>(R.id.ivTintView)
        val ivMyRanking = containerView.findViewById<ImageView>(R.id.ivMyRanking)
        val tvMyRanking = containerView.findViewById<TextView>(R.id.tvMyRanking)
        val rootContainer = containerView.findViewById<ConstraintLayout>(R.id.rootContainer)
        val tvNickName = containerView.findViewById<TextView>(R.id.tvNickName)
        val avatar = containerView.findViewById<AvatarView>(R.id.avatar)
        val tvRankTip = containerView.findViewById<TextView>(R.id.tvRankTip)

        // The tint overlay is visible only in dark mode and is hidden otherwise.
        ivTintView.visibility = if (AppConfig.isDarkMode()) View.VISIBLE else View.GONE
        // 前三名显示名次图标，其余显示名次数字
        ivMyRanking.visibility = if (layoutPosition < 3) View.VISIBLE else View.GONE
        tvMyRanking.visibility = if (layoutPosition >= 3) View.VISIBLE else View.GONE

        // The rank comes from layoutPosition, not from data, so the adapter's items must already
        // be in rank order starting at position 0.
        if (layoutPosition < 3) {
            when(layoutPosition) {
                0 -> {
                    ivMyRanking.setImageResource(R.drawable.illustrations_audio_live_no1)
                    rootContainer.setBackgroundResource(R.drawable.shape_rounded_8_fff2f2)
                }
                1 -> {
                    ivMyRanking.setImageResource(R.drawable.illustrations_audio_live_no2)
                    rootContainer.setBackgroundResource(R.drawable.shape_rounded_8_edf5fd)
                }
                2-> {
                    ivMyRanking.setImageResource(R.drawable.illustrations_audio_live_no3)
                    rootContainer.setBackgroundResource(R.drawable.shape_rounded_8_fff7ef)
                }
            }
        } else {
            // Positions are zero-based, so position 3 shows rank 4.
            tvMyRanking.text = (layoutPosition + 1).toString()
            // Every branch sets a background, so a recycled holder that once showed a top-three
            // colour is reset here.
            rootContainer.setBackgroundResource(R.drawable.shape_rounded_8_f8f8f8)
        }

        tvNickName.text = data.nickname
        avatar.bind(data.avatar.displayUrl,data.gender)
        tvRankTip.text = data.description

        // A new listener is built on each bind so it captures this row's data; a recycled holder
        // never opens the previous row's user.
        val onClickListener: View.OnClickListener = View.OnClickListener { view  ->
            onUserClick(this,data,view)
        }
        tvNickName.setOnClickListener(onClickListener)
        tvRankTip.setOnClickListener(onClickListener)
        avatar.setOnClickListener(onClickListener)
    }
}
