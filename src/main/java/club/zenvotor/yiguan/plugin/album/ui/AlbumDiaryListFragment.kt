/*
 * Shows the diaries of either an album category or a session's album, chosen by the "type"
 * argument, under the "title" argument as the header. The arguments are read lazily from the
 * fragment's Bundle. The view model supplies a LiveData list picked by type, and each emission
 * replaces the adapter's contents. The back button pops the navigation stack.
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
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumDiaryAdapter
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumViewModel
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.fragment_album.*

/**
 * The diaries of an album category (type_album_category, from the home feed's album categories)
 * or of a chat session's album, under the given title.
 */
class AlbumDiaryListFragment : GBaseFragment() {

    // A missing "id" becomes an empty string rather than null, so both view model calls always
    // receive a String.
    private val id by lazy { requireArguments().getString("id").orEmpty() }

    private val type by lazy { requireArguments().getString("type") }

    private val viewModel by lazy { ViewModelProviders.of(this).get(AlbumViewModel::class.java) }

    // The adapter takes a lambda rather than the manager itself, so childFragmentManager is read
    // each time the adapter calls it, not when the adapter is built.
    private val adapter by lazy { AlbumDiaryAdapter { childFragmentManager } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = requireArguments().getString("title")
        back.setOnClickListener { findNavController().popBackStack() }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Any type other than exactly "type_album_category", including a missing one (null), falls
        // through to the session list.
        val list = if (type == "type_album_category") viewModel.albumCategoryDiaryList(id) else viewModel.albumSessionDiaryList(id)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // submitList is never called on a destroyed list.
        list.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }

    override fun getPageName(): PageName = PageName.FEED_STAR_ALBUM
}
