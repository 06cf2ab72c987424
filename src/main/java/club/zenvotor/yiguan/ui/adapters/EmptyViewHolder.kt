/*
 * Wraps an inflated empty-placeholder row and picks which of its two children is shown, a text
 * view or an icon, then shifts both vertically by one shared offset.
 */
package club.zenvotor.yiguan.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R

import kotlinx.android.extensions.LayoutContainer

class EmptyViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {
    // 0 hides both views, 1 shows only the icon, anything else shows only the text
    fun updateEmptyState(useSSE: Int? = null, translationY: Float = 0f) {
        // When called with no argument, useSSE is null and falls into the else branch, so the text
        // view is shown.
        when (useSSE) {
            0 -> {
                containerView.findViewById<TextView>(R.id.empty).visibility = View.GONE;
                containerView.findViewById<ImageView>(R.id.emptyIcon).visibility = View.GONE;
            }
            1 -> {
                containerView.findViewById<TextView>(R.id.empty).visibility = View.GONE;
                containerView.findViewById<ImageView>(R.id.emptyIcon).visibility = View.VISIBLE;
            }
            else -> {
                containerView.findViewById<TextView>(R.id.empty).visibility = View.VISIBLE;
                containerView.findViewById<ImageView>(R.id.emptyIcon).visibility = View.GONE;
            }
        }
        // Both views take the offset even when hidden. The default 0f resets any earlier shift, so
        // callers must pass the offset on every call.
        containerView.findViewById<TextView>(R.id.empty).translationY = translationY;
        containerView.findViewById<ImageView>(R.id.emptyIcon).translationY = translationY;
    }
}
