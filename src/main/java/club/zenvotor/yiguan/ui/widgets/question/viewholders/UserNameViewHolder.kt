/*
 * Displays one user name in a list row and styles it as highlighted or normal according to its
 * count. Taps go to clickCallback with the bound item after the click is reported to the analytics
 * helper.
 */
package club.zenvotor.yiguan.ui.widgets.question.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.UserName
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.resolveAttributeData
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class UserNameViewHolder(override val containerView: View, private val clickCallback: (UserName) -> Unit) : RecyclerView.ViewHolder(containerView), LayoutContainer {

  fun bindUserName(item: UserName) {

    // The listener is replaced on each bind so that a reused row reports the item it now shows.
    containerView.findViewById<TextView>(R.id.name).setOnClickListener { name: View ->
      onNameClicked(item, name)
    }
    containerView.findViewById<TextView>(R.id.name).text = item.name
    // A count of -999 marks a highlighted entry
    if (item.count == -999) {
      containerView.findViewById<TextView>(R.id.name)
          .setTextColor(DisplayUtils.getColor(R.color.blue))
      containerView.findViewById<TextView>(R.id.name).paint.isFakeBoldText = true;

    } else {
      // Both branches set color and bold explicitly; otherwise a recycled row could keep the
      // highlight of an earlier item.
      containerView.findViewById<TextView>(R.id.name).setTextColor(
          itemView.context.resolveAttributeData(R.attr.globalContentTextColor))
      containerView.findViewById<TextView>(R.id.name).paint.isFakeBoldText = false;
    }
  }

  private fun onNameClicked(item: UserName, userNameView: View) {
    clickCallback(item)
    SensorsDataAutoTrackHelper.trackViewOnClick(userNameView)
  }
}
