package club.zenvotor.yiguan.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the list rows that want to know when they come on and go off screen; ItemListAdapter
 * calls these hooks from its attach and detach callbacks.
 */
abstract class BaseViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    /** Rows that report their exposure say so here; [onViewAttached] then calls [trackExposure]. */
    open fun isTrackable(): Boolean = false

    open fun trackExposure() {}

    open fun onViewAttached() {
        if (isTrackable()) trackExposure()
    }

    open fun onViewDetached() {}

    /** The page holding the list came back to the front. */
    open fun onResume() {}

    /** The row was recycled (ItemListAdapter.onViewRecycled). */
    open fun onRecycle() {}

    /** The row is bound again after being shown before. */
    open fun onRebind() {}
}
