/*
 * Shows each filter word as a row of item_diary_shield through ShieldViewHolder, which reports the
 * word and its position to itemClickListener. The adapter holds the caller's list object, so the
 * caller must call notifyDataSetChanged after editing that list in place.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate

class ShieldAdapter(
        private var dataList: List<String>,
        private val itemClickListener: (String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
            = ShieldViewHolder(parent.inflate(R.layout.item_diary_shield), itemClickListener)

    override fun getItemCount(): Int = dataList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ShieldViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ShieldViewHolder).bind(dataList[position], position)
    }
}
