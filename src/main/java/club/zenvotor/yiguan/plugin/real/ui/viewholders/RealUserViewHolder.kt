/*
 * Fills one list row with a RealUser's profile: cover, name with gender icon, UID, IP location,
 * avatar and a flow of description tags. bindUser sets every view on each call and replaces the
 * click listeners, so a reused holder keeps nothing from the row it showed before. Clicks go to
 * static handlers in the companion object. They post EventBus events or navigate only when the
 * user is the current one, and they always report the click to the analytics helper.
 * DescTagAdapter turns each tag string into a styled TextView for the FlowLayout.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewholders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.real.ui.RealLauncherHolder
import club.zenvotor.yiguan.plugin.real.ui.RealStatusHolder
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowAdapter
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import com.bumptech.glide.Glide

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.belvinor.android.sdk.ktx.view.visibleIf

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_real_user.*

import org.greenrobot.eventbus.EventBus

class RealUserViewHolder(override val containerView: View):RecyclerView.ViewHolder(containerView), LayoutContainer{

    fun bindUser(item: RealUser) {
        // 如果封面图为空, 隐藏封面遮罩区域
        if (item.bgImg?.displayUrl.isNullOrEmpty()) {
            layMask.visibility = View.GONE
        } else {
            layMask.visibility = View.VISIBLE
            // The transparent placeholder keeps the area empty while the image loads; orEmpty only
            // satisfies the type, because this branch already has a non-empty URL.
            Glide.with(cover).load(item.bgImg?.displayUrl.orEmpty()).placeholder(R.color.transparent).into(cover)
        }
        // 真实用户名及性别
        realName.text = item.nickname

        // UID 及 IP属地
        tvUid.text = "UID:${item.uid.orEmpty()}"
        // The safe call sets the text only if visibleIf returns the view; a null or empty
        // ipLocation makes the condition false.
        tvIp.visibleIf {
            item.ipLocation?.isNotEmpty() == true
        }?.text = "IP属地：${item.ipLocation.orEmpty()}"
        // Any other gender value clears the drawables, so the icon from an earlier row does not
        // remain.
        when (item.gender) {
            // 1男，2女
            1 -> realName.setCompoundDrawables(
              null,
              null,
              DisplayUtils.getDrawable(
                R.drawable.ic_user_sex_icon_male_white_14_16
              ), null
            )
            2 -> realName.setCompoundDrawables(
              null,
              null,
              DisplayUtils.getDrawable(
                R.drawable.ic_user_sex_icon_female_white_14_16
              ), null
            )
            else -> realName.setCompoundDrawables(null, null, null, null)
        }
        // 头像
        avatar.bind(
          avatarUrl = item.avatar?.displayUrl,
          gender = item.gender
        )
        // 显示描述信息
        val desc = item.desc.toMutableList()
        // toMutableList copies item.desc, so appending leaves the model unchanged; desc tags come
        // first, then activeInfo, e.g. [a, b] plus [c] shows a, b, c.
        desc.addAll(item.activeInfo)
        setDesc(desc)

        // Listeners are replaced on every bind so the lambdas capture the current item, not the
        // one first bound to this holder.
        itemView.setOnClickListener {
            onItemClick(item, it)
        }
        avatar.setOnClickListener {
            onAvatarClick(item, it)
        }
        // tvEditProfile gets a listener only for the current user; for anyone else it is hidden,
        // so a stale listener cannot be tapped.
        if (item.isSelf()) {
            tvEditProfile.visibility = View.VISIBLE
            tvEditProfile.setOnClickListener {
                onEditProfileClick(this, it)
            }
        } else {
            tvEditProfile.visibility = View.GONE
        }
    }

    /**
     * An empty merged list hides the FlowLayout; otherwise a new adapter is built on each bind.
     */
    private fun setDesc(desc: List<String>) {
        if (desc.isEmpty()) {
            this.desc.visibility = View.GONE
        } else {
            this.desc.visibility = View.VISIBLE
            this.desc.adapter = DescTagAdapter(desc)
        }
    }

    companion object {
        @JvmStatic
        private fun onItemClick(
          item: RealUser,
          view: View
        ) {
            // Only the current user's row posts RealLauncherHolder, but every click is still
            // tracked.
            if (item.isSelf()) {
                EventBus.getDefault().post(RealLauncherHolder())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        private fun onAvatarClick(
          item: RealUser,
          view: View
        ) {
            // The same rule as a row click, but for the avatar it posts RealStatusHolder.
            if (item.isSelf()) {
                EventBus.getDefault().post(RealStatusHolder())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        private fun onEditProfileClick(
          holder: RealUserViewHolder,
          view: View
        ) {
            Tracker.from(holder.itemView.context)
                .event("profile_edit_click").track()
            // Navigation is skipped when no NavController is found for the item view.
            holder.itemView.findNavController()
                ?.navigate(AppDirections.toEditReal())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    class DescTagAdapter(list: List<String>) : FlowAdapter<String>(list) {
        override fun getView(flowLayout: FlowLayout, position: Int, t: String): View {
            val desc = t
            val textTagView = TextView(flowLayout.context).apply {
                setTextColor(DisplayUtils.getColor(R.color.white))
                setBackgroundResource(R.drawable.shape_real_desc)
                textSize = 12f
                includeFontPadding = false
                // A 24dp minimum height with vertically centered text and no font padding keeps
                // every tag the same height.
                minHeight = DisplayUtils.dpToPx(24f).toInt()
                gravity = Gravity.CENTER_VERTICAL
                setPadding(
                  DisplayUtils.dpToPx(8f).toInt(),
                  0,
                  DisplayUtils.dpToPx(8f).toInt(),
                  0
                )
                // -2 is WRAP_CONTENT for width and height; the right and bottom margins space the
                // tags apart on both axes.
                layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                    setMargins(0, 0, DisplayUtils.dp2px(8), DisplayUtils.dp2px(4))
                }
                text = desc
            }
            return textTagView
        }
    }

}
