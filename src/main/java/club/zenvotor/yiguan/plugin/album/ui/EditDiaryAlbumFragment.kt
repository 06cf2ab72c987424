/*
 * Lets the user choose an album for an existing diary, building on AddDiaryAlbumFragment. Picking
 * an album, or clearing the current one, sends an associate or unassociate action to AlbumStore.
 * The request's progress then comes back as broadcasts that albumReceiver handles: loading
 * disables the pass button and starts the progress bar, fail reverses that, and success closes the
 * screen. Views are looked up through a cache that is emptied when the fragment's view is
 * destroyed.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumAssociateAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumUnAssociateAction
import club.zenvotor.yiguan.plugin.stable.StableBroadcastHelper
import club.zenvotor.yiguan.ui.widgets.HorizontalProgressView
import club.zenvotor.yiguan.utils.DisplayUtils
import com.growingio.android.sdk.autoburry.VdsAgent

class EditDiaryAlbumFragment : AddDiaryAlbumFragment() {

    private var confirmView: TextView? = null

    /**
     * Reads the diary from the navigation arguments on first use, so the fragment must already
     * have its arguments by then; requireArguments throws otherwise.
     */
    private val diary by lazy {
        EditDiaryAlbumFragmentArgs.fromBundle(
            requireArguments()
        ).diary
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_diary_album, container, false)
    }

    /**
     * If the diary has no album, this simply leaves. Otherwise it asks to unassociate the current
     * album from the diary and stays open until the success broadcast pops it.
     */
    override fun showNamingDialog() {
        if (diary.album == null) {
            findNavController().popBackStack()
        } else {
            diary.album?.let {
                AlbumStore.dispatch(
                    AlbumUnAssociateAction(
                        it,
                        diary.id,
                        1
                    )
                )
            }
        }
    }

    override fun observeMyAlbums() {
        // Each list that is emitted replaces the adapter's contents in full.
        viewModel.myAll.observe(this, object : Observer<List<Album>> {

            private fun updateAlbums(albums: List<Album>) {
                adapter.set(albums)
            }

            override fun onChanged(albums: List<Album>) {
                updateAlbums(albums)
            }
        })
    }

    /**
     * Picking the album that is already linked makes no request. Any other album is associated,
     * and the previous album (possibly null) is passed as the last argument.
     */
    override fun onAlbumSelected(album: Album) {
        if (album.id == diary.album?.id) {
            findNavController().popBackStack()
        } else {
            AlbumStore.dispatch(
                AlbumAssociateAction(
                    album,
                    diary.id,
                    1,
                    diary.album
                )
            )
        }
    }

    /**
     * One flag sets both views: enabled gives blue confirm text and an enabled pass view, while
     * disabled gives gray text.
     */
    private fun updatePassButton(enabled: Boolean) {
        confirmView?.apply {
            isEnabled = enabled
            setTextColor(DisplayUtils.getColor(if (enabled) R.color.blue else R.color.gray999))
        }
        (getCachedView(R.id.pass) as TextView?)?.isEnabled = enabled
    }

    override fun registerShareReceiver() {
        StableBroadcastHelper.register(
            requireContext(),
            albumReceiver,
            "album_associate",
            "album_unassociate"
        )
    }

    override fun unregisterShareReceiver() {
        StableBroadcastHelper.unregister(requireContext(), albumReceiver)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun setEditable(editable: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The map is created on the first call. A lookup that finds nothing, including when the
     * fragment has no view, returns null without caching, so a later call searches again.
     */
    private fun getCachedView(viewId: Int): View? {
        val cache = viewCache ?: run {
            viewCache = hashMapOf()
            viewCache!!
        }

        if (cache[viewId] == null) {
            cache[viewId] = view?.findViewById(viewId) ?: return null
        }
        return cache[viewId]
    }

    /**
     * Called from onDestroyView so that a recreated view is looked up fresh and not served from
     * the old one.
     */
    private fun clearViewCache() {
        viewCache?.clear()
    }

    // Follows the state of album associate / unassociate requests
    private val albumReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            VdsAgent.onBroadcastReceiver(this, context, intent)
            when (intent?.action) {
                "album_associate",
                "album_unassociate" -> {
                    // Only the request state extra matters, and a missing extra is ignored. A
                    // success shows a toast and pops back; unknown states do nothing.
                    intent?.getStringExtra("extra_request_state")?.let { state ->
                        when (state) {
                            "request_state_loading" -> {
                                updatePassButton(false)
                                setEditable(false)
                                (getCachedView(R.id.loadingProgress) as HorizontalProgressView).start()
                            }

                            "request_state_fail" -> {
                                updatePassButton(true)
                                setEditable(true)
                                (getCachedView(R.id.loadingProgress) as HorizontalProgressView).stop()
                            }

                            "request_state_success" -> {
                                ToastUtils.show("设置成功")
                                findNavController().popBackStack()
                            }
                            else -> Unit
                        }

                    }
                }
            }
        }
    }

}
