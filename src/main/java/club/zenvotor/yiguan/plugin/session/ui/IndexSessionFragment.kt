/*
 * Hosts two SessionListFragment pages in a tabbed ViewPager and two entry views that navigate
 * through the activity's nav host. It listens on the default EventBus only between onStart and
 * onStop. It reacts to a repeated tap on the navigation, to the keyboard hiding and to a sticky
 * request to switch tab. Pages are looked up in the child fragment manager by their
 * "android:switcher:<pager id>:<position>" tag, so restored pages are reused.
 */
package club.zenvotor.yiguan.plugin.session.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.im.events.KeyBoardEvent
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import club.zenvotor.yiguan.ui.SwitchSessionTabEvent
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The messages tab of the index screen: the interaction and system notifications above the
 * conversation lists (all / important, the pages of SessionFragment).
 */
class IndexSessionFragment : GBaseFragment() {

    /**
     * This is a getter, so each use looks the pager up again. It throws through requireView when
     * there is no view, which is why the event handlers check view first.
     */
    private val pager get() = requireView().findViewById<ViewPager>(R.id.pager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_index_session, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.interactiveEntry).setOnClickListener {
            // Uses the controller of the activity's nav_host_fragment rather than one found from
            // this fragment.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(AppDirections.toInteractiveMsgList())
        }
        view.findViewById<View>(R.id.systemEntry).setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(AppDirections.toSystemMsgList())
        }
        val fm = childFragmentManager
        // After recreation the child manager already holds the pages under these tags, and reusing
        // them keeps one fragment per position: 0 is all, 1 is important.
        pager.adapter = SessionFragment.SessionPagerAdapter(fm,
            fm.findFragmentByTag("android:switcher:${R.id.pager}:0") ?: SessionListFragment.newInstance("type_index_all", true),
            fm.findFragmentByTag("android:switcher:${R.id.pager}:1") ?: SessionListFragment.newInstance("type_index_important", true))
        view.findViewById<TabLayout>(R.id.tab).setupWithViewPager(pager)
    }

    override fun onStart() {
        super.onStart()
        // A sticky SwitchSessionTabEvent posted while the fragment was stopped is delivered at
        // this registration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun getCurrentTrackFragment(): TrackPage? =
        childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:${view?.findViewById<ViewPager>(R.id.pager)?.currentItem ?: 0}") as? TrackPage

    /** A second tap on the messages tab (position 2) goes back to all conversations. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClickAgain(event: NavigationClickAgainEvent) {
        if (event.pos == 2) view?.let { pager.currentItem = 0 }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReLayout(event: KeyBoardEvent) {
        // Only the keyboard hiding triggers a relayout; a shown keyboard is ignored.
        if (!event.isShow()) view?.requestLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun subscribeSwitchSessionTab(event: SwitchSessionTabEvent) {
        // The event is removed first so it is handled once. An index outside 0..1, say 2, is still
        // consumed but leaves the page as it is.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.index in 0..1) view?.let { pager.currentItem = event.index }
    }
}
