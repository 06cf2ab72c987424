/*
 * Adds one extra row kind for interactive notifications to the shared item list adapter and leaves
 * every other view type to the base class. The owning fragment passes in its FragmentManager
 * through the setter and clears it with null when its view goes away. Rows built here read it
 * through a lambda, so they always see the value that is current when they use it.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType

class InteractiveMsgAdapter : ItemListAdapter() {

    private var fragmentManager: FragmentManager? = null

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }

    fun getFragmentManager(): FragmentManager? = fragmentManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.InteractiveMsg.value -> {
                NotifyMessageViewHolder(parent.inflate(R.layout.item_interactive_notify)) { getFragmentManager() }
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemWrapper = getItem(position)
        // The first row has no predecessor, so its holder gets null as the previous message.
        val preItemWrapper = if (position > 0) getItem(position - 1) else null
        when (holder) {
            is NotifyMessageViewHolder -> itemWrapper?.interactiveMsg?.let {
                holder.bind(it, preItemWrapper?.interactiveMsg)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
