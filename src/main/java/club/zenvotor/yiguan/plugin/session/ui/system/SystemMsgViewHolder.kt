/*
 * Binds one system notification row in a RecyclerView: an optional tip link, a timestamp shown
 * only when it is far enough from the neighbouring message, the message body with tappable links,
 * and an extras card chosen by extraType. Tapping the extras card logs an analytics event and
 * opens the message's scheme as a deep link, while tapping the tip only opens the link's scheme.
 * Every bindItem call sets the visibility of the tip, the time and the extras card on every path,
 * so a recycled view never keeps state from its previous item.
 */
package club.zenvotor.yiguan.plugin.session.ui.system

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.SystemMsg
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.library.util.DateFormatter
import club.zenvotor.yiguan.utils.DeepLinker
import club.zenvotor.yiguan.utils.LinkFormatter
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.toMillis
import com.ralrero.onecan.proto.ContentType
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Date
import kotlin.math.abs
import kotlinx.android.extensions.LayoutContainer

class SystemMsgViewHolder(override val containerView: View, private val getFragmentManager: () -> FragmentManager?) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    /**
     * These getters call findViewById on every access and cache nothing, so every read walks the
     * view tree again.
     */
    private val layExtras: ConstraintLayout get() = containerView.findViewById(R.id.layExtras)
    private val tip: TextView get() = containerView.findViewById(R.id.tip)
    private val time: TextView get() = containerView.findViewById(R.id.time)
    private val text: TextView get() = containerView.findViewById(R.id.text)
    private val extrasTitle: TextView get() = containerView.findViewById(R.id.extrasTitle)
    private val extrasContent: TextView get() = containerView.findViewById(R.id.extrasContent)

    companion object {
        // Tracking and navigation happen only for a non-empty scheme, but trackViewOnClick runs in
        // every case. The event's title and content are read from the extras views at tap time, so
        // they match the holder's most recent bind.
        private fun onItemClicked(it: SystemMsg, holder: SystemMsgViewHolder, v: View) {
            val scheme = it.scheme
            if (!scheme.isNullOrEmpty()) {
                Tracker.from(v.context).event("notifications_system_click")
                        .applyContent {
                            setContentText(holder.extrasContent.text.toString())
                            setTitle(holder.extrasTitle.text.toString())
                            it.id?.also { id -> setContentId(id) }
                            setContentType(ContentType.MESSAGE)
                            setUrl(it.scheme)
                        }.track()

                DeepLinker.openDeepLinkFromView(holder.itemView, scheme, "SystemMsg")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Unlike the extras card, the tip sends no custom event and only navigates to the link's
        // scheme.
        private fun onTipClicked(it: SystemMsg, holder: SystemMsgViewHolder, v: View) {
            val scheme = it.link?.scheme
            if (!scheme.isNullOrEmpty()) {
                DeepLinker.openDeepLinkFromView(holder.itemView, scheme, "SystemMsg")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun bindItem(item: SystemMsg, msg: SystemMsg?) {
        // The listener captures this item, so each rebind replaces it and a tap always acts on the
        // message currently shown.
        val listener = View.OnClickListener { view -> onItemClicked(item, this, view) }
        layExtras.setOnClickListener(listener)
        if (item.link == null) {
            tip.visibility = View.GONE
        } else {
            tip.visibility = View.VISIBLE
            // The `!!` is backed by the null check on item.link just above.
            tip.text = item.link!!.text
            tip.setOnClickListener { view -> onTipClicked(item, this, view) }
        }

        // 仅当两条消息时间相隔 5 分钟以上时才显示对应时间
        val gap = 5 * 60 * 1000L
        // Example: with 300,000 ms as the gap, a message at 10:03 after one at 10:00 differs by
        // 180,000 ms and hides the time. With a null msg, lastTime is 0, so the difference is the
        // full epoch millis and the time is shown. Because of abs, the order of the two messages
        // does not matter.
        val curTime = item.createTime.toMillis()
        val lastTime = if (msg == null) 0L else msg.createTime.toMillis()
        if (abs(curTime - lastTime) < gap) {
            time.visibility = View.GONE
        } else {
            time.visibility = View.VISIBLE
            time.text = DateFormatter.format(Date(item.createTime.toMillis()))
        }
        text.text = LinkFormatter.formatLines(item.text)
        // Without LinkMovementMethod, the link spans from LinkFormatter would be drawn but would
        // not respond to taps.
        text.movementMethod = LinkMovementMethod.getInstance()
        // Types 4 and 5 share the comment layout. Any other value hides the extras card.
        when (item.extraType) {
            1 -> bindMoodExtras(item)
            2 -> bindQuestionExtras(item)
            3 -> bindDiaryExtras(item)
            4, 5 -> bindCommentExtras(item)
            6 -> bindFlashChatExtras(item)
            7 -> bindChatRoomExtras(item)
            else -> {
                layExtras.visibility = View.GONE
            }
        }
    }

    private fun bindMoodExtras(msg: SystemMsg) {
        layExtras.visibility = View.VISIBLE
        // This clears any gender icon left on this recycled view by a diary, comment or flash chat
        // bind.
        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = "#" + msg.tag?.mood?.name
        extrasContent.text = "#" + msg.tag?.name
    }

    private fun bindQuestionExtras(msg: SystemMsg) {
        layExtras.visibility = View.VISIBLE
        extrasTitle.setCompoundDrawables(null, null, null, null)
        extrasTitle.text = "#" + msg.mood?.name
        extrasContent.text = msg.mood?.questionText?.ask
    }

    private fun bindDiaryExtras(msg: SystemMsg) {
        layExtras.visibility = View.VISIBLE
        // The check passes only when the diary exists and isDeleted is exactly false. A null diary
        // or a null flag falls through to the expired placeholder.
        if (msg.diary?.isDeleted == false) {
            extrasTitle.text = msg.diary?.user?.nickname
            // Gender 2 picks the pink female icon and 1 the blue male icon. Any other value,
            // including null, passes the transparent colour resource to DisplayUtils.getDrawable.
            extrasTitle.setCompoundDrawables(null, null, (when (msg.diary?.user?.gender) {
                2 -> R.drawable.ic_user_sex_icon_female_pink_10_11
                1 -> R.drawable.ic_user_sex_icon_male_blue_10_11
                else -> R.color.transparent
            }).let { DisplayUtils.getDrawable(it) }, null)
            extrasContent.text = msg.diary?.text
        } else {
            extrasTitle.setCompoundDrawables(null, null, null, null)
            extrasTitle.text = "罐头过期了"
            extrasContent.text = ""
        }
    }

    private fun bindCommentExtras(msg: SystemMsg) {
        layExtras.visibility = View.VISIBLE
        // This follows the same rule as the diary binder: only a comment that is present and not
        // deleted shows its author and text.
        if (msg.comment?.isDeleted == false) {
            extrasTitle.text = msg.comment?.user?.nickname
            extrasTitle.setCompoundDrawables(null, null, (when (msg.comment?.user?.gender) {
                2 -> R.drawable.ic_user_sex_icon_female_pink_10_11
                1 -> R.drawable.ic_user_sex_icon_male_blue_10_11
                else -> R.color.transparent
            }).let { DisplayUtils.getDrawable(it) }, null)
            extrasContent.text = msg.comment?.text
        } else {
            extrasTitle.setCompoundDrawables(null, null, null, null)
            extrasTitle.text = "评论删除了"
            extrasContent.text = ""
        }
    }

    private fun bindFlashChatExtras(msg: SystemMsg) {
        layExtras.visibility = View.VISIBLE
        // A missing card or deletion flag also shows the expired placeholder.
        if (msg.flashChatCard?.isDeleted == false) {
            extrasTitle.text = msg.flashChatCard?.user?.nickname
            extrasTitle.setCompoundDrawables(null, null, (when (msg.flashChatCard?.user?.gender) {
                2 -> R.drawable.ic_user_sex_icon_female_pink_10_11
                1 -> R.drawable.ic_user_sex_icon_male_blue_10_11
                else -> R.color.transparent
            }).let { DisplayUtils.getDrawable(it) }, null)
            extrasContent.text = msg.flashChatCard?.text
        } else {
            extrasTitle.setCompoundDrawables(null, null, null, null)
            extrasTitle.text = "闪聊卡片过期了"
            extrasContent.text = ""
        }
    }

    private fun bindChatRoomExtras(msg: SystemMsg) {
        val activity = msg.chatRoomActivity
        // `also` returns the non-null activity, so `run` executes only when chatRoomActivity is
        // null. In that case the card is hidden instead of showing a placeholder.
        activity?.also {
            layExtras.visibility = View.VISIBLE
            extrasTitle.setCompoundDrawables(null, null, null, null)
            // Example: name "Night Talk" with number 3 gives "Night Talk #3".
            extrasTitle.text = "${it.name} #${it.number}"
            extrasContent.text = "来自聊天室 「${it.chatRoomName}」"
        } ?: run { layExtras.visibility = View.GONE }
    }
}
