/*
 * Lets the user pick background music for an audio live room from a two-tab pager, local music and
 * network music, and imports the checked local tracks. The view model's checked-music list is
 * copied into a field on every change. Both the confirm button and the page-change listener read
 * that field. On confirm, each track becomes an entity that is saved through LiveBGMManager before
 * the screen pops back.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.LocalMusic
import club.zenvotor.yiguan.im.LiveBGMManager
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.ui.viewholders.BgmManager
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveBGMViewModel
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.track.Tracker
import com.google.android.material.tabs.TabLayout
import com.ralrero.onecan.proto.PageName
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AudioLiveAddBGMFragment : GBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_audio_live_bgm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.navbarBack).setOnClickListener {
            findNavController().popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        setupViewPager()
        // Each emission replaces the field's contents instead of merging with them. An empty
        // emission therefore hides confirm and leaves nothing to save.
        viewModel.localMusicCheckedList.observe(this, Observer {
            checkedMusicList.clear()
            checkedMusicList.addAll(it)
            requireView().findViewById<TextView>(R.id.tvConfirm).isVisible = it.isNotEmpty()
        })

        requireView().findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            Tracker.of(this).event("live_import_music_click").track()
            // Each checked track becomes an entity with a fixed source label. It is stamped with
            // the current time in milliseconds, taken as each item is mapped.
            val list = checkedMusicList.map { music ->
                music?.let {
                    AudioLiveBGMEntity(
                        it.id,
                        it.title,
                        it.duration,
                        it.path,
                        it.fileName,
                        "本地",
                        System.currentTimeMillis()
                    )
                }
            }
            // The save is issued before popBackStack, so the list is handed over even though this
            // fragment's view is about to go.
            LiveBGMManager.instance.saveListToDb(list)
            findNavController().popBackStack()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    class LivePagerAdapter(
        private val list: List<String>,
        fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            // Only position 0 maps to the local list and every other position maps to network.
            // With the two tabs from setupViewPager, position 1 gives "type_network".
            return AudioLiveAddBGMListFragment.newInstance(if (position == 0) "type_local" else "type_network")
        }
    }

    private fun setupViewPager() {
        // The tab order must match getItem's mapping. Index 0 is the local tab, which is also the
        // only tab where onPageSelected can show confirm.
        val tabs = listOf("本地音乐", "网络音乐")
        val fm = childFragmentManager
        val adapter = LivePagerAdapter(tabs, fm)
        // The adapter is set before setupWithViewPager, so the TabLayout can take its tab titles
        // from getPageTitle.
        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tab)
            .setupWithViewPager(requireView().findViewById(R.id.pager))
        requireView().findViewById<ViewPager>(R.id.pager)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    RxUtils.hideKeyboard(requireActivity())
                    // Confirm is only offered on the local tab once something is checked
                    requireView().findViewById<TextView>(R.id.tvConfirm).isVisible =
                        position == 0 && checkedMusicList.isNotEmpty()
                }
            })
    }

    /**
     * This field is the only copy of the selection that the click and page listeners use. It stays
     * empty until the view model's list first emits.
     */
    private val checkedMusicList: MutableList<LocalMusic> = mutableListOf()

    /**
     * The view model is created lazily on first use in onViewCreated and is scoped to this
     * fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(AudioLiveBGMViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the checked set held by BgmManager along with this view.
        BgmManager.getSelectedMusics().clear()
    }

    override fun getPageName(): PageName {
        return PageName.AUDIO_LIVE_ADD_MUSIC
    }

}
