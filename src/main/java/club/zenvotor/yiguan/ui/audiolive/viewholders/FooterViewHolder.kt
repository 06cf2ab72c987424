/*
 * Holds the footer row of a RecyclerView; reset has an empty body, so calling it changes nothing.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class FooterViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {

    fun reset() {
    }
}
