/*
 * Hosts a two-tab screen whose back button pops the navigation back stack. A view pager shows a
 * mood page and a tag page. The tag page is built with the `mid` read from this fragment's
 * navigation arguments. Both child fragments are created lazily, once per host instance, and
 * handed to the adapter. The tab layout takes its tab titles from that adapter.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.ui.widgets.stickypage.ScrollableViewPager
import androidx.navigation.findNavController
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class EditDiaryMoodTagFragment : GBaseFragment() {

  /**
   * `requireArguments()` throws if no arguments were set, so this must not be first read before
   * the fragment has its arguments.
   */
  private val mid by lazy { EditDiaryMoodTagFragmentArgs.fromBundle(requireArguments()).lastMid }

  private val moodFragment by lazy { EditDiaryMoodFragment() }
  /**
   * Building this page reads `mid`, which triggers the lazy argument lookup above.
   */
  private val tagFragment by lazy { EditDiaryTagFragment.newInstance(mid) }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_edit_diary_mood_tag, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<ImageView>(R.id.navbarBack).setOnClickListener { navigateBack(it) }
    setupViewPager()
  }

  private fun setupViewPager() {
    val viewPager = requireView().findViewById<ScrollableViewPager>(R.id.viewPager)
    // `childFragmentManager` is used so both pages are nested under this fragment rather than its
    // activity.
    viewPager.adapter = MoodTagPagerAdapter(childFragmentManager, moodFragment, tagFragment)
    requireView().findViewById<TabLayout>(R.id.tab).setupWithViewPager(viewPager)
  }

  override fun onDestroyView() {
    // The listener is cleared before `super.onDestroyView()` so that `requireView()` still finds
    // the view.
    requireView().findViewById<ImageView>(R.id.navbarBack).setOnClickListener(null)

    super.onDestroyView()
  }

  class MoodTagPagerAdapter(
      fm: FragmentManager,
      private val fragmentMood: Fragment,
      private val fragmentTag: Fragment
  ) : FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? =
        when (position) {
          0 -> "选择频道"
          1 -> "选择话题"
          else -> ""
        }

    /**
     * Each call returns the same held instances, not new ones. Positions above 1 fall to a blank
     * Fragment, which `getCount` of 2 keeps out of reach.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
          0 -> fragmentMood
          1 -> fragmentTag
          else -> Fragment()
        }

    override fun getCount(): Int = 2
  }

  companion object {
    /**
     * The back stack is popped first, and only then is the click reported to the analytics SDK.
     */
    private fun navigateBack(view: View) {
      view.findNavController().popBackStack()

      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
  }
}
