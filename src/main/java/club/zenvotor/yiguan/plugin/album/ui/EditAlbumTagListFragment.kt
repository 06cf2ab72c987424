/*
 * Lets the user pick an album tag. The tag list comes from EditAlbumViewModel's tags LiveData, and
 * AlbumLoadAction is dispatched to load it. The selection lives in the adapter until onBackClick
 * writes it into the view model. Leaving the screen any other way keeps the draft's previous tag.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumLoadAction
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumTagAdapter
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.EditAlbumViewModel

/** Picks the album tag of the album being written: the tag chosen when leaving goes into the draft. */
class EditAlbumTagListFragment : GBaseFragment() {

    /**
     * Scoped to the activity, so this screen shares one EditAlbumViewModel, and with it the draft,
     * with other fragments of the same activity.
     */
    private val viewModel: EditAlbumViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EditAlbumViewModel::class.java)
    }

    private val adapter = AlbumTagAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_album_tag_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Each emission replaces the adapter's tags.
        viewModel.tags.observe(viewLifecycleOwner, Observer { adapter.set(it) })
        AlbumStore.shared.dispatch(AlbumLoadAction())
    }

    fun onBackClick() {
        // With no selected tag the draft's tag is left unchanged. The screen closes either way.
        adapter.getSelectedTag()?.let { viewModel.setTag(it) }
        findNavController().popBackStack()
    }
}
