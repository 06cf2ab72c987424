/*
 * Runs the host's background-music panel for one live room and keeps its controls in step with a
 * shared player. The track list comes from the view model and goes both to the adapter and,
 * without placeholders, to LiveBGMManager as the playlist. Taps and buttons then act on
 * LiveBGMManager and AudioChannelManager. After each change, and on each play-error or
 * track-switch event from EventBus, refresh redraws the rows, the play icon and the mode label
 * from the manager's state. open() is the way in: it hosts the panel in its own navigation graph
 * and passes it the room id it needs.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.LiveBGMManager
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.events.BgmPlayErrorEvent
import club.zenvotor.yiguan.im.events.BgmPlaySwitchEvent
import club.zenvotor.yiguan.im.ui.viewholders.AudioBgmViewHolder
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveBGMViewModel
import club.zenvotor.yiguan.im.utils.inflate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The host's background-music panel of a live room: the saved playlist (a tap plays a track, the
 * one playing is marked), play/pause, previous, next, the play mode, the music volume, and the way
 * to the add-music screen.
 */
class AudioLiveBGMDialogFragment : DialogFragment() {

    /**
     * Lazy, so the view model is fetched on first use in onViewCreated, once the fragment is
     * attached.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(AudioLiveBGMViewModel::class.java) }

    private val adapter = object : PagedListAdapter<AudioLiveBGMEntity, AudioBgmViewHolder>(object : DiffUtil.ItemCallback<AudioLiveBGMEntity>() {
        override fun areItemsTheSame(oldItem: AudioLiveBGMEntity, newItem: AudioLiveBGMEntity) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: AudioLiveBGMEntity, newItem: AudioLiveBGMEntity) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AudioBgmViewHolder(parent.inflate(R.layout.item_live_bgm))

        override fun onBindViewHolder(holder: AudioBgmViewHolder, position: Int) {
            val bgm = getItem(position) ?: return
            holder.bindBgm(bgm)
            // The listener is set at each bind, so a recycled row plays the track it now shows.
            holder.itemView.setOnClickListener {
                LiveBGMManager.play(bgm)
                // Redraws every row so the playing mark moves to the new track, and updates the
                // play icon.
                refresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_audio_live_bgm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The room id comes only from the arguments that open() passes. requireArguments throws
        // when there are none, and a missing id becomes an empty string.
        LiveBGMManager.setTrackSource(requireArguments().getString(EXTRA_LIVE_ID).orEmpty())
        view.findViewById<RecyclerView>(R.id.bgmList).adapter = adapter
        // Paged lists can hold null placeholders, so the player gets only the loaded tracks while
        // the adapter gets the list as it is.
        viewModel.liveBGMAll().observe(viewLifecycleOwner, Observer { list ->
            LiveBGMManager.setPlaylist(list.filterNotNull())
            adapter.submitList(list)
            // The empty-list text shows exactly when there is no track.
            view.findViewById<TextView>(R.id.tvBgmEmpty).isVisible = list.isEmpty()
        })
        view.findViewById<ImageView>(R.id.ivBgmPlay).setOnClickListener { togglePlay() }
        view.findViewById<TextView>(R.id.tvBgmNext).setOnClickListener { LiveBGMManager.skipToNext(true) }
        view.findViewById<TextView>(R.id.tvBgmPrevious).setOnClickListener { LiveBGMManager.playPrevious() }
        view.findViewById<TextView>(R.id.tvBgmPlayMode).setOnClickListener {
            LiveBGMManager.getPlayMode().switch()
            refresh()
        }
        view.findViewById<SeekBar>(R.id.sbBgmVolume).apply {
            // The bar starts at the manager's stored volume.
            progress = LiveBGMManager.maxSize
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // The volume is written only when the finger lifts, so a drag sets it once with
                // the final value; progress changed in code never reaches the manager.
                override fun onStopTrackingTouch(seekBar: SeekBar) = LiveBGMManager.setMaxSize(seekBar.progress)
            })
        }
        view.findViewById<TextView>(R.id.tvBgmAdd).setOnClickListener {
            findNavController().navigate(R.id.to_audio_live_add_bgm)
        }
        // Registered here and unregistered in onDestroyView, so events reach refresh only while
        // the panel has a view.
        EventBus.getDefault().register(this)
        refresh()
    }

    /** Pauses the track that plays, else resumes the current one, else plays the first of the list. */
    private fun togglePlay() {
        when {
            LiveBGMManager.isPlaying() -> {
                AudioChannelManager.pauseBgm()
                // The audio channel is paused and the manager's flag is set separately, because
                // refresh reads only that flag to choose the icon.
                LiveBGMManager.isPlaying(false)
            }
            LiveBGMManager.hasCurrentBgm() -> {
                AudioChannelManager.resumeBgm()
                LiveBGMManager.isPlaying(true)
            }
            else -> adapter.currentList?.firstOrNull()?.let { LiveBGMManager.play(it) }
        }
        // Runs after every branch, including when nothing could play because there is no current
        // track and the list is empty.
        refresh()
    }

    private fun refresh() {
        // Returns when the view is gone, since every step below looks up views.
        val view = view ?: return
        adapter.notifyDataSetChanged()
        view.findViewById<ImageView>(R.id.ivBgmPlay).apply {
            // Selected means playing, which shows the stop icon.
            isSelected = LiveBGMManager.isPlaying()
            setImageResource(if (isSelected) R.drawable.ic_button_stop else R.drawable.ic_button_play)
        }
        view.findViewById<TextView>(R.id.tvBgmPlayMode).setText(
            if (LiveBGMManager.getPlayMode().isSequence()) R.string.bgm_mode_sequence else R.string.bgm_mode_loop
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePlayErrorEvent(event: BgmPlayErrorEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribePlaySwitchEvent(event: BgmPlaySwitchEvent) {
        refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_LIVE_ID = "extra_live_id"
        private const val TAG = "live_bgm"

        /**
         * Opens the panel over [activity] for the live room [liveId], in a navigation host of its
         * own (nav_live_bgm, whose start is the room beneath), from which the panel goes on to the
         * add-music screen, and that screen back to the room.
         */
        fun open(activity: FragmentActivity, liveId: String) {
            val fm = activity.supportFragmentManager
            val host = NavHostFragment.create(R.navigation.nav_live_bgm)
            fm.beginTransaction().apply {
                // Removes a panel host left from an earlier open, so only one host stays under the
                // tag.
                fm.findFragmentByTag(TAG)?.let { remove(it) }
                add(android.R.id.content, host, TAG)
                // As the primary navigation fragment, the host's navigation gets back presses
                // first.
                setPrimaryNavigationFragment(host)
            }.commitNow()
            // This works at once because commitNow has already attached the host.
            host.navController.navigate(R.id.audioLiveBGMDialogFragment, bundleOf(EXTRA_LIVE_ID to liveId))
        }
    }
}
