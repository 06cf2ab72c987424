/*
 * Reuses the base diary row binding for this feed and then hides the chat icon. The supplier,
 * category and tab are passed to the base constructor unchanged.
 */
package club.zenvotor.yiguan.plugin.real.ui.viewholders

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.plugin.index.ui.viewholders.DiaryBaseViewHolder
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import kotlinx.android.extensions.LayoutContainer

class DiaryViewHolder(override val containerView: View, getFragmentManager: () -> FragmentManager?,
                      category: DiaryRefer.Category,
                      tab: DiaryRefer.Tab) : DiaryBaseViewHolder(containerView, getFragmentManager, category, tab), LayoutContainer {

    override fun bind(item: Diary) {
        super.bind(item)
        // Runs after super.bind so it overrides any visibility the base binding set.
        containerView.findViewById<ImageView>(R.id.chat).visibility = View.GONE
    }
}
