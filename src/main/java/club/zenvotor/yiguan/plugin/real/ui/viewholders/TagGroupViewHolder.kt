/*
 * Renders one tag group as a title above a flow layout of tag views built in code. When its flag
 * is set, a tag shows bold text with the selected border; otherwise it uses the theme's plain
 * colour and border. A tap goes to clickCallback, and the holder never changes flags itself, so a
 * tag's look changes only when the owner rebinds the row. In EmotionTagAdapter that owner flips
 * the flags and redraws every row.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewholders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.real.ui.adapters.EditEmotionTag
import club.zenvotor.yiguan.plugin.real.ui.adapters.EditEmotionTagGroup
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowAdapter
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowLayout
import club.zenvotor.yiguan.ui.widgets.flowlayout.TagFlowLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

/**
 * The callback gets both the group and the tapped tag; the owner decides what selection means.
 */
class TagGroupViewHolder(override val containerView: View,
                         val clickCallback: (EditEmotionTagGroup, EditEmotionTag) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: EditEmotionTagGroup) {
        containerView.findViewById<TextView>(R.id.title).text = item.name
        bindTags(item)
    }

    private fun bindTags(group: EditEmotionTagGroup) {
        // A new adapter on every bind, so a recycled holder shows this group's tags with their
        // current flags, not stale views.
        containerView.findViewById<TagFlowLayout>(R.id.layTag).adapter = object : FlowAdapter<EditEmotionTag>(group.list) {
            override fun getView(flowLayout: FlowLayout, i: Int, tag: EditEmotionTag): View {
                val view = TextView(flowLayout.context).apply {
                    setTextColor(DisplayUtils.getColor(R.color.blue))
                    textSize = 14.0f
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The same 6dp margin on every side of each tag.
                        val px = DisplayUtils.dp2px(6)
                        setMargins(px, px, px, px)
                    }
                    includeFontPadding = false
                    // With 5dp top and bottom padding and a 30dp minimum height, short text stays
                    // centred in a box at least 30dp tall.
                    minHeight = DisplayUtils.dp2px(30)
                    gravity = Gravity.CENTER
                    setPadding(DisplayUtils.dp2px(15), DisplayUtils.dp2px(5), DisplayUtils.dp2px(15), DisplayUtils.dp2px(5))
                    text = tag.emotionTag.name

                    // The style is fixed when the view is built, so only a rebind shows a changed
                    // flag.
                    if (tag.select) {
                        paint.isFakeBoldText = true
                        setTextColor(DisplayUtils.getColor(R.color.blue))
                        setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.globalTagBorderSelected))
                    } else {
                        paint.isFakeBoldText = false
                        setTextColor(itemView.context.resolveAttributeData(R.attr.globalTagTextColor))
                        setBackgroundResource(itemView.context.resolveAttributeResourceId(R.attr.globalTagBorder))
                    }

                    // Calls the owner first, then records the click for analytics.
                    setOnClickListener {
                        clickCallback(group, tag)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                return view
            }

        }
    }
}
