/*
 * Shows a grid of moods in a dialog, hands the mood the user taps to itemSelectClickListener, then
 * dismisses. Items come from the activity-scoped AudioLiveViewModel's relateMoods, which feeds the
 * adapter, while moods holds ids already chosen so a repeat pick is refused with a toast. Callers
 * should set moods and the listener before showing the dialog.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.im.ui.adapters.MoodAdapter
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.AudioLiveAction
import club.zenvotor.yiguan.ui.audiolive.viewmodels.AudioLiveViewModel

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class AudioLiveSelectMoodDialogFragment : GDialogFragment() {
    /**
     * Moods the caller already chose; left empty, every tap is accepted.
     */
    var moods: List<Mood> = arrayListOf()
    /**
     * Receives the accepted mood; the default ignores it.
     */
    var itemSelectClickListener: (mood: Mood) -> Unit = {}
    /**
     * Scoped to the activity, so this dialog reads the same instance as its host screen.
     */
    private val viewModel: AudioLiveViewModel by lazy {
        ViewModelProviders.of(
                requireActivity()
        ).get(AudioLiveViewModel::class.java)
    }

    private val adapter: MoodAdapter by lazy {
        MoodAdapter {
            // Matching is by id only; a repeat shows a toast and keeps the dialog open.
            if (moods.find { mood -> mood.id == it.id } != null) {
                ToastUtils.show("已选择该频道，请勿重复选择")
            } else {
                itemSelectClickListener(it)
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AppStore.store.dispatch(AudioLiveAction())
        setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.fragment_start_audio_live_all_mood, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.outside)
                .setOnClickListener {
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
        val view = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Five columns: an id-less item at position 0 takes the whole first row, and the next five
        // items share the second row.
        val layoutManager = GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, 5)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // Items without an id take the whole row
                return if (adapter.getItem(i).id.isNullOrEmpty()) 5 else 1
            }

        }
        view.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .adapter = adapter
        // Each emission replaces the adapter's whole item list.
        viewModel.relateMoods.observe(this) {
            adapter.set(it)
        }
    }

    override fun getStyle(): Int {
        return 2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getAnimationStyle(): Int {
        return R.style.dialog_fragment_animation_style
    }
}
