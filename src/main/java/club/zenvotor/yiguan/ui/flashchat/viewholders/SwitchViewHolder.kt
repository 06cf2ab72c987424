/*
 * Row holder for an on/off switch. bindStatus shows the given state, and a tap dispatches
 * UpdateStatusAction with the switch's current state to AppStore and then reports the click to
 * analytics. Views come from findCachedViewById, which keeps each found view by id.
 */
package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.ielse.view.SwitchView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.UpdateStatusAction
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class SwitchViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView),
  LayoutContainer {

  // Views looked up by id, kept after the first lookup
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  private val status: SwitchView get() = findCachedViewById(R.id.status) as SwitchView

  fun bindStatus(status: Boolean) {
    this.status.setOnClickListener { v ->
      onStatusClick(v)
    }
    this.status.isOpened = status
  }

  private fun onStatusClick(view: View) {
    // The action carries whatever isOpened reports when the listener runs, not the value last
    // passed to bindStatus.
    val checked = status.isOpened
    AppStore.dispatch(UpdateStatusAction(checked))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Checks the map first and stores only non-null lookups, so a missing id is searched again on
   * each call.
   */
  fun findCachedViewById(id: Int): View? {
    var view = viewCache[id]
    if (view == null) {
      view = containerView.findViewById<View>(id) ?: return null
      viewCache[id] = view
    }
    return view
  }
}
