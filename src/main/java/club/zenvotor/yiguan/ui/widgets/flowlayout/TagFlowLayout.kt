package club.zenvotor.yiguan.ui.widgets.flowlayout

import android.content.Context
import android.util.AttributeSet

/** A [FlowLayout] whose children are made by its [adapter], rebuilt each time one is set. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {
    var adapter: FlowAdapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) for (i in 0 until value.count) addView(value.viewAt(this, i))
        }
}
