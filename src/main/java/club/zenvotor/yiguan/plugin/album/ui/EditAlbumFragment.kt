/*
 * Turns the add-album screen into an editor for an existing album by overriding the parent's
 * reset, submit and receiver hooks. The draft is seeded from the first album that AlbumLiveData
 * delivers. AlbumDetailAction is dispatched so that an album arrives even when the store does not
 * hold one. Submit checks title, cover and tag before it dispatches AlbumEditAction. A receiver
 * for "album_edit" broadcasts locks the form while the request loads, unlocks it on failure and
 * pops back on success.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumDetailAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumEditAction
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumLiveData
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import kotlinx.android.synthetic.main.fragment_edit_album.*

/** Edits one of my albums on the create screen: its draft starts from the album, and done saves the edit. */
class EditAlbumFragment : AddAlbumFragment() {

    private val albumId by lazy { EditAlbumFragmentArgs.fromBundle(requireArguments()).albumId }

    // Each broadcast carries its state in "extra_request_state". An unknown or missing value falls
    // through and nothing happens.
    private val editReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getStringExtra("extra_request_state")) {
                "request_state_loading" -> {
                    // Menu and inputs stay disabled while the request runs, so the edit cannot be
                    // submitted again until it fails.
                    setMenuEnabled(false)
                    setEditable(false)
                    loadingProgress.start()
                }
                "request_state_fail" -> {
                    setMenuEnabled(true)
                    setEditable(true)
                    loadingProgress.stop()
                }
                "request_state_success" -> findNavController().popBackStack()
            }
        }
    }

    // The draft is filled once the album is known (kept by the store, or fetched).
    override fun resetDraft() {
        _viewModel.resetDraft()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AlbumLiveData(albumId).observe(viewLifecycleOwner, Observer { album ->
            if (_viewModel.getAlbumId() == null) {
                _viewModel.initialByEdit(album)
                name.setText(album.title)
            }
        })
        AlbumStore.dispatch(AlbumDetailAction(albumId))
    }

    override fun submitAlbum() {
        val title = name.text.toString()
        val photo = _viewModel.getAlbumPhoto()
        val tagId = _viewModel.getAlbumTagId()
        // The checks run in order and only the first failure is toasted. For example, a blank
        // title with no cover shows only the title message. isBlank treats a title made only of
        // whitespace as missing.
        when {
            title.isBlank() -> ToastUtils.show("请添加标题")
            photo == null -> ToastUtils.show("请添加封面图片")
            tagId == null -> ToastUtils.show("请选择标签")
            else -> AlbumStore.dispatch(AlbumEditAction(albumId, title, photo, tagId))
        }
    }

    // Overrides the parent's hook so this screen listens to "album_edit" broadcasts, which
    // editReceiver handles.
    override fun registerAddReceiver() {
        BroadcastHelper.register(requireContext(), editReceiver, "album_edit")
    }

    override fun unregisterAddReceiver() {
        BroadcastHelper.unregister(requireContext(), editReceiver)
    }
}
