/*
 * A minimal ViewHolder that only exposes its root view as the LayoutContainer, so callers look up
 * child views themselves.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ItemContainerViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView), LayoutContainer
