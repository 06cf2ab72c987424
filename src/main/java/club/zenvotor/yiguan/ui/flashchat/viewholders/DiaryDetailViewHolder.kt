/*
 * Recycler row holder: once bound, a tap on its info view opens the diary detail screen through
 * DiaryDetailRouter, using this row's navigation controller, and then reports the click to the
 * analytics helper.
 */
package club.zenvotor.yiguan.ui.flashchat.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailRouter
import club.zenvotor.yiguan.utils.findNavController
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class DiaryDetailViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView),
  LayoutContainer {

  // Views looked up by id, kept after the first lookup
  val viewCache: MutableMap<Int, View> = LinkedHashMap()

  /**
   * The getter runs the cached lookup on every access, and the cast expects the layout to contain
   * R.id.info.
   */
  private val info: TextView get() = findCachedViewById(R.id.info) as TextView

  fun bindInfo(text: String) {
    info.setOnClickListener { v ->
      onInfoClick(v)
    }
  }

  private fun onInfoClick(view: View) {
    DiaryDetailRouter.open(itemView.findNavController())
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Checks the map first. On a miss it searches containerView and stores only non-null results, so
   * an id missing from the layout returns null and is searched again on each call.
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
