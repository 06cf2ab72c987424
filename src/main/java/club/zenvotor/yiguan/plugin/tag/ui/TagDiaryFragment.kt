/*
 * Shows a tag's page from TagStore's data through TagDiaryViewModel. Creating the fragment asks
 * TagStore for the tag's detail. Pulling to refresh asks for the tag's diaries, filtered by the
 * view model's gender and age choices. Three LiveData streams from the view model fill the title,
 * the list and the refresh spinner. Requests go out only through TagStore.dispatch, and results
 * come back only through the view model's LiveData.
 */
package club.zenvotor.yiguan.plugin.tag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.plugin.mood.ui.adapters.MoodAdapter
import club.zenvotor.yiguan.plugin.stable.DiaryRefer
import club.zenvotor.yiguan.plugin.tag.TagStore
import club.zenvotor.yiguan.plugin.tag.redux.TagDetailAction
import club.zenvotor.yiguan.plugin.tag.redux.TagDiaryAction
import club.zenvotor.yiguan.plugin.tag.ui.viewmodel.TagDiaryViewModel
import club.zenvotor.yiguan.ui.activities.TeenagerModeActivity
import kotlinx.android.synthetic.main.fragment_tag_diary.*

/**
 * A tag's page: its name and its latest diaries, paged and pulled to refresh. Arguments as
 * AppDirections.toTagDiary gives them: tid, mid (may be null), refer (may be null). Opened in
 * teenager mode, its title bar leads to the settings.
 */
class TagDiaryFragment : GBaseFragment() {

    // tid is required: a missing argument throws when it is first read, which is in onCreate.
    private val tid: String by lazy { requireArguments().getString("tid")!! }
    private val refer: String? by lazy { requireArguments().getString("refer") }

    private val viewModel: TagDiaryViewModel by lazy {
        ViewModelProviders.of(this).get(TagDiaryViewModel::class.java)
    }

    private val adapter by lazy {
        MoodAdapter(DiaryRefer.Tab.Latest).also { it.setFragmentManager(childFragmentManager) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is sent once per fragment instance, not once per view, so a view rebuilt from the
        // back stack does not ask for the detail again.
        TagStore.dispatch(TagDetailAction(tid))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tag_diary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topTitle.setBackClickListener { requireActivity().onBackPressed() }
        (activity as? TeenagerModeActivity)?.let { host ->
            topTitle.addMenu(getString(R.string.tag_diary_settings)) { host.showSettings() }
        }
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            // toMutableSet copies the view model's gender and age sets, so the action holds its
            // own sets.
            TagStore.dispatch(TagDiaryAction(tid, viewModel.getGender().toMutableSet(), viewModel.getAge().toMutableSet()))
        }
        // The observers are bound to the view's lifecycle, so they end with the view and are added
        // again for the next one.
        viewModel.tag(tid).observe(viewLifecycleOwner, Observer { topTitle.title = it.name })
        viewModel.latestList(tid).observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
        viewModel.latestLoading(tid).observe(viewLifecycleOwner, Observer {
            // Only the refresh part of the loading state drives the spinner; loadMore is not read
            // here.
            refreshLayout.isRefreshing = it.refresh.isRefreshing
        })
    }
}
