/*
 * Hosts a two-tab screen of session lists. A ViewPager backed by SessionPagerAdapter holds one
 * SessionListFragment for every session and one for important ones, and a TabLayout mirrors the
 * pager's titles. Both child fragments are taken from the child fragment manager when it already
 * holds them, so restored instances are reused. Analytics reporting is turned off from onStart
 * until onStop.
 */
package club.zenvotor.yiguan.plugin.session.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.services.AnalyticsService
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SessionFragment : GBaseFragment() {

    /**
     * Returns the two fragments it was built with. Positions outside 0 and 1 fall back to the
     * first fragment and an empty title, and getCount fixes the page count at two.
     */
    class SessionPagerAdapter(fm: FragmentManager, private val fragmentAll: Fragment, private val fragmentImportant: Fragment) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> fragmentAll
                1 -> fragmentImportant
                else -> fragmentAll
            }
        }

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "全部对话"
                1 -> "重要对话"
                else -> ""
            }
        }
    }

    // Same tag format FragmentPagerAdapter uses for its child fragments
    val makeFragmentName = { viewId: Int, id: Long ->
        "android:switcher:$viewId:$id"
    }

    /**
     * After a configuration change, FragmentPagerAdapter has already restored its pages under the
     * switcher tag. With the default getItemId that tag's item id equals the position, so looking
     * the pages up first keeps a second copy from being created. Refresh is passed as true for
     * both tabs.
     */
    private val fragmentAll by lazy {
        childFragmentManager.findFragmentByTag(makeFragmentName(R.id.pager, 0))
            ?: SessionListFragment.newInstance("type_index_all", true)
    }

    private val fragmentImportant by lazy {
        childFragmentManager.findFragmentByTag(makeFragmentName(R.id.pager, 1))
            ?: SessionListFragment.newInstance("type_index_important", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.navbarBack).setOnClickListener {
            findNavController().popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        val adapter = SessionPagerAdapter(childFragmentManager, fragmentAll, fragmentImportant)
        view.findViewById<ViewPager>(R.id.pager).adapter = adapter
        // setupWithViewPager reads the tab labels from getPageTitle.
        view.findViewById<TabLayout>(R.id.tab).setupWithViewPager(view.findViewById(R.id.pager))
    }

    override fun onDestroyView() {
        // Drops the click listener so the destroyed view does not keep a lambda that captures this
        // fragment.
        view?.findViewById<ImageView>(R.id.navbarBack)?.setOnClickListener(null)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        AnalyticsService.disable()
    }

    override fun onStop() {
        super.onStop()
        AnalyticsService.setEnable(true)
    }
}
