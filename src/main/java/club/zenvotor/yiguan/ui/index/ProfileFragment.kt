/*
 * Builds the profile tab: a header that follows the real identity and whether tab 4 shows it,
 * entry rows that navigate through the activity's nav host, and a child SelfDiaryListFragment with
 * one's diaries. The SelfViewModel is taken from the activity, so the shown-identity flag is
 * shared with other screens of that activity. EventBus delivers events from onStart to onStop. In
 * that time, taps on the real cover or avatar open the real-profile editor, a repeated tap on tab
 * 3 resets the header, and a hidden keyboard asks for a new layout.
 */
package club.zenvotor.yiguan.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.im.events.KeyBoardEvent
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.plugin.real.ui.RealAvatarHolder
import club.zenvotor.yiguan.plugin.real.ui.RealVerifyHolder
import club.zenvotor.yiguan.plugin.self.ui.CollapsingTitleView
import club.zenvotor.yiguan.plugin.self.ui.SelfDiaryListFragment
import club.zenvotor.yiguan.plugin.self.ui.viewmodel.SelfViewModel
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The profile tab of the index screen: the header with the alias/real switch (CollapsingTitleView),
 * the ways to one's liked diaries, followed users and albums and trading records, and one's diaries below.
 */
class ProfileFragment : GBaseFragment() {

    /**
     * Created on first use, in onViewCreated, and scoped to the activity, so every fragment asking
     * the same activity gets this instance; requireActivity throws when the fragment is detached.
     */
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(SelfViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<CollapsingTitleView>(R.id.profileTitle)
        // Only a user with a real profile sets it on the header; otherwise the header is left as
        // inflated.
        AppConfig.currentUser()?.real?.let { title.setRealUser(it) }
        // The observer is bound to the view's lifecycle, so it is removed with the view and added
        // again when the view is recreated.
        viewModel.tab4IsShowReal.observe(viewLifecycleOwner) { title.setTab4IsShowReal(it) }
        // The switch asks for nothing more: the identity shown changes at once.
        title.switchIdentityListener = { switch -> switch() }
        // Entries go through the activity's nav host, some by generated NavDirections, some by raw
        // action ids.
        view.findViewById<View>(R.id.likedEntry).setOnClickListener { navigate(AppDirections.toLikedDiaryList()) }
        view.findViewById<View>(R.id.userEntry).setOnClickListener { nav().navigate(R.id.to_followed_user_list) }
        view.findViewById<View>(R.id.albumEntry).setOnClickListener { nav().navigate(R.id.to_followed_album_list) }
        // "type_spending" is passed so the records open on spending.
        view.findViewById<View>(R.id.recordEntry).setOnClickListener { navigate(AppDirections.toTradingRecord("type_spending")) }
        // When the view is recreated and the manager already restored the diary list, this skips
        // adding a second one.
        if (childFragmentManager.findFragmentById(R.id.selfDiaryContainer) == null) {
            childFragmentManager.beginTransaction().replace(R.id.selfDiaryContainer, SelfDiaryListFragment()).commit()
        }
    }

    /**
     * The activity's nav host, not the nearest controller of this fragment.
     */
    private fun nav() = requireActivity().findNavController(R.id.nav_host_fragment)

    private fun navigate(directions: NavDirections) = nav().navigate(directions)

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Page tracking goes to the child diary list when it is a TrackPage, otherwise null.
     */
    override fun getCurrentTrackFragment(): TrackPage? =
        childFragmentManager.findFragmentById(R.id.selfDiaryContainer) as? TrackPage

    /** A tap on the cover in the real identity: the real profile is edited (its background). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeProfileEditBackground(event: RealVerifyHolder) = navigate(AppDirections.toEditReal())

    /** A tap on the avatar in the real identity: the real profile is edited (its avatar). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeProfileEditAvatar(event: RealAvatarHolder) = navigate(AppDirections.toEditReal())

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeOnNavigationClickAgain(event: NavigationClickAgainEvent) {
        // Only pos 3, this tab, counts; the header gets a translation of 0.
        if (event.pos == 3) view?.findViewById<CollapsingTitleView>(R.id.profileTitle)?.onTransYChanged(0f)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeReLayout(event: KeyBoardEvent) {
        // view is null after the view is destroyed, and then nothing happens.
        if (!event.isShow()) view?.requestLayout()
    }
}
