/*
 * Lists the tags for one `mid`. Picking a tag stores it in the activity-scoped edit ViewModel,
 * logs a tracking event and pops back. `requestMoodTags` dispatches a `MoodTagAction` to
 * `MoodStore` on create and on each pull-to-refresh. The resulting list arrives through
 * `editDiaryMoodTagList(mid)` and is submitted to the adapter. A clear button instead stores a
 * null tag and pops. The `mid` comes from the bundle built by `newInstance`.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.OnClick
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.library.track.Tracker
import club.zenvotor.yiguan.plugin.edit.ui.adapters.TagAdapter
import club.zenvotor.yiguan.plugin.edit.ui.viewmodel.EditDiaryViewModel
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodTagAction
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import club.zenvotor.yiguan.utils.DisplayUtils
import com.ralrero.onecan.proto.ContentType
import com.ralrero.onecan.proto.PageName

class EditDiaryTagFragment : GBaseFragment() {

  /**
   * If the argument is missing, `mid` falls back to an empty string.
   */
  private val mid by lazy { requireArguments().getString("extra_mid") ?: "" }

  /**
   * Scoped to the activity, so the chosen tag is shared with other fragments of the same activity
   * that get this ViewModel.
   */
  private val editViewModel by lazy {
    ViewModelProviders.of(requireActivity()).get(EditDiaryViewModel::class.java)
  }

  private val moodViewModel by lazy {
    // Scoped to this fragment alone, unlike `editViewModel`.
    ViewModelProviders.of(this).get(MoodDiaryViewModel::class.java)
  }

  private val tagAdapter: TagAdapter by lazy {
    // The tag may be null. In that case the tracked name and id fall back to empty strings.
    TagAdapter { tag ->
      editViewModel.setTag(tag)

      Tracker.from(this)
          .event("diary_select_hashtag_click")
          .applyContent {
            contentText = tag?.name ?: ""
            contentType = ContentType.HASHTAG
            contentId = tag?.id ?: ""
          }
          .track()

      // The tag is stored before popping, so the previous screen can read the choice.
      findNavController().popBackStack()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs once per fragment instance, not once per view recreation.
    requestMoodTags()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_edit_diary_tag, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireView()
        .findViewById<RecyclerView>(R.id.recyclerView)
        .setPadding(
            DisplayUtils.dp2px(20),
            DisplayUtils.dp2px(10),
            DisplayUtils.dp2px(20),
            DisplayUtils.dp2px(10))
    val linearLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = tagAdapter
    requireView()
        .findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        .setColorSchemeResources(R.color.pull_refresh)
    requireView()
        .findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        .setOnRefreshListener {
          // The spinner is stopped at once rather than when new data arrives.
          requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
          requestMoodTags()
        }

    // Every list emitted for this `mid` replaces the adapter's contents.
    moodViewModel.editDiaryMoodTagList(mid).observe(this, Observer { tagAdapter.submitList(it) })
  }

  override fun onDestroyView() {
    // Cleared before `super.onDestroyView()` while `requireView()` still returns the view.
    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(null)

    super.onDestroyView()
  }

  private fun requestMoodTags() {
    MoodStore.instance.dispatch(MoodTagAction(mid = mid))
  }

  /**
   * Clears the selection by storing null, then leaves the screen.
   */
  @OnClick(R.id.clear)
  fun onBottomClick() {
    editViewModel.setTag(null)

    findNavController().popBackStack()
  }

  override fun getPageName(): PageName = PageName.DIARY_SELECT_HASHTAG

  companion object {
    /**
     * Stores `mid` under the same key that the `mid` property reads back.
     */
    fun newInstance(mid: String): EditDiaryTagFragment {
      return EditDiaryTagFragment().also {
        it.arguments =
            Bundle().apply {
              this.putString("extra_mid", mid)
            }
      }
    }
  }
}
