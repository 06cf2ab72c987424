/*
 * Shows one filter word in name. bind stores the word and its position, and a click on delete
 * reports them to the listener passed in by ShieldAdapter.
 */
package club.zenvotor.yiguan.plugin.index.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diary_shield.*

class ShieldViewHolder(override val containerView: View, itemClickListener: (String, Int) -> Unit)
    : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(shield: String, pos: Int) {
        this.s = shield
        this.pos = pos
        name.text = shield
    }

    // The listener is set once per holder and reads s and pos only at click time, so a reused
    // holder reports whatever the latest bind stored.
    init {
        delete.setOnClickListener {
            itemClickListener(s, pos)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    // 以下两个参数，ViewHolder被复用，状态必须重置（onBindViewHolder）
    private var pos: Int = -1
    private lateinit var s: String
}
