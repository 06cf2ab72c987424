/*
 * Shows one ranking tab as a list fed by AudioLiveViewModel. newInstance stores the tab position
 * and a source string in the arguments. onViewCreated uses that position to pick a pair of
 * LiveData, the ranking list and the user's own rank, and dispatches the first-page action to
 * AppStore. RankingAdapter picks a view holder by item type and passes the source string to each
 * daily or weekly row. The view model is scoped to this fragment, so each fragment instance gets
 * its own.
 */
package club.zenvotor.yiguan.ui.audiolive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.utils.inflate
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.ContributionRankingPageAction
import club.zenvotor.yiguan.redux.actions.MoreAudioLiveDailyRankingListAction
import club.zenvotor.yiguan.redux.actions.WeeklyRankingPageAction
import club.zenvotor.yiguan.ui.adapters.ItemListAdapter
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.audiolive.viewholders.AudioLiveRankingViewHolder
import club.zenvotor.yiguan.ui.audiolive.viewholders.ContributionRankingViewHolder
import club.zenvotor.yiguan.ui.audiolive.viewmodels.AudioLiveViewModel

/** One tab of the live ranking: 0 the hosts' daily ranking, 1 their weekly one, 2 the listeners' contributions. */
class LiveRankingListFragment : Fragment() {
    /**
     * Read lazily from the arguments, so it is valid only after newInstance has set them;
     * requireArguments throws if there are none. A missing position reads as 0, the daily tab.
     */
    private val position by lazy { requireArguments().getInt("position") }
    /**
     * A missing source becomes the empty string rather than null.
     */
    private val source by lazy { requireArguments().getString("source").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_ranking_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this).get(AudioLiveViewModel::class.java)
        val adapter = RankingAdapter(source)
        view.findViewById<RecyclerView>(R.id.rankingList).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val myRank = view.findViewById<TextView>(R.id.tvMyRank)
        // Any position other than 0 or 1 falls to the contributions pair, so a position of 5 shows
        // contributions.
        val (list, mine) = when (position) {
            0 -> viewModel.liveDailyRankingList to viewModel.myDailyRanking
            1 -> viewModel.liveWeeklyRankingList to viewModel.myWeeklyRanking
            else -> viewModel.liveUserContributionRankingList to viewModel.myContributionRanking
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // and a recreated view attaches fresh ones.
        list.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The own-rank line keeps its layout visibility until the first value arrives. It is then
        // shown with the rank's position and description filled into live_my_rank.
        mine.observe(viewLifecycleOwner) {
            myRank.visibility = View.VISIBLE
            myRank.text = getString(R.string.live_my_rank, it.position, it.description)
        }
        // The first page; the view model's boundary callbacks ask for the next ones.
        AppStore.dispatch(when (position) {
            // This runs on every onViewCreated, so a recreated view asks for the first page again.
            0 -> MoreAudioLiveDailyRankingListAction(0, "")
            1 -> WeeklyRankingPageAction(0, "")
            else -> ContributionRankingPageAction(0, "")
        })
    }

    /**
     * Adds the ranking view types to ItemListAdapter and keeps the source string for binding daily
     * and weekly rows.
     */
    private class RankingAdapter(private val source: String) : ItemListAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            // Daily and weekly rankings share one layout and holder. Every other type is created
            // by the base adapter.
            ItemType.AudioLiveDailyRanking.value, ItemType.AudioLiveWeeklyRanking.value ->
                AudioLiveRankingViewHolder(parent.inflate(R.layout.item_live_ranking))
            ItemType.LiveUserContributionRanking.value ->
                ContributionRankingViewHolder(parent.inflate(R.layout.item_live_contribution_ranking))
            else -> super.onCreateViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null item leaves the row unbound.
            val item = getItem(position) ?: return
            // The daily ranking wins when an item carries both. A holder of any other type gets no
            // binding from this method.
            when (holder) {
                is AudioLiveRankingViewHolder ->
                    (item.liveDailyRanking ?: item.liveWeeklyRanking)?.let { holder.bindRanking(it, source) }
                is ContributionRankingViewHolder -> item.liveUserContributionRanking?.let { holder.bind(it) }
            }
        }
    }

    companion object {
        /**
         * The only place the arguments are set. position and source are read back through the lazy
         * fields.
         */
        fun newInstance(position: Int, source: String) = LiveRankingListFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putString("source", source)
            }
        }
    }
}
