/*
 * Shows the mood picker. Moods are requested by dispatching IndexPageAction to the IndexStore when
 * the fragment is created and on pull-to-refresh. The list arrives through the
 * IndexDiaryViewModel's mood LiveData, which feeds MoodAdapter, shown in a five-column grid.
 * Tapping a mood stores it in the activity-scoped EditDiaryViewModel, sends a tracking event
 * carrying the mood's name and id, and pops back.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import androidx.lifecycle.Observer
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.plugin.index.ui.MoodCategoryData
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.edit.ui.adapters.MoodAdapter
import club.zenvotor.yiguan.plugin.edit.ui.viewmodel.EditDiaryViewModel
import club.zenvotor.yiguan.plugin.index.IndexStore
import club.zenvotor.yiguan.plugin.index.redux.IndexPageAction
import club.zenvotor.yiguan.plugin.index.ui.viewmodel.IndexDiaryViewModel
import club.zenvotor.yiguan.utils.DisplayUtils
import com.ralrero.onecan.proto.ContentType
import com.ralrero.onecan.proto.PageName
import kotlinx.android.synthetic.main.layout_simple_list.*

class EditDiaryMoodFragment : GBaseFragment() {

    private val indexViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(IndexDiaryViewModel::class.java)
    }
    private val editViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(EditDiaryViewModel::class.java)
    }
    private val moodAdapter by lazy {
        // This lambda runs on each mood tap. The adapter is a fragment field, so it outlives view
        // recreation while the RecyclerView is rebuilt around it.
        MoodAdapter {
            editViewModel.setMood(it)
            Tracker.from(this).event("diary_select_mood_click")
                .applyContent {
                    contentText = it.name
                    contentType = ContentType.MOOD
                    contentId = it.id
                }
                .track()
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched in onCreate rather than onViewCreated, so a rebuilt view after returning from
        // the back stack does not trigger another request.
        fetchMoods()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_simple_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.setPadding(
            DisplayUtils.dp2px(20), DisplayUtils.dp2px(10), DisplayUtils.dp2px(20), DisplayUtils.dp2px(10)
        )
        val recyclerView = recyclerView
        // Five spans per row: an ordinary mood takes one span, so five moods sit side by side,
        // while full-width entries take all five.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 5)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The first item and items without an id take the whole row
            override fun getSpanSize(position: Int): Int {
                return when {
                    position == 0 -> 5
                    moodAdapter.getMoodAt(position).id.isEmpty() -> 5
                    else -> 1
                }
            }

        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = moodAdapter

        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener(this::onRefreshRequested)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; each new
        // view registers again.
        indexViewModel.getIndexMood().observe(viewLifecycleOwner, Observer { onMoodsChanged(it) })
    }

    private fun onRefreshRequested() {
        fetchMoods()
        // The spinner is cleared straight after dispatching, without waiting for the moods to
        // arrive.
        refreshLayout?.isRefreshing = false
    }

    private fun onMoodsChanged(moodList: List<MoodCategoryData>) {
        moodAdapter.set(moodList)
    }

    private fun fetchMoods() {
        IndexStore.instance.dispatch(IndexPageAction())
    }

    override fun onDestroyView() {
        // Clears the listener so the refresh layout keeps no reference to this fragment's method
        // after the view is gone.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun getPageName(): PageName {
        return PageName.DIARY_SELECT_MOOD
    }
}
