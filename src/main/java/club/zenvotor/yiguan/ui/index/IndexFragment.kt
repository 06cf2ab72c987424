package club.zenvotor.yiguan.ui.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.navigation.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.im.events.Tab4IconChangedEvent
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.plugin.index.ui.IndexDiaryFragment
import club.zenvotor.yiguan.services.AppLifecycleEvent
import club.zenvotor.yiguan.ui.MainTabEvent
import club.zenvotor.yiguan.ui.NavigationClickAgainEvent
import club.zenvotor.yiguan.utils.AudioPlayer
import club.zenvotor.yiguan.utils.DisplayUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home tab host of IndexActivity, under its nav host: the home feed (IndexDiaryFragment) shows
 * while the nav host stands on indexPlaceHolderFragment.
 */
class IndexFragment : GBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_index, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.indexContainer) == null) {
            childFragmentManager.beginTransaction().replace(R.id.indexContainer, IndexDiaryFragment()).commit()
        }
        // The bottom tabs: home again refreshes the feed; flash chat, messages and profile open over the home.
        view.findViewById<View>(R.id.tabHome).setOnClickListener { EventBus.getDefault().post(NavigationClickAgainEvent(0)) }
        view.findViewById<View>(R.id.tabFlashChat).setOnClickListener { subscribeSwitchTab(MainTabEvent(1)) }
        view.findViewById<View>(R.id.tabMessages).setOnClickListener { subscribeSwitchTab(MainTabEvent(2)) }
        view.findViewById<View>(R.id.tabProfile).setOnClickListener { subscribeSwitchTab(MainTabEvent(3)) }
        showProfileTab()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun getCurrentTrackFragment(): TrackPage? =
        childFragmentManager.findFragmentById(R.id.indexContainer) as? TrackPage

    /** True while no other screen of the nav host covers the home tabs. */
    fun isCurrentPage(): Boolean =
        activity?.findNavController(R.id.nav_host_fragment)?.currentDestination?.id == R.id.indexPlaceHolderFragment

    /** Tab 0 is the home feed, tab 1 the flash chat, tab 2 the messages, tab 3 the profile. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun subscribeSwitchTab(event: MainTabEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val navController = requireActivity().findNavController(R.id.nav_host_fragment)
        when (event.tab) {
            1 -> navController.navigate(R.id.to_index_flash_chat)
            2 -> navController.navigate(R.id.to_index_session)
            3 -> navController.navigate(R.id.to_profile)
        }
    }

    /** Back in front: the profile tab shows the identity as it stands now. */
    @Subscribe
    fun subscribeResumeEvent(event: AppLifecycleEvent.ResumeEvent) {
        activity?.runOnUiThread { showProfileTab() }
    }

    /** Gone to the back: a voice that plays stops. */
    @Subscribe
    fun subscribePauseEvent(event: AppLifecycleEvent.PauseEvent) = AudioPlayer.stop()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeTab4IconChangedEvent(event: Tab4IconChangedEvent) = showProfileTab(event.isReal, event.displayUrl)

    /** With the real identity on, the profile tab shows the real avatar over its name. */
    private fun showProfileTab(
        isReal: Boolean = AppConfig.tab4IsShowReal(),
        avatarUrl: String = AppConfig.currentUser()?.real?.avatar?.displayUrl.orEmpty()
    ) {
        val tab = view?.findViewById<TextView>(R.id.tabProfile) ?: return
        if (!isReal || avatarUrl.isEmpty()) {
            Glide.with(this).clear(tabIcon)
            tab.setCompoundDrawables(null, null, null, null)
            return
        }
        Glide.with(this).load(avatarUrl).circleCrop().into(tabIcon)
    }

    private val tabIcon by lazy {
        val size = DisplayUtils.dp2px(24)
        object : CustomTarget<Drawable>(size, size) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                resource.setBounds(0, 0, size, size)
                view?.findViewById<TextView>(R.id.tabProfile)?.setCompoundDrawables(null, resource, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                view?.findViewById<TextView>(R.id.tabProfile)?.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
