/*
 * Shows the user's own cards. The list observes selfFlashCardList from the activity-scoped
 * FlashCardViewModel, and the cards are requested once per view creation. The title menu opens the
 * add screen with type 0. The adapter holds the child fragment manager only while the view exists.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.ui.flashchat.adapters.SelfFlashCardAdapter
import club.zenvotor.yiguan.ui.flashchat.viewmodels.FlashCardViewModel
import club.zenvotor.yiguan.ui.widgets.TitleView

/** One's own flash cards (to_self_flash_card): the match switch, the cards, and a way to write one. */
class SelfFlashCardFragment : GBaseFragment() {
    private val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(FlashCardViewModel::class.java) }
    /**
     * Created with the fragment, not the view, so the same adapter is reattached each time the
     * view is recreated.
     */
    private val adapter = SelfFlashCardAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_self_flash_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TitleView>(R.id.topTitle)
        title.title = "我的闪卡"
        title.setBackClickListener { findNavController().popBackStack() }
        // Type 0, so the new card is not written as the real profile's top card.
        title.addMenu("写闪卡") { findNavController().navigate(AppDirections.toAddFlashCard(0)) }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SelfFlashCardFragment.adapter
        }
        // Cleared again in onDestroyView, so the adapter, which outlives the view, holds the
        // manager only between view creation and destruction.
        adapter.fragmentManager = childFragmentManager
        viewModel.selfFlashCardList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Called after the observer is attached, so the state change from this dispatch reaches
        // the list.
        viewModel.requestSelfFlashCard()
    }

    override fun onDestroyView() {
        adapter.fragmentManager = null
        super.onDestroyView()
    }
}
