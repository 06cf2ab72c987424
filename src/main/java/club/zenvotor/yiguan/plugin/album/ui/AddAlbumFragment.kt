/*
 * Fragment that drives the album creation screen, where the user enters a title, picks a cover
 * photo and optionally a tag. The draft (photo, tag, album id) lives in an EditAlbumViewModel
 * scoped to the activity, and the view redraws the tag row and cover from it through an observer.
 * Submitting checks the title and photo, then dispatches an AlbumCreateAction to the shared
 * AlbumStore. Progress of that request comes back as "album_create" broadcasts, which lock or
 * unlock the inputs, run the spinner, and close the screen on success. The receiver is live only
 * between onStart and onStop, and the open hooks let subclasses replace draft reset, submission
 * and receiver registration.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import butterknife.OnClick

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseResizeInputFragment
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumCreateAction
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.EditAlbumViewModel
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.load
import club.zenvotor.yiguan.utils.PhotoPicker

import com.ralrero.onecan.proto.PageName

import kotlinx.android.synthetic.main.fragment_edit_album.*

open class AddAlbumFragment : GBaseResizeInputFragment() {
    override fun getPageName(): PageName = PageName.CREATE_ALBUM

    // Scoped to the activity rather than the fragment, so the draft outlives this screen while the
    // user navigates to the tag list and back.
    protected val _viewModel: EditAlbumViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EditAlbumViewModel::class.java)
    }

    // Follows the state of the album create request
    private val addReceiver = object : BroadcastReceiver() {
        // A null intent, another action or an unknown state string changes nothing; loading
        // disables the menu, which is the submit button, so the form cannot be submitted again
        // while the request runs.
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if ("album_create" == intent.action) {
                when (intent.getStringExtra("extra_request_state")) {
                    "request_state_loading" -> {
                        setMenuEnabled(false)
                        setEditable(false)
                        loadingProgress.start()
                    }
                    "request_state_fail" -> {
                        setMenuEnabled(true)
                        setEditable(true)
                        loadingProgress.stop()
                    }
                    "request_state_success" -> {
                        // Success leaves the screen instead of re-enabling the inputs.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared draft would otherwise keep values from an earlier visit; subclasses may
        // override this to keep them. A recreated screen keeps a draft that survived with the
        // activity's view model.
        if (savedInstanceState == null ||
            _viewModel.getAlbumId() == null && _viewModel.getAlbumPhoto() == null && _viewModel.getAlbumTagId() == null) {
            // Because && binds tighter than ||, this runs on a fresh creation, or on recreation
            // only when album id, photo and tag id are all null.
            resetDraft()
        }
    }

    // Open hook; by default it clears the whole shared draft in the view model.
    open fun resetDraft() {
        _viewModel.resetDraft()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle and runs on every draft change. With no tag
        // it shows the edit button; otherwise it shows the tag row with the tag's name.
        _viewModel.observeDraft(viewLifecycleOwner) { draft ->
            if (draft.albumTag == null) {
                editTag.visibility = View.VISIBLE
                layTag.visibility = View.GONE
            } else {
                editTag.visibility = View.GONE
                layTag.visibility = View.VISIBLE
                tagText.text = draft.albumTag?.name
            }
            // A null photo leaves the cover and shadows as they already are.
            draft.photo?.let {
                shadowTop.visibility = View.VISIBLE
                shadowBottom.visibility = View.VISIBLE
                cover.load(it, 720)
            }
        }
    }

    override fun focusTitleInput() {
        name.requestFocus()
        RxUtils.showKeyboard(name)
    }

    fun onPhoneTextChanged(s: CharSequence?) {
        // Any text, even only spaces, makes the title bold.
        name.paint.isFakeBoldText = !name.text.isEmpty()
    }

    @OnClick(R.id.editTag)
    fun onEditTagClick() {
        // Hides the keyboard before leaving for the tag list screen.
        activity?.let { RxUtils.hideKeyboard(it) }
        findNavController().navigate(AppDirections.toEditAlbumTagList())
    }

    @OnClick(R.id.tagDel)
    fun onTagDelClick() {
        // Clearing the tag goes through the view model, so the draft observer brings the edit
        // button back.
        _viewModel.setTag(null)
    }

    @OnClick(R.id.editCover)
    fun onEditCoverClick() {
        // The picked image arrives in onActivityResult.
        PhotoPicker.pick(this, 1)
    }

    @OnClick(R.id.menu)
    fun onMenuClick() {
        submitAlbum()
    }

    open fun submitAlbum() {
        val title = name.text.toString()
        val photo = _viewModel.getAlbumPhoto()
        // Checks run in order: a blank title, including "   ", shows the title toast even when a
        // cover is set. Next, a missing photo or one with an empty url is rejected. Only then is
        // the action dispatched, with a tag id that may be null.
        when {
            title.isBlank() -> ToastUtils.show("请添加标题")
            photo == null || photo.url.isEmpty() -> ToastUtils.show("请添加封面图片")
            else -> AlbumStore.shared.dispatch(AlbumCreateAction(title, photo, _viewModel.getAlbumTagId()))
        }
    }

    open fun setMenuEnabled(enabled: Boolean) {
        menu.isEnabled = enabled
        // White means enabled and gray999 means disabled.
        menu.setTextColor(DisplayUtils.getColor(if (enabled) R.color.white else R.color.gray999))
    }

    open fun setEditable(enabled: Boolean) {
        editCover.isEnabled = enabled
        name.isEnabled = enabled
        tagDel.isEnabled = enabled
        editTag.isEnabled = enabled
    }

    @OnClick(R.id.back)
    fun onBackClick() {
        activity?.let { RxUtils.hideKeyboard(it) }
        findNavController().popBackStack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When parseResult returns null, the result is ignored. Otherwise the first picked item
        // becomes the photo through Photo::from, and an empty pick sets the photo to null.
        PhotoPicker.parseResult(requestCode, resultCode, data)
                ?.let { _viewModel.setPhoto(it.firstOrNull()?.let(Photo::from)) }
    }

    override fun onStart() {
        super.onStart()
        registerAddReceiver()
    }

    // Must stay paired with unregisterAddReceiver; a subclass that overrides one should match the
    // other.
    open fun registerAddReceiver() {
        BroadcastHelper.register(requireContext(), addReceiver,
                "album_create")
    }

    override fun onStop() {
        super.onStop()
        unregisterAddReceiver()
    }

    open fun unregisterAddReceiver() {
        BroadcastHelper.unregister(requireContext(), addReceiver)
    }
}
