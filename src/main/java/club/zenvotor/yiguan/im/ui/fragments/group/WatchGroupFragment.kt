/*
 * Shows a preview of a group chat the user has not joined yet and lets them join it under either
 * their real nickname or a freshly typed name. The join button reads the identity toggle stored in
 * the `mask` view's tag: true sends the current user's real nickname with `isReal` set, otherwise
 * a naming dialog collects a name first. `joinGroup` sends the request on the IO scheduler and
 * hands the result to `JoinObserver`. On success, the observer saves the session and opens the
 * chat; on failure, it may reopen the naming dialog or show the group-full dialog. Group rules
 * arrive separately through `RoomStatEvent`.
 */
package club.zenvotor.yiguan.im.ui.fragments.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.exception.NickNameException
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.SessionManager
import club.zenvotor.yiguan.im.SessionRecordConverter
import club.zenvotor.yiguan.im.events.RoomStatEvent
import club.zenvotor.yiguan.im.ui.viewmodels.SessionMsgViewModel
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.group.exceptions.GroupIsFullException
import club.zenvotor.yiguan.plugin.group.exceptions.GroupIsGoneException
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.activities.IMHelperActivity
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.QuestionDialog
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import club.zenvotor.yiguan.utils.resolveAttributeData
import kotlinx.android.synthetic.main.fragment_watch_group.*
import org.greenrobot.eventbus.Subscribe

class WatchGroupFragment: BaseGroupFragment() {

    companion object {
        /**
         * The arguments are copied into a new Bundle, so later changes to the caller's bundle do
         * not reach this fragment.
         */
        fun newInstance(bundle: Bundle): Fragment {
            return WatchGroupFragment().apply {
                arguments = Bundle(bundle)
            }
        }
    }

    /**
     * Null when there are no arguments or no "extra_inviter" entry; it is passed to the join
     * request as is.
     */
    private val inviter by lazy {
        arguments?.getString("extra_inviter")
    }
    /**
     * `getInt` already yields 0 for a missing key, and the elvis operator also gives 0 when there
     * are no arguments at all.
     */
    private val groupRefer by lazy {
        arguments?.getInt("extra_refer")
                ?: 0
    }

    private val viewModelFactory by lazy {
        Injection.provideViewModelFactory(requireContext())
    }

    /**
     * Scoped to the activity rather than the fragment, so `currentSid()` gives the group id that
     * the hosting screen holds.
     */
    private val sessionMsgViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(SessionMsgViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_watch_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatActionLayout.visibility = View.GONE
        actionJoin.setOnClickListener {
            // The tag is true only while the real-identity option is selected. Even then, a
            // missing real nickname falls back to the naming dialog.
            if (mask.tag is Boolean && mask.tag as Boolean) {
                val realName = AppConfig.currentUser()?.real?.nickname
                if (realName != null) {
                    joinGroup(realName, true)
                } else {
                    showInputNameDialog()
                }
            } else {
                showInputNameDialog()
            }
        }
        mask.setOnClickListener { onMaskClick() }
        bindTopName()
        val userInfoStorage = AppConfig.currentUser()
        // Without a real identity the toggle stays hidden and its tag stays unset, so the join
        // button always goes through the naming dialog.
        if (userInfoStorage?.real == null) {
            // 无真名 隐藏身份选择
            layMask.visibility = View.GONE
        } else {
            layMask.visibility = View.VISIBLE
            mask.text = "切换为分身"
            mask.tag = true
        }
    }


    private fun bindTopName() {
        val session = this.session
        val gson = Injection.provideGson()
        // The member count comes from the session's JSON extra. If that extra is absent or parses
        // to null, the title is left untouched.
        val sessionExtra = gson.fromJson(session?.extra, GroupWithMembers::class.java) ?: return
        mTvTopName?.apply {
            // For example, a title "Reading" with a member count of 12 renders as "Reading(12)".
            text = "${session?.getTitle()}(${sessionExtra.group.memberCount})"
        }
    }


    override fun updateBackground() {
        // A gray theme background is used only when no background image URL is set. Otherwise
        // color 0 (fully transparent) lets the image show through.
        if (session?.background?.url.isNullOrEmpty()) {
            containerView.setBackgroundColor(requireActivity().resolveAttributeData(R.attr.globalGrayBackgroundColor))
        } else {
            containerView.setBackgroundColor(0)
        }
    }

    private fun showInputNameDialog() {
        val f = NamingFragment().apply {
            setTitle("为此刻的自己取一个名字，每次加入群聊都可以换新名字")
            // A typed name always joins with `isReal` at its default of false.
            setOnNameListener { _, name ->
                joinGroup(name)
            }
        }
        f.show(fragmentManager!!, "naming")
    }


    private fun joinGroup(nickName: String, isReal: Boolean = false) {
        val groupId = sessionMsgViewModel.currentSid()

        // `ResponseMapper` runs on the IO thread before results move to the main thread, so its
        // errors reach `onError` as the exceptions matched there.
        Injection.provideAPIService().joinGroup(groupId, nickName, groupRefer, inviter, isReal)
                .subscribeOnIO()
                .map(ResponseMapper())
                .observeOnMain()
                .subscribe(JoinObserver(groupId, this).apply {
                    // Ties the observer to this fragment's lifecycle through `LifecycleUtils`.
                    LifecycleUtils.bindLifecycle(this, this@WatchGroupFragment)
                })
    }

    private fun showGroupFullDialog() {
        QuestionDialog.Builder(requireContext()).withMessage("啊呃，群聊人数已满……\n不开心的话，自己创建一个同主题的群吧")
                .withPositiveButton("知道了")
                .withNegativeButton("不甘心") { _, _ ->
                    IMHelperActivity.open(requireContext(), SystemPlugin.config().group?.groupIsFullDiaryId
                            ?: "")
                }
                .show()
    }

    /**
     * Holds the fragment so that both success and error handling can show UI on it.
     */
    private class JoinObserver(private val groupId: String, private val f: WatchGroupFragment) : DefaultObserver<Group>() {
        override fun onNext(t: Group) {
            // The joined group is turned into a session record and saved before the chat opens, so
            // the chat screen can find it.
            val st = SessionRecordConverter.fromGroup(t)
            SessionManager.saveSession(st)
            ChatNavigator.onGroupJoined(groupId)
            ChatNavigator.openChat(f.requireContext(), st)
        }


        override fun onError(e: Throwable) {
            // The base handling runs first; a few exception types then get extra UI, and any other
            // error gets nothing more here.
            super.onError(e)
            when (e) {
                is NickNameException -> {
                    //没起名字
                    f.showInputNameDialog()
                }
                is GroupIsGoneException -> {
                }
                is GroupIsFullException -> {
                    f.showGroupFullDialog()
                }
                else -> { //ignore
                }
            }
        }
    }

    @Subscribe
    fun subscribeRule(event: RoomStatEvent) {
        event.stat.rule?.let {
            // An empty rule leaves the view's visibility unchanged but still replaces its text.
            if (it.isNotEmpty()) {
                ruleView.visibility = View.VISIBLE
            }
            ruleContent.setText(it)
        }
    }

    @OnClick(R.id.mask)
    fun onMaskClick() {
        // Flips the identity choice. The tag holds the state that the join button reads, and the
        // text shows the option a further tap would switch to.
        if (mask.tag == true) {
            mask.text = "切换为真身"
            mask.tag = false
        } else {
            mask.text = "切换为分身"
            mask.tag = true
        }
    }

    override fun onDestroyView() {
        // Clears the join listener when the view goes away.
        actionJoin.setOnClickListener(null)
        super.onDestroyView()
    }
}
