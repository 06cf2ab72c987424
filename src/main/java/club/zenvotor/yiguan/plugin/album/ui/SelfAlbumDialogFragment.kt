/*
 * A dialog that lists albums from AlbumMyAllLiveData, refreshed by dispatching
 * AlbumMyAllAction(true) when the view is created. Tapping an album or the pass action dismisses
 * the dialog and then invokes callback with that album or with null. ButterKnife binds the views
 * in onViewCreated and unbinds them in onDestroyView.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.Unbinder
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumMyAllAction
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumListAdapter
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumMyAllLiveData

/** Lists my albums; a tap hands the album to [callback], "pass" closes without one. */
class SelfAlbumDialogFragment : GDialogFragment() {

    /**
     * Set by the caller before showing. When it is null the choice is dropped. As a plain property
     * it is not restored if the system recreates the fragment.
     */
    var callback: ((Album?) -> Unit)? = null

    private var unbinder: Unbinder? = null

    private val albums = AlbumMyAllLiveData()

    private val adapter = AlbumListAdapter {
        // dismissAllowingStateLoss does not throw when a tap comes after the state has been saved.
        // The callback runs after the dismiss has been requested.
        dismissAllowingStateLoss()
        callback?.invoke(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_self_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The observer is tied to the view's lifecycle, so album updates stop once the view is
        // destroyed.
        albums.observe(viewLifecycleOwner, Observer { adapter.set(it) })
        AlbumStore.shared.dispatch(AlbumMyAllAction(true))
    }

    override fun onDestroyView() {
        // Releases the bindings to the destroyed view. Nulling the field makes a repeated call
        // harmless.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    fun onPassClick() {
        dismissAllowingStateLoss()
        callback?.invoke(null)
    }
}
