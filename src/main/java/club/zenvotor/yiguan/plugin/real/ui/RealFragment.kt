/*
 * Shows a real profile, with most of its state held outside the view. onCreate dispatches the
 * detail and id requests once. The view model then supplies the profile and its diary list as
 * LiveData, and each profile update redraws the title and follow button. The follow tap decides
 * between follow and unfollow from the cached profile. Scrolling drives the title's fade. EventBus
 * taps from one's own header open the editor, and they are received only while started.
 */
package club.zenvotor.yiguan.plugin.real.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealDetailAction
import club.zenvotor.yiguan.plugin.real.redux.RealFollowAction
import club.zenvotor.yiguan.plugin.real.redux.RealIdAction
import club.zenvotor.yiguan.plugin.real.redux.RealUnFollowAction
import club.zenvotor.yiguan.plugin.real.ui.adapters.RealFeedAdapter
import club.zenvotor.yiguan.plugin.real.ui.viewmodels.RealViewModel
import club.zenvotor.yiguan.plugin.real.ui.widgets.RealFadingTitleView
import club.zenvotor.yiguan.utils.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A real profile (nav: realFragment, AppDirections.toReal): its header, top card and diaries from
 * RealStore, a title that fades in on scroll, and follow / unfollow for someone else's profile.
 */
class RealFragment : GBaseFragment() {

    private val realId by lazy { RealFragmentArgs.fromBundle(requireArguments()).realId }
    /**
     * Scoped to this fragment, so it survives view recreation and is dropped with the fragment.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(RealViewModel::class.java) }
    /**
     * The adapter outlives each view. Its fragmentManager is attached per view and cleared in
     * onDestroyView, so it never keeps the child manager of a destroyed view.
     */
    private val adapter = RealFeedAdapter()
    private var user: RealUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests go out once per fragment, before any view exists.
        RealStore.dispatch(RealDetailAction(realId))
        RealStore.dispatch(RealIdAction(realId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_real, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<RealFadingTitleView>(R.id.realTitle)
        title.setBackClickListener { findNavController().popBackStack() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.fragmentManager = childFragmentManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The fade is recomputed on every scroll event from the scroll offset, measured
                // against 150dp, so it grows as the list moves past its top.
                title.updateFade(recyclerView.computeVerticalScrollOffset() / DisplayUtils.dpToPx(150f))
            }
        })
        val follow = view.findViewById<TextView>(R.id.follow)
        follow.setOnClickListener {
            // Taps before the first profile arrives are ignored.
            val u = user ?: return@setOnClickListener
            // The choice uses the cached isFollowed. The button text changes only when the store
            // sends the updated profile.
            RealStore.dispatch(if (u.isFollowed) RealUnFollowAction(realId) else RealFollowAction(realId))
        }
        viewModel.real(realId).observe(viewLifecycleOwner) {
            user = it
            title.setAvatar(it)
            title.title = it?.nickname
            // Hidden on one's own profile and while no profile is known, so the click handler only
            // runs for someone else's.
            follow.visibility = if (it == null || it.isSelf()) View.GONE else View.VISIBLE
            follow.setText(if (it?.isFollowed == true) R.string.people_followed else R.string.people_follow)
        }
        // Each new paged list is handed to the adapter, which diffs it against the last.
        viewModel.realDiaryList(realId).observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists, so the title's listeners can still be
        // cleared.
        view?.findViewById<RealFadingTitleView>(R.id.realTitle)?.clearListeners()
        adapter.fragmentManager = null
        super.onDestroyView()
    }

    /** A tap on one's own header: the real profile is edited (its background). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRealEditBackground(event: RealLauncherHolder) = findNavController().navigate(AppDirections.toEditReal())

    /** A tap on one's own avatar: the real profile is edited (its avatar). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeRealEditAvatar(event: RealStatusHolder) = findNavController().navigate(AppDirections.toEditReal())
}
