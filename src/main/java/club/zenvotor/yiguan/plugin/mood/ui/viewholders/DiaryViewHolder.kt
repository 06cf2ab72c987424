/*
 * Diary row for the mood feed. It reuses the DiaryBaseViewHolder binding, then hides the mood
 * label and shows the belong view only for tagged diaries, and it sends a feed_post_view event
 * when tracked.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import android.view.View
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryBaseViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import com.ralrero.onecan.proto.ContentType
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diary.*

class DiaryViewHolder(
    override val containerView: View,
    getFragmentManager: () -> FragmentManager?,
    category: DiaryRefer.Category,
    private val tab: DiaryRefer.Tab
) : DiaryBaseViewHolder(
    containerView,
    getFragmentManager,
    category,
    tab
), LayoutContainer {

    override fun isTrackable(): Boolean {
        // Only the Hottest and Latest tabs track views; any other tab returns false.
        return tab == DiaryRefer.Tab.Hottest || tab == DiaryRefer.Tab.Latest
    }

    override fun bind(item: Diary) {
        // The base bind runs first, so the visibility set below is applied after it.
        super.bind(item)

        moodText.visibility = View.GONE
        // True only for a non-empty tag id: a null tag, a null id or an empty id all give false
        // and hide belong.
        val hasTag = item.tag?.id.isNullOrEmpty().not()
        if (hasTag) {
            belong.visibility = View.VISIBLE
        } else {
            belong.visibility = View.GONE
        }
    }

    override fun trackView() {
        Tracker
            .from(itemView.context)
            .viewEvent("feed_post_view")
            .applyContent {
                // diary?.id passes null when no diary is bound.
                setContentId(diary?.id)
                setContentType(ContentType.DIARY)
            }.track()

    }
}
