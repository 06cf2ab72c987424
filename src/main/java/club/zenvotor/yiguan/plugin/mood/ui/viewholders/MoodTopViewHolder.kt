/*
 * Shows a horizontal strip of live rooms for one mood inside a feed row. The holder gets
 * MoodDiaryViewModel from the hosting PureBaseActivity, asks it for a paged list by mood id, and
 * hands each emitted PagedList to MoodAudioLiveAdapter through one shared observer. Recycled
 * holders are rebound, so each bind detaches that observer from the previous LiveData before
 * observing the new one.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.plugin.mood.ui.adapters.MoodAudioLiveAdapter
import club.zenvotor.yiguan.plugin.mood.ui.viewmodel.MoodDiaryViewModel
import club.zenvotor.yiguan.ui.activities.PureBaseActivity
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.utils.ActivityHelper
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_mood_top_audio_live.*
import android.view.View

class MoodTopViewHolder(override val containerView: View) :
	RecyclerView.ViewHolder(containerView), LayoutContainer {

	/**
	 * Null when the context does not resolve to a PureBaseActivity.
	 */
	private val viewModel: MoodDiaryViewModel? by lazy {
		val activity = ActivityHelper.getActivity(itemView.context) as? PureBaseActivity
		if (activity != null) {
			ViewModelProviders.of(activity).get(MoodDiaryViewModel::class.java)
		} else {
			null
		}
	}
	private val adapter: MoodAudioLiveAdapter by lazy { MoodAudioLiveAdapter() }
	/** The list this holder shows now; a rebind stops observing the one before. */
	private var moodTopLiveData: LiveData<PagedList<ItemWrapper>>? = null
	private val moodTopObserver = Observer<PagedList<ItemWrapper>> { adapter.submitList(it) }

	init {
		// With no animator, a new page list replaces the items without change animations.
		recyclerView.itemAnimator = null
		recyclerView.adapter = adapter
		recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
	}


	fun bindMoodTop(mid: String) {
		// Observing needs the activity as lifecycle owner, so without one the bind returns before
		// touching the current observer.
		val activity = ActivityHelper.getActivity(itemView.context) as? PureBaseActivity ?: return
		moodTopLiveData?.removeObserver(moodTopObserver)
		// If the view model is null, this stores null, and the strip keeps whatever list it last
		// showed.
		moodTopLiveData = viewModel?.moodTopLiveList(mid)?.also { it.observe(activity, moodTopObserver) }
	}
}
