/*
 * Lets the user choose one of their albums, or skip that step, before publishing the diary passed
 * in the navigation arguments, then leaves the screen according to the share result. onViewCreated
 * sets up the list and pull-to-refresh, observes the view model's album list and asks AlbumStore
 * for the user's albums. A tap on an album or on the pass button opens a NamingFragment dialog.
 * Confirming a name saves the diary's mood and tag ids into the arguments and hands everything to
 * DiaryPublisher. Between onStart and onStop, share broadcasts toggle the loading state and
 * dispatch results to EditDiaryStore, and ShareResultEvent posts from the EventBus drive
 * navigation.
 */
package club.zenvotor.yiguan.plugin.album.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.im.utils.KeyboardUtils
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumMyAllAction
import club.zenvotor.yiguan.plugin.album.ui.adapters.AlbumListAdapter
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.AlbumViewModel
import club.zenvotor.yiguan.plugin.diarydetail.DiaryPublisher
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.ShareResultAction
import club.zenvotor.yiguan.plugin.edit.ui.ShareResultEvent
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.services.PrefsHelper
import club.zenvotor.yiguan.ui.MainTabEvent
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.TipManager
import club.zenvotor.yiguan.utils.UsageEvent

import kotlinx.android.synthetic.main.fragment_edit_diary_album.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Open so subclasses can change the naming step, album handling, list observation and receiver
 * registration, while the private publish and navigation logic stays shared.
 */
open class AddDiaryAlbumFragment : GBaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the same instance survives
     * for the fragment's lifetime.
     */
    protected val viewModel: AlbumViewModel by lazy {
        ViewModelProviders.of(this).get(AlbumViewModel::class.java)
    }
    protected val adapter: AlbumListAdapter by lazy {
        // Row taps go through onAlbumSelected, so overriding that method changes what picking an
        // album does.
        AlbumListAdapter { onAlbumSelected(it) }
    }

    /**
     * Both values are read lazily from the navigation arguments, and requireArguments throws if
     * the fragment was created without any. type later picks the exit route in
     * subscribeClearDraft.
     */
    private val type: String by lazy { AddDiaryAlbumFragmentArgs.fromBundle(requireArguments()).type }
    private val diary: Diary by lazy { AddDiaryAlbumFragmentArgs.fromBundle(requireArguments()).diary }

    private var passButton: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_diary_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        pass.setOnClickListener { onPassClick() }
        refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        refreshLayout.setOnRefreshListener {
            // A pull only re-requests albums when the list holds two rows or fewer, so with five
            // rows it just hides the spinner. The spinner is cleared at once in both cases,
            // without waiting for the load.
            if (adapter.itemCount <= 2)
                AlbumStore.dispatch(AlbumMyAllAction(true))
            refreshLayout?.isRefreshing = false
        }

        observeMyAlbums()
        // The observer is attached before this request so the result reaches the adapter.
        AlbumStore.dispatch(AlbumMyAllAction(true))
    }

    override fun onDestroyView() {
        // Detaches the refresh callback so it cannot fire once the view is gone.
        refreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    @OnClick(R.id.pass)
    fun onPassClick() {
        showNamingDialog()
    }

    open fun showNamingDialog() {
        showNamingToPublish()
    }

    open fun onAlbumSelected(album: Album) {
        showNamingToPublish(album)
    }

    open fun observeMyAlbums() {
        // Each emission replaces the whole adapter content.
        viewModel.myAll.observe(this, Observer {
            adapter.set(it)
        })
    }

    /**
     * A null album means publishing without an album, which is the pass path, and the usage event
     * records which path was taken.
     */
    private fun showNamingToPublish(album: Album? = null) {
        val namingFragment = NamingFragment()
        namingFragment.title = "为此刻的自己取一个名字，每次装罐头都可以换新名字"
        namingFragment.setOnNameConfirmed { _, nickname ->
            namingFragment.activity?.let { KeyboardUtils.hideKeyboard(it) }
            updatePassButton(false)
            // Stored in the arguments bundle so subscribeClearDraft can later choose the
            // destination list. A diary without a mood or tag stores null here.
            requireArguments().putString("latestMid", diary.mood?.id)
            requireArguments().putString("latestTid", diary.tag?.id)
            UsageEvent(UsageEvent.Category.DiaryAlbum, UsageEvent.Action.After)
                .putBoolean("album", album != null)
                .sendEvent()
            // With no current user the gender falls back to Gender.MALE.value, missing mood or tag
            // ids are sent as empty strings, and the comment flag is sent as text.
            DiaryPublisher.publish(nickname, AppConfig.currentUser()?.gender ?: Gender.MALE.value, diary.id, diary.mood?.id ?: "", diary.tag?.id ?: "", diary.isCommentOpen.toString(), album, diary)
        }
        namingFragment.showDialog(childFragmentManager)
    }

    private fun updatePassButton(enabled: Boolean) {
        passButton?.isEnabled = enabled
        passButton?.setTextColor(DisplayUtils.getColor(if (enabled) R.color.blue else R.color.gray999))
        pass?.isEnabled = enabled
    }

    open fun registerShareReceiver() {
        // One receiver covers all four share actions handled in onReceive below.
        BroadcastHelper.register(requireContext(), shareReceiver, "share_dairy", "share_diary_fail", "share_diary_success", "share_diary_too_frequently")
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means broadcasts and bus events are only
        // handled while the fragment is started.
        EventBus.getDefault().register(this)
        registerShareReceiver()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        unregisterShareReceiver()
    }

    open fun unregisterShareReceiver() {
        BroadcastHelper.unregister(requireContext(), shareReceiver)
    }

    private val shareReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The start action disables the pass button and shows progress, and either fail or
            // success reverses both. A too-frequent result leaves the button and progress as they
            // are.
            when (intent?.action) {
                "share_dairy" -> {
                    updatePassButton(false)
                    setEditable(false)
                    loadingProgress.start()
                }
                "share_diary_fail", "share_diary_success" -> {
                    updatePassButton(true)
                    setEditable(true)
                    loadingProgress.stop()
                    if (intent?.action == "share_diary_success") {
                        // 第一次分享成功时设置相册日记提示标记，之后不再设置
                        if (context != null) {
                            if (PrefsHelper.getBoolean(context, "key_tip_album_diary", true)) {
                                TipManager.setShowTip(true)
                                PrefsHelper.putBoolean(context, "key_tip_album_diary", false)
                            }
                        }
                        // Success dispatches 3 and too-frequent dispatches 4. subscribeClearDraft
                        // branches on these same two values.
                        EditDiaryStore.dispatch(ShareResultAction(3))
                    }
                }
                "share_diary_too_frequently" -> {
                    EditDiaryStore.dispatch(ShareResultAction(4))
                }
            }
        }
    }

    /**
     * 分享成功后跳转到刚刚创建好的日记所在的日记列表；分享过于频繁时回到首页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeClearDraft(event: ShareResultEvent) {
        // Results other than 3 and 4 are ignored.
        when (event.result) {
            3 -> {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                ToastUtils.show("已掷入情绪之海")
                if ("type_share_diary_by_add" == type) {
                    val mid = requireArguments().getString("latestMid")
                    val tid = requireArguments().getString("latestTid")
                    // A tag id wins over a mood id. If a tag list is already on the back stack,
                    // the app returns to it. Otherwise the add screen is removed and a new tag
                    // list opens with both ids. For example, tid null and mid "m1" leads to the
                    // mood branch instead.
                    if (tid != null) {
                        if (!findNavController().popBackStack(R.id.tagDiaryFragment, false)) {
                            findNavController().popBackStack(R.id.addDiaryFragment, true)
                            findNavController().navigate(AppDirections.toTagDiary(tid, mid, null))
                        }
                    } else if (mid != null) {
                        if (!findNavController().popBackStack(R.id.moodDiaryFragment, false)) {
                            findNavController().popBackStack(R.id.addDiaryFragment, true)
                            findNavController().navigate(AppDirections.toMoodDiary(mid))
                        }
                    } else {
                        // With neither id, the app only drops back past the add screen.
                        findNavController().popBackStack(R.id.addDiaryFragment, true)
                    }
                } else if ("type_share_diary_by_detail" == type) {
                    // Returns to the diary detail screen and keeps it on the stack.
                    findNavController().popBackStack(R.id.diaryDetailFragment, false)
                }
            }
            4 -> {
                activity?.let { KeyboardUtils.hideKeyboard(it) }
                // Posted sticky, so a subscriber that registers later still gets it. The back
                // stack then unwinds to the index placeholder.
                EventBus.getDefault().postSticky(MainTabEvent(3))
                findNavController().popBackStack(R.id.indexPlaceHolderFragment, false)
            }
        }
    }

    private fun setEditable(editable: Boolean) {}

    companion object
}
