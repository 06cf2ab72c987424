/*
 * Shows one group's settings and sends each change as an action to GroupStore. The displayed state
 * comes from the group chat's session (type 1) in the Room DAO, whose extra JSON is parsed into
 * GroupWithMembers. Every edit works the same way: a tap records what is pending (editing or
 * pickingAvatar), then opens TextInputFragment or PhotoPicker. The answer arrives as a sticky
 * InputEvent or in onActivityResult and is turned into a GroupUpdateAction. The EventBus
 * subscription lasts from onStart to onStop.
 */
package club.zenvotor.yiguan.plugin.group.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.GroupWithMembers
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.UnmaskSelfCoroutine
import club.zenvotor.yiguan.im.services.DbSaver
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.plugin.group.GroupStore
import club.zenvotor.yiguan.plugin.group.redux.GroupUpdateAction
import club.zenvotor.yiguan.plugin.group.redux.LeaveGroupAction
import club.zenvotor.yiguan.ui.InputEvent
import club.zenvotor.yiguan.ui.fragments.TextInputFragment
import club.zenvotor.yiguan.ui.widgets.TitleView
import club.zenvotor.yiguan.utils.PhotoPicker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A group's info and settings, opened over its chat (BaseGroupFragment): rename it, one's nickname
 * in it, its rule (typed in TextInputFragment), its background and avatar (picked with PhotoPicker),
 * unmasking oneself, the invite code, a report, leaving it. Its rows are bound by
 * GroupInfoFragment_ViewBinding.
 */
class GroupInfoFragment : GBaseFragment() {

    /**
     * Read lazily from the arguments that newInstance fills, so it is only looked up once the
     * fragment is created.
     */
    private val groupId by lazy { requireArguments().getString("extra_sid").orEmpty() }

    /** The row whose text TextInputFragment is asking for: "name", "nickname" or "rule". */
    private var editing: String? = null
    /**
     * The group last parsed from the session. It is null until the session loads, or when the
     * extra is missing or is not valid JSON. It is passed as is to the report dialog.
     */
    private var group: Group? = null
    /** Whether the picture being picked is the avatar, else the background. */
    private var pickingAvatar = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_group_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleView>(R.id.topTitle).apply {
            title = getString(R.string.people_group_info)
            setBackClickListener { parentFragmentManager.popBackStack() }
        }
        // A group chat's session (type 1) keeps the group with its members as JSON in its extra.
        Injection.provideDatabase().getRoomMsgDao().loadSession(groupId, 1).observe(viewLifecycleOwner) { record ->
            group = record?.extra?.let { runCatching { Injection.provideGson().fromJson(it, GroupWithMembers::class.java) }.getOrNull() }?.group
            view.findViewById<TextView>(R.id.groupName).text = group?.name
            view.findViewById<TextView>(R.id.nickname).text = record?.self?.nickname
            // The unmask row is hidden only when self is known to be real; a missing record or
            // self leaves it visible.
            view.findViewById<View>(R.id.layUnmask).visibility = if (record?.self?.isReal == true) View.GONE else View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Because InputEvent is subscribed as sticky, an event posted while this fragment is
        // unregistered is still delivered here on the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * The row is stored before the input screen opens so the subscriber knows which field the text
     * belongs to. The input screen goes on the back stack as "tag_text_input", so back closes it.
     * The limits are 20 for the name, 10 for the nickname and 200 for the rule.
     */
    private fun input(row: String, title: Int, maxLength: Int) {
        editing = row
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, TextInputFragment.create(getString(title), "", maxLength, ""))
            .addToBackStack("tag_text_input")
            .commit()
    }

    fun onExpandClick() {
        // Toggles layMore between VISIBLE and GONE; with no view it does nothing.
        view?.findViewById<View>(R.id.layMore)?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }

    fun onLayGroupNameClick() = input("name", R.string.people_group_name, 20)

    fun onLayNicknameClick() = input("nickname", R.string.people_group_nickname, 10)

    fun onLayRuleClick() = input("rule", R.string.people_group_rule, 200)

    /** The text typed for the row being edited, sent as the group's new setting. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun subscribeRuleSet(event: InputEvent) {
        // Removing the sticky event keeps it from being delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent(event)
        // A text that arrives with no row requested is ignored, and clearing editing stops a
        // second event from applying the same row again.
        val row = editing ?: return
        editing = null
        // Only the slot for the edited row gets the text. For example, editing == "nickname" fills
        // the sixth argument and leaves the rule (fourth) and name (fifth) slots null.
        GroupStore.dispatch(GroupUpdateAction(groupId, null, null, if (row == "rule") event.text else null,
            if (row == "name") event.text else null, if (row == "nickname") event.text else null,
            null, null, null, null, null))
    }

    fun onBackgroundClick() = pick(false)

    /** Once the server unmasks one in the group, the session's self is real (and the row goes). */
    fun onLayUnmaskClick() {
        // The request runs on IO and its result on the main thread. On success the session's self
        // is marked unmasked through DbSaver. The session LiveData then fires again and hides the
        // row.
        Injection.provideAPIService().unmaskGroup(groupId)
            .subscribeOnIO()
            .compose(ResponseTransformer())
            .observeOnMain()
            .subscribe(object : DefaultObserver<ApiResponse<*>>() {
                override fun onNext(t: ApiResponse<*>) {
                    DbSaver.launchOnSaver(UnmaskSelfCoroutine(groupId, 1))
                }
            })
    }

    fun onAvatarClick() = pick(true)

    private fun pick(avatar: Boolean) {
        // Both pictures use request code 1, so this flag is the only record of which one the
        // result is for.
        pickingAvatar = avatar
        PhotoPicker.pick(this, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any null in the chain returns early, and only the first picked item is used.
        val photo = PhotoPicker.parseResult(requestCode, resultCode, data)?.firstOrNull()?.let(Photo::from) ?: return
        // The photo goes in the ninth argument for a background and the tenth for an avatar; the
        // other slot stays null.
        GroupStore.dispatch(GroupUpdateAction(groupId, null, null, null, null, null, null, null,
            photo.takeUnless { pickingAvatar }, photo.takeIf { pickingAvatar }, null))
    }

    fun onReportClick() {
        // Passes the current group, which can be null if the session has not loaded.
        ReportGroupQuestionFragment().apply { group = this@GroupInfoFragment.group }.show(parentFragmentManager, "report_group")
    }

    fun onQuitClick() {
        // The screen closes right after the dispatch, without waiting for the leave to finish.
        GroupStore.dispatch(LeaveGroupAction(groupId))
        parentFragmentManager.popBackStack()
    }

    fun onLayFriendClick() = InviteCodeDialog.Builder(requireContext()).withGroupId(groupId).show()

    companion object factory {
        // Stores the sid under "extra_sid", the key that groupId reads.
        fun newInstance(sid: String) = GroupInfoFragment().apply { arguments = Bundle().apply { putString("extra_sid", sid) } }
    }
}
