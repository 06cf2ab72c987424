/*
 * Binds one row of the local music picker: the title, the formatted duration, and a checkbox whose
 * state follows whether the track is in BgmManager.getSelectedMusics(). Tapping the row or the
 * checkbox goes through onItemClick. That method flips the box, updates the selection and
 * dispatches a redux action to AppStore, which keeps the checkbox, the selection and the store in
 * step.
 */
package club.zenvotor.yiguan.im.ui.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.redux.LocalMusicUnCheckedAction
import club.zenvotor.yiguan.im.redux.RemoveRankItemAction
import club.zenvotor.yiguan.library.util.DurationFormatter
import club.zenvotor.yiguan.utils.DisplayUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class LocalMusicViewHolder(override val containerView: View) :
  RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bind(data: LocalMusic) {
    containerView.findViewById<TextView>(R.id.tvMusicName).text = data.title
    containerView.findViewById<TextView>(R.id.tvTime).text = DurationFormatter.formatDuration(data.duration)

    // The checked state is worked out on each bind, so a recycled holder never keeps another
    // track's state; contains relies on LocalMusic equality.
    containerView.findViewById<CheckBox>(R.id.checkbox).isChecked = BgmManager.getSelectedMusics().contains(data)
    itemView.context.getDrawable(R.drawable.checkbox_add_bgm_bg)?.let {
      // setCompoundDrawables draws with the drawable's own bounds, so they are first set to a 20dp
      // square. Without them the drawable would not be drawn at this size.
      val r = DisplayUtils.dp2px(20)

      it.setBounds(0, 0, r, r)
      containerView.findViewById<CheckBox>(R.id.checkbox).setCompoundDrawables(it, null, null, null)
    }

    containerView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
      onCheckBoxClick(data)
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    // A tap on the row outside the checkbox gets no automatic toggle, so onItemClick does the only
    // flip.
    itemView.setOnClickListener { onItemClick(data); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
  }

  // The click has already toggled the box; undo it so that onItemClick toggles it exactly once.
  private fun onCheckBoxClick(data: LocalMusic) {
    containerView.findViewById<CheckBox>(R.id.checkbox).isChecked = !containerView.findViewById<CheckBox>(R.id.checkbox).isChecked
    onItemClick(data)
  }

  private fun onItemClick(data: LocalMusic) {
    containerView.findViewById<CheckBox>(R.id.checkbox).isChecked = !containerView.findViewById<CheckBox>(R.id.checkbox).isChecked
    // Example: tapping an unchecked box checks it, onCheckBoxClick unchecks it, and the toggle
    // above checks it again. The track is then added and RemoveRankItemAction is dispatched.
    // Unchecking removes it and dispatches LocalMusicUnCheckedAction.
    if (containerView.findViewById<CheckBox>(R.id.checkbox).isChecked) {
      BgmManager.getSelectedMusics().add(data)
      AppStore.dispatch(
        RemoveRankItemAction(
          data
        )
      )
    } else {
      BgmManager.getSelectedMusics().remove(data)
      AppStore.dispatch(
        LocalMusicUnCheckedAction(
          data
        )
      )
    }
  }
}
