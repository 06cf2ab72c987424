/*
 * Holds the loading row of a RecyclerView, with no binding or state of its own.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class LoadingViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer
