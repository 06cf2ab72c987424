/*
 * Shows one album. Its title and menu come from the view model's album LiveData, and its diaries
 * come from a second LiveData list fed to the adapter. onViewCreated sets up both observers before
 * it dispatches AlbumDetailAction. The menu's label and its tap both depend on isMine and on the
 * last Album delivered: edit when the id is in the store's list, otherwise unfollow or follow
 * according to isFollowed.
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
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumDetailAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumFollowAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumUnFollowAction
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumDiaryAdapter
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumViewModel
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_album.*

/**
 * An album: its header and diaries. One of my albums can be edited from here; another writer's
 * album can be followed or unfollowed.
 */
class AlbumFragment : GBaseFragment() {

    private val albumId by lazy { AlbumFragmentArgs.fromBundle(requireArguments()).albumId }

    private val viewModel by lazy { ViewModelProviders.of(this).get(AlbumViewModel::class.java) }

    private val adapter by lazy { AlbumDiaryAdapter { childFragmentManager } }

    // The last album the observer delivered. It is null until the first emission, and onMenuClick
    // does nothing while it is null.
    private var album: Album? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        back.setOnClickListener { findNavController().popBackStack() }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        viewModel.albumDiaryList(albumId).observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.album(albumId).observe(viewLifecycleOwner, Observer { showAlbum(it) })
        menu.setOnClickListener { onMenuClick() }
        AlbumStore.dispatch(AlbumDetailAction(albumId))
    }

    // Ownership is decided only by whether albumId is in the store's list. The list is read fresh
    // on each call, so the label shown and the branch taken on a tap can differ if the list
    // changed in between.
    private fun isMine() = albumId in AlbumStore.state.list

    private fun showAlbum(album: Album) {
        this.album = album
        title.text = album.title
        // The menu is shown once an album is known. The label picks edit for an album in the
        // store's list, otherwise the followed or follow text from isFollowed.
        menu.visibility = View.VISIBLE
        menu.text = when {
            isMine() -> "编辑"
            album.isFollowed -> "已关注"
            else -> "关注"
        }
    }

    private fun onMenuClick() {
        val album = album ?: return
        when {
            isMine() -> findNavController().navigate(AppDirections.toEditAlbum(albumId))
            // The follow state is read from the cached album, so it flips only after the view
            // model emits an updated Album. A second tap before that dispatches the same action
            // again.
            album.isFollowed -> AlbumStore.dispatch(AlbumUnFollowAction(albumId))
            else -> AlbumStore.dispatch(AlbumFollowAction(albumId))
        }
    }

    override fun getPageName(): PageName = PageName.ALBUM_DETAIL
}
