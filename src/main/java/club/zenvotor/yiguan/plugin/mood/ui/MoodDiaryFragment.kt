package club.zenvotor.yiguan.plugin.mood.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.library.track.TrackPage
import club.zenvotor.yiguan.plugin.index.ui.GenderAgeFilterDialog
import club.zenvotor.yiguan.plugin.index.ui.ShieldDialog
import club.zenvotor.yiguan.plugin.mood.MoodStore
import club.zenvotor.yiguan.plugin.mood.redux.MoodDetailAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodDiaryAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodTopLiveAction
import club.zenvotor.yiguan.plugin.mood.redux.MoodTopTagsAction
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import kotlinx.android.synthetic.main.fragment_mood_diary.*

/**
 * A mood's page (argument mid, as AppDirections.toMoodDiary gives it): its name, the 全部 / 热门 tabs
 * of its diaries with their header rows (top hashtags, description, live rooms), the gender/age
 * filter of the 全部 tab, the keyword shield (ShieldDialog), and the write button (bound by MoodDiaryFragment_ViewBinding).
 */
class MoodDiaryFragment : GBaseFragment() {

    private val mid: String by lazy { MoodDiaryFragmentArgs.fromBundle(requireArguments()).mid }

    // Scoped to the activity, as the tab pages and the live-room row read it there.
    private val viewModel: MoodDiaryViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(MoodDiaryViewModel::class.java)
    }

    // Made once, so the pages the pager gets back when the view is made again are the ones it shows.
    // The 全部 tab loads as soon as its view is made; 热门 once it is first shown.
    private val fragmentAll by lazy { MoodDiaryListFragmentBuilder.create(mid, "type_all").also { it.setNeedsLoad(false) } }
    private val fragmentRecommend by lazy { MoodDiaryListFragmentBuilder.create(mid, "type_recommend") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.activity = requireActivity()
        viewModel.clearRequestParams()
        MoodStore.dispatch(MoodDetailAction(mid))
        MoodStore.dispatch(MoodTopTagsAction(mid))
        if (AppConfig.getLiveRoomBetaPermissions()) MoodStore.dispatch(MoodTopLiveAction(mid))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mood_diary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topTitle.setBackClickListener { findNavController().navigateUp() }
        page.setFragments(childFragmentManager, fragmentAll, fragmentRecommend)
        page.setFilterListener { showFilter() }
        page.setShieldListener { showShield() }
        viewModel.mood(mid).observe(viewLifecycleOwner, Observer { topTitle.title = it.name })
    }

    private fun showFilter() {
        GenderAgeFilterDialog.Builder(requireContext())
            .setSelection(viewModel.selectGender.toMutableSet(), viewModel.selectAge.toMutableSet())
            .setCallback { dialog, gender, age ->
                viewModel.selectGender = gender
                viewModel.selectAge = age
                MoodStore.dispatch(MoodDiaryAction(mid, gender, age, requireActivity()))
                dialog.dismiss()
            }
            .build()
            .show()
    }

    // The dialog saves the words to the user; the 全部 tab then reloads with the filter as it is.
    private fun showShield() {
        ShieldDialog.ShieldDialogBuilder(requireContext())
            .setCallback { dialog, _ ->
                MoodStore.dispatch(MoodDiaryAction(mid, viewModel.selectGender, viewModel.selectAge, requireActivity()))
                dialog.dismiss()
            }
            .build()
            .show()
    }

    fun onWriteClick() {
        findNavController().navigate(AppDirections.toAddDiary(mid, null))
    }

    override fun getCurrentTrackFragment(): TrackPage? = page?.getCurrentFragment() as? TrackPage
}
