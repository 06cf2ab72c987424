/*
 * Lets the user manage their emoticons in a four-column grid fed by EmoticonLiveData. The
 * adapter's first callback opens the photo picker, and picked photos are dispatched as
 * AddEmoticonAction. The manage button toggles select mode; move-to-front and delete dispatch an
 * action built from the selected photos, then leave select mode. Every change goes through
 * AppStore, and the grid redraws only when the live data emits, which also re-checks the action
 * buttons.
 */
package club.zenvotor.yiguan.im.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.AppStore
import club.zenvotor.yiguan.im.redux.AddEmoticonAction
import club.zenvotor.yiguan.im.redux.DeleteEmoticonAction
import club.zenvotor.yiguan.im.redux.EmoticonLoadAction
import club.zenvotor.yiguan.im.redux.MoveToFrontEmoticonAction
import club.zenvotor.yiguan.im.ui.adapters.EmoticonAdapter
import club.zenvotor.yiguan.im.ui.viewmodels.EmoticonLiveData
import club.zenvotor.yiguan.utils.PhotoPicker
import org.rekotlin.Action

/**
 * The emoticon editor (the graph's editEmoticonFragment, opened from the emoticon panel's settings): the
 * user's emoticons in a grid whose first cell adds pictures from the device; in select mode (manage) the
 * ones picked move to the front or are deleted.
 */
class EditEmoticonFragment : Fragment() {

    /**
     * The second callback comes from the adapter and only refreshes the enabled state of the
     * action buttons.
     */
    private val adapter = EmoticonAdapter({ PhotoPicker.pick(this, 9) }, { showActions() })
    private var selecting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_edit_emoticon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.emoticons).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = this@EditEmoticonFragment.adapter
        }
        view.findViewById<View>(R.id.back).setOnClickListener { activity?.onBackPressed() }
        view.findViewById<View>(R.id.manage).setOnClickListener { select(!selecting) }
        view.findViewById<View>(R.id.moveToFront).setOnClickListener { dispatchSelected(::MoveToFrontEmoticonAction) }
        view.findViewById<View>(R.id.delete).setOnClickListener { dispatchSelected(::DeleteEmoticonAction) }
        EmoticonLiveData().observe(viewLifecycleOwner) {
            adapter.set(it)
            showActions()
        }
        // Dispatched after the observer is attached, so the loaded list reaches the grid.
        AppStore.dispatch(EmoticonLoadAction())
    }

    private fun select(on: Boolean) {
        // Keeps the flag, the adapter mode, the manage label and the actions bar in step; the
        // label reads done while selecting.
        selecting = on
        adapter.setSelectMode(on)
        requireView().findViewById<TextView>(R.id.manage).setText(if (on) R.string.edit_emoticon_done else R.string.edit_emoticon_manage)
        requireView().findViewById<View>(R.id.actions).visibility = if (on) View.VISIBLE else View.GONE
        showActions()
    }

    /** The actions apply once something is picked. */
    private fun showActions() {
        val picked = adapter.getSelectedCount() > 0
        view?.findViewById<View>(R.id.moveToFront)?.isEnabled = picked
        view?.findViewById<View>(R.id.delete)?.isEnabled = picked
    }

    private fun dispatchSelected(action: (List<Photo>) -> Action) {
        // The selected photos are read before select(false) changes the adapter's mode.
        AppStore.dispatch(action(adapter.getSelectedPhotos()))
        select(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null or empty result dispatches nothing. Each picked item becomes a Photo before being
        // added.
        val picked = PhotoPicker.parseResult(requestCode, resultCode, data)?.map { Photo.from(it) }
        if (!picked.isNullOrEmpty()) AppStore.dispatch(AddEmoticonAction(picked))
    }
}
