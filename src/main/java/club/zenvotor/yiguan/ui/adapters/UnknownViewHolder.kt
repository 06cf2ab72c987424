/*
 * Bare holder for rows whose view type has no dedicated layout.
 */
package club.zenvotor.yiguan.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class UnknownViewHolder constructor(itemView: View): RecyclerView.ViewHolder(itemView)
