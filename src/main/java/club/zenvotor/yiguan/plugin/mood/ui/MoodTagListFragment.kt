/*
 * Shows a paged list of hashtags for the mid navigation argument and opens a tag's diary when the
 * user taps it. Refreshing never loads data directly: onCreate and pull-to-refresh both dispatch a
 * MoodTagAction for mid to MoodStore. The adapter changes only when the PagedList observed from
 * the view model emits. Each tap records an analytics event before it navigates.
 */
package club.zenvotor.yiguan.plugin.mood.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodTagAction
import club.zenvotor.yiguan.plugin.mood.ui.adapters.MoodTagAdapter
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.widgets.SpaceItemDecoration
import club.zenvotor.yiguan.utils.DisplayUtils

import com.ralrero.onecan.proto.ContentType
import com.ralrero.onecan.proto.PageName

import kotlinx.android.synthetic.main.fragment_simple_list.*

class MoodTagListFragment : GBaseFragment() {

    // Read lazily from the arguments bundle on first use; requireArguments throws if the fragment
    // was created without arguments.
    private val mid : String by lazy {
        MoodTagListFragmentArgs.fromBundle(requireArguments()).mid
    }

    // Scoped to this fragment, so the same view model instance outlives view recreation and
    // configuration changes.
    private val viewModel: MoodDiaryViewModel by lazy {
        ViewModelProviders.of(this).get(MoodDiaryViewModel::class.java)
    }

    private val adapter: MoodTagAdapter by lazy {
        // Runs once per tapped tag, tracking the tag's id and name and then navigating with the
        // tag id and mid.
        MoodTagAdapter { tag ->

            Tracker.from(this)
                .event("hashtaglist_view_hashtag_click")
                .applyContent {
                    contentType = ContentType.HASHTAG
                    contentId = tag.id
                    contentText = tag.name
                }
                .track()

            findNavController().navigate(
                AppDirections.toTagDiary(tag.id, mid, null)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dispatched in onCreate rather than onViewCreated, so it runs once per fragment instance
        // and not again when the view is rebuilt from the back stack.
        refreshTagList()
    }

    override fun getPageName(): PageName {
        // 全部话题列表 (ALL_HASHTAG_LIST)
        return PageName.ALL_HASHTAG_LIST
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置固定标题
        topTitle.title = "全部话题"

        val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // The 14 dp gap is converted to pixels, and the top-padding flag is set.
        recyclerView.addItemDecoration(SpaceItemDecoration(0, drawTopPadding = true, space = DisplayUtils.dpToPx(14f).toInt()))
        recyclerView.adapter = adapter

        refreshLayout.isEnabled = true
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for data; the list updates later,
            // when the observed data emits.
            refreshLayout?.isRefreshing = false
            refreshTagList() // 下拉刷新
        }

        // 话题列表
        viewModel.moodTagList(mid).observe(this, this::onTagListChanged)
    }

    private fun onTagListChanged(list: PagedList<ItemWrapper>) {
        // submitList diffs the new PagedList against the current one, so only the items that
        // changed are rebound.
        adapter.submitList(list)
    }

    override fun onDestroyView() {
        // Removes the refresh lambda, which captures this fragment, before the view is torn down.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    private fun refreshTagList() {
        MoodStore.dispatch(MoodTagAction(mid))
    }

}
