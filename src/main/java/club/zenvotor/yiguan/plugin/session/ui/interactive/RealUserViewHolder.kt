/*
 * Binds one real-user entry to an avatar and nickname row in a RecyclerView list. Tapping the row
 * navigates to the real-user destination using the user's id.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.utils.findNavController
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_interactive_real_user.*

class RealUserViewHolder(
    override val containerView: View,
    private val getFragmentManager: () -> FragmentManager?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: RealUser) {
        avatar.bind(item.avatar?.displayUrl, item.gender, item.nickname)
        nickname.text = item.nickname

        // Set on every bind so the click uses the item currently shown in this recycled holder.
        itemView.setOnClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: RealUser) {
        // Navigation is skipped when no NavController is found from `itemView`.
        itemView.findNavController()?.navigate(AppDirections.toReal(item.id))
    }
}
