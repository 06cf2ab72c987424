/*
 * Binds one cell of a gift picker grid: an icon loaded with Glide, the name, the price, and a
 * highlight background when the cell's position matches the selected position held by
 * GiftListAdapter. A null gift hides the cell.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.AudioLiveGift
import club.zenvotor.yiguan.im.ui.adapters.GiftListAdapter
import com.bumptech.glide.Glide
import kotlinx.android.extensions.LayoutContainer

class AudioGiftViewHolder(override val containerView: View, width: Int) :
  RecyclerView.ViewHolder(containerView), LayoutContainer {

  init {
    // The width passed in at construction is applied once and kept across every rebind.
    itemView.layoutParams.width = width
  }

  fun bindGift(gift: AudioLiveGift?) {
    if (gift == null) {
      itemView.visibility = View.GONE
      return
    }


    // Holders are reused, so a cell hidden for a null gift must be made visible again here.
    itemView.visibility = View.VISIBLE

    Glide.with(itemView)
      .load(gift.icon)
      .into(containerView.findViewById<ImageView>(R.id.ivGift))

    containerView.findViewById<TextView>(R.id.tvGiftName).text = gift.name

    containerView.findViewById<TextView>(R.id.tvGiftPrice).text = "${gift.price}"

    if (layoutPosition == GiftListAdapter.getSelectedPosition()) {
      containerView.findViewById<ConstraintLayout>(R.id.layRoot).setBackgroundResource(R.drawable.shape_gift_select_bg)
    } else {
      // Clearing the background is needed on a reused holder that was last bound as the selected
      // cell.
      containerView.findViewById<ConstraintLayout>(R.id.layRoot).background = null
    }
  }
}
