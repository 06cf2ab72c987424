/*
 * Shows one tab of background music, chosen by the "type" argument. For "type_local" it scans the
 * device through ScanLocalMusicAction, lists the view model's search results and filters them by
 * the text typed in the search box. For any other type it lists the view model's network tracks
 * after dispatching BackgroundMusicLoadAction. The view model belongs to the parent fragment, so
 * both tabs and the parent share the filter and the lists. Only the local tab listens on EventBus,
 * to show the empty label when a scan ends.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.events.LocalMusicScanCompleteEvent
import club.zenvotor.yiguan.im.redux.BackgroundMusicLoadAction
import club.zenvotor.yiguan.im.redux.ScanLocalMusicAction
import club.zenvotor.yiguan.im.ui.viewholders.LocalMusicViewHolder
import club.zenvotor.yiguan.im.ui.viewholders.NetworkMusicViewHolder
import club.zenvotor.yiguan.im.ui.viewmodels.AudioLiveBGMViewModel
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One tab of the add-music screen: the phone's mp3 files (scanned on open, searched by title), to
 * check and add, or the server's tracks, to download into the playlist.
 */
class AudioLiveAddBGMListFragment : Fragment() {

    /**
     * Read from the arguments each time, so it stays the same for the fragment's life. That keeps
     * EventBus register and unregister paired.
     */
    private val isLocal get() = requireArguments().getString("type") == "type_local"

    // Shared with the add screen, which reads the checked tracks.
    private val viewModel by lazy {
        // Scoped to the parent fragment, so it fails when this fragment has no parent fragment.
        ViewModelProviders.of(requireParentFragment()).get(AudioLiveBGMViewModel::class.java)
    }

    private val adapter = object : ItemListAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // Both holder kinds use the same item layout; other view types fall back to the base
            // adapter.
            ItemType.LocalMusic.value -> LocalMusicViewHolder(parent.inflate(R.layout.item_live_bgm_music))
            ItemType.NetworkMusic.value -> NetworkMusicViewHolder(parent.inflate(R.layout.item_live_bgm_music))
            else -> super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position) ?: return
            // The holder kind decides which field of the item is read, and that field must be
            // non-null for it.
            when (holder) {
                is LocalMusicViewHolder -> holder.bind(item.localMusic!!)
                is NetworkMusicViewHolder -> holder.bind(item.networkMusic!!)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_live_add_bgm_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val search = view.findViewById<EditText>(R.id.etBgmSearch)
        search.isVisible = isLocal
        if (isLocal) {
            EventBus.getDefault().register(this)
            // Seeds an empty filter only when none is set, so text already held in the shared
            // model survives a new view.
            if (viewModel.filterTextAll.value == null) viewModel.filterTextAll.value = ""
            // A null editable becomes an empty filter.
            search.doAfterTextChanged { viewModel.filterTextAll.value = it?.toString().orEmpty() }
            viewModel.localMusicSearch.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
            // The scan receives the application context, so it gets no reference to the activity
            // through this argument.
            AppStore.dispatch(ScanLocalMusicAction(requireContext().applicationContext))
        } else {
            viewModel.networkMusicList.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
            AppStore.dispatch(BackgroundMusicLoadAction())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeLocalMusicScanComplete(event: LocalMusicScanCompleteEvent) {
        // isEmpty true shows the empty label and false hides it.
        view?.findViewById<TextView>(R.id.tvBgmEmpty)?.isVisible = event.isEmpty
    }

    override fun onDestroyView() {
        // Unregisters only on the local tab, matching the registration in onViewCreated. The pair
        // spans the view's life rather than onStart and onStop.
        if (isLocal) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        /**
         * Pass "type_local" for the device tab; any other string gives the network tab.
         */
        fun newInstance(type: String) = AudioLiveAddBGMListFragment().apply { arguments = bundleOf("type" to type) }
    }
}
