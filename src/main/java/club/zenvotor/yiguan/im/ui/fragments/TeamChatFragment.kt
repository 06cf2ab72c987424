/*
 * Fragment whose lifecycle overrides each call the superclass first and then report the event to
 * the Sensors Data auto-track helper: view creation, resume, hidden changes and visible-hint
 * changes. The companion object is empty, so instances come from the no-argument constructor. A
 * map of views keyed by id is emptied in onDestroyView, so it keeps no view past its hierarchy.
 */
package club.zenvotor.yiguan.im.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TeamChatFragment : Fragment() {

    private val cachedViews = mutableMapOf<Int, View>()

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 清理所有缓存的视图
     */
    fun clearCachedViews() {
        cachedViews.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
