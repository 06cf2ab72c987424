/*
 * Feeds a RecyclerView with top contributor avatars, one BestAssistViewHolder per entry, each
 * inflated from item_live_best_assist. updateItems swaps the backing list reference and
 * getItemCount reports its size. onBindViewHolder binds the item at the given position only when
 * the holder is a BestAssistViewHolder.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.TopContributor
import club.zenvotor.yiguan.im.utils.inflate

class BestAssistAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<TopContributor> = listOf()

    fun updateItems(data: List<TopContributor>) {
        items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BestAssistViewHolder(parent.inflate( R.layout.item_live_best_assist))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BestAssistViewHolder) {
            holder.bind(items[position])
        }
    }
}
