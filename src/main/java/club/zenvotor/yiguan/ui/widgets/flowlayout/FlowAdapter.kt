package club.zenvotor.yiguan.ui.widgets.flowlayout

import android.view.View

/** Makes the child views of a [TagFlowLayout], one for each item of [items]. */
abstract class FlowAdapter<T>(private val items: List<T>) {
    val count: Int
        get() = items.size

    fun getItem(position: Int): T = items[position]

    abstract fun getView(flowLayout: FlowLayout, position: Int, t: T): View

    internal fun viewAt(flowLayout: FlowLayout, position: Int): View = getView(flowLayout, position, items[position])
}
