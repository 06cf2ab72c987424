/*
 * Shows the live ranking screen: a back button, a rules link that opens a web page, and a tab
 * strip bound to a pager of three ranking lists. Creating the view dispatches a ViewRankingAction
 * to the store. The pager adapter builds one LiveRankingListFragment per tab from the tab index
 * and the source argument. The page reported for tracking is derived from the currently selected
 * tab.
 */
package club.zenvotor.yiguan.ui.audiolive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.ApiEndpoints
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.ViewRankingAction
import club.zenvotor.yiguan.ui.activities.WebViewActivity

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class LiveRankingFragment : GBaseFragment() {
    private var pagerAdapter: LiveRankingPagerAdapter? = null
    /**
     * Read on first use. requireArguments and !! throw if the fragment was created without a
     * "source" string.
     */
    private val source: String by lazy { requireArguments().getString("source")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Placed in onCreateView, so the action is dispatched each time the view is created, not
        // once per fragment.
        AppStore.dispatch(ViewRankingAction())
        return inflater.inflate(R.layout.fragment_live_ranking, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.navbarBack).setOnClickListener { v: View? ->
            findNavController().popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener { v: View? ->
            WebViewActivity.launch(requireContext(), ApiEndpoints.rankingRulesUrl(), "排行榜规则", true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        setupTabs()
    }
    private fun setupTabs() {
        val list: List<String> = listOf("日榜", "周榜", "用户贡献榜")
        pagerAdapter = LiveRankingPagerAdapter(list, childFragmentManager, source)
        requireView().findViewById<ViewPager>(R.id.pager).apply {
            adapter = pagerAdapter
        }
        requireView().findViewById<TabLayout>(R.id.tab).apply {
            // The tab layout takes its titles from the adapter's getPageTitle, so the order of
            // list fixes both the tab order and the index passed to each page.
            setupWithViewPager(requireView().findViewById(R.id.pager))
        }
    }
    class LiveRankingPagerAdapter (private val list: List<String>,fm: FragmentManager, private val source: String) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            return LiveRankingListFragment.newInstance(position, source)
        }
    }
    protected override fun getCurrentTrackFragment(): TrackPage? {
        // getItem builds a new LiveRankingListFragment for the current index. The result is null
        // if that fragment is not a TrackPage or the adapter has not been set yet.
        return pagerAdapter?.getItem(requireView().findViewById<ViewPager>(R.id.pager).currentItem) as? TrackPage
    }
    companion object {
    }
}
