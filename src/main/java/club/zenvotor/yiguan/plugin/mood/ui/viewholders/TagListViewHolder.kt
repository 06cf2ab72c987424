/*
 * Fills a flow layout with one blue, bold, clickable label per tag. A click records a hashtag
 * click event and then navigates. The entry whose id is "tag_all_id" opens the mood's tag list.
 * Any other tag opens the tag diary.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowAdapter
import club.zenvotor.yiguan.ui.widgets.flowlayout.FlowLayout
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController
import com.ralrero.onecan.proto.ContentType
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mood_top_tags.*

class TagListViewHolder(override val containerView: View) :
	RecyclerView.ViewHolder(containerView), LayoutContainer {

	fun bind(item: List<Tag>) {
		// toList hands the adapter its own copy, so later changes to the caller's list do not
		// reach the layout.
		setupTags(item.toList())
	}

	private fun setupTags(list: List<Tag>) {
		layTag.adapter = TagAdapter(list, this)
	}

	// Keeps the holder so that click handlers can look up navigation from its itemView.
	class TagAdapter(list: List<Tag>, private val holder: TagListViewHolder) :
		FlowAdapter<Tag>(list) {

		override fun getView(flowLayout: FlowLayout, position: Int, tag: Tag): View {
			return TextView(flowLayout.context).apply {
				this.setTextColor(DisplayUtils.getColor(R.color.blue))
				this.textSize = 14f
				this.paint.isFakeBoldText = true
				this.includeFontPadding = false
				// Sizes are converted from dp, so labels keep their height and side padding across
				// screen densities.
				this.minHeight = DisplayUtils.dp2px(20f).toInt()
				this.gravity = Gravity.CENTER_VERTICAL
				this.setPadding(DisplayUtils.dp2px(5f).toInt(), 0, DisplayUtils.dp2px(5f).toInt(), 0)
				// The sentinel id gets a fixed label instead of its name; other tags show their
				// name after "#".
				this.text = if (tag.id == "tag_all_id") {
					"#全部话题"
				} else {
					"#${tag.name}"
				}
				this.setOnClickListener { v ->
					if (tag.id == "tag_all_id") {
						Tracker.from(v.context).clickEvent("feed_mood_view_hashtag_click")
							.applyContent {
								this.setContentType(ContentType.HASHTAG);this.setContentText(
									"全部话题"
								)
							}
							.track()
						// The all-topics entry navigates only when it carries a mood. With
						// tag.mood null, or with no nav controller found, the click is tracked and
						// nothing opens.
						tag.mood?.let {
							holder.itemView.findNavController()
								?.navigate(AppDirections.toMoodTagList(it.id))
						}
					} else {
						Tracker.from(v.context).clickEvent("feed_mood_view_hashtag_click")
							.applyContent {
								this.setContentType(ContentType.HASHTAG);this.setContentId(
									tag.id
								);this.setContentText(tag.name)
							}
							.track()
						// Navigation uses the tag id and passes the mood id, which is null when
						// the tag has no mood.
						holder.itemView.findNavController()
							?.navigate(AppDirections.toTagDiary(tag.id, tag.mood?.id, null))
					}
				}
			}
		}
	}
}
