package club.zenvotor.yiguan.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] px below each row of a vertical list from [startPosition] on, and above the first
 * row too when [drawTopPadding] is set.
 */
class SpaceItemDecoration(
    private val startPosition: Int = 0,
    private val drawTopPadding: Boolean = false,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < startPosition) return
        outRect.bottom = space
        if (drawTopPadding && position == startPosition) outRect.top = space
    }
}
