/*
 * Shows one top contributor as an avatar and handles taps on the whole row. bind passes the avatar
 * url and the contributor's gender to AvatarView, and replaces the item click listener with one
 * that captures this contributor. On a tap, a contributor with isReal true leads to their user
 * page by uid, while any other contributor gets a toast instead; in both cases the click is then
 * reported to SensorsDataAutoTrackHelper.
 */
package club.zenvotor.yiguan.ui.audiolive.viewholders

import android.view.View
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.TopContributor
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.viewholder.BaseViewHolder
import club.zenvotor.yiguan.ui.widgets.AvatarView
import club.zenvotor.yiguan.utils.findNavController
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.extensions.LayoutContainer

class BestAssistViewHolder(override val containerView: View) :
        BaseViewHolder(containerView),
        LayoutContainer {

    fun bind(data: TopContributor) {
        containerView.findViewById<AvatarView>(R.id.avatar).bind(data.avatar.displayUrl, data.gender)
        itemView.setOnClickListener {
            onItemClick(data,it)
        }

    }

    private fun onItemClick(data: TopContributor,view: View) {
        if (data.isReal) {
            // findNavController may return null, in which case the tap is only tracked.
            itemView.findNavController()?.navigate(AppDirections.toReal(data.uid))
        } else {
            ToastUtils.show("无法查看分身用户")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


}
