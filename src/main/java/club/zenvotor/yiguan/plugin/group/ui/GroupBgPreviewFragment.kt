/*
 * Shows the picked photo full size and, on the menu tap, dispatches it as the group's new
 * background to GroupStore, then leaves. The screen closes without waiting for the update's
 * result.
 */
package club.zenvotor.yiguan.plugin.group.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.GroupUpdateAction
import com.bumptech.glide.Glide

/**
 * Previews a photo as a group chat's background (nav: groupBgPreviewFragment); the menu button
 * sets it (GroupUpdateAction with the background). Its buttons are bound by GroupBgPreviewFragment_ViewBinding.
 */
class GroupBgPreviewFragment : GBaseFragment() {

    /**
     * Lazy, so the arguments are read only once the fragment is in use.
     */
    private val args by lazy { GroupBgPreviewFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_group_bg_preview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preview = view.findViewById<ImageView>(R.id.preview)
        Glide.with(preview).load(args.groupBgPreview.displayUrl).into(preview)
    }

    fun onMenuClick() {
        // Only the background is filled; every other setting is passed as null. args.session.id
        // names the group.
        GroupStore.dispatch(GroupUpdateAction(args.session.id, null, null, null, null, null, null, null,
            args.groupBgPreview, null, null))
        // Pops right after dispatching, so the request finishes in the store's middleware after
        // this screen is gone.
        findNavController().popBackStack()
    }

    /**
     * Leaves without dispatching anything, so the background stays as it was.
     */
    fun onNavbarBack() {
        findNavController().popBackStack()
    }
}
