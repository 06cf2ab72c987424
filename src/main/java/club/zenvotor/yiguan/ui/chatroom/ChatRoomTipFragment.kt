/*
 * Shows a pre-creation screen for a chat room built from a template, offering text and voice entry
 * points plus an optional mask toggle. The category id and template come lazily from the
 * navigation arguments. onViewCreated calls updateContent, which fills the title and the tip list
 * from the system config, picks which action buttons to show from the template's category codes,
 * and sets up the mask row. The mask choice lives in mask.tag as a Boolean and is passed as the
 * last argument to ChatNavigator.createChatRoom. Text rooms are created directly, while voice
 * rooms go through a microphone permission request first.
 */
package club.zenvotor.yiguan.ui.chatroom

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.PermissionChecker
import androidx.navigation.fragment.findNavController

import butterknife.OnClick

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.model.ChatRoomTemplate
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.plugin.diarydetail.ui.DiaryDetailRouter
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.QuestionDialog
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.findNavController

import kotlinx.android.synthetic.main.fragment_chat_room_tip.*
import kotlinx.android.synthetic.main.item_chat_room_tip.view.*

class ChatRoomTipFragment : GBaseFragment() {
    // Both values are parsed from the arguments on first read, and requireArguments throws if no
    // bundle was set. They are only read from view callbacks and click handlers, after the
    // fragment has its arguments.
    private val categoryIdLazy by lazy { ChatRoomTipFragmentArgs.fromBundle(requireArguments()).categoryId }
    private val roomTemplateLazy by lazy { ChatRoomTipFragmentArgs.fromBundle(requireArguments()).roomTemplate }

    private fun getCategoryId(): String {
        return categoryIdLazy
    }

    private fun getRoomTemplate(): ChatRoomTemplate {
        return roomTemplateLazy
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_chat_room_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateContent()
    }

    @OnClick(R.id.rule)
    fun onRuleClick() {
        DiaryDetailRouter.navigateToHostRule(findNavController())
    }

    @OnClick(R.id.actionText)
    fun onTextClick() {
        // The fourth argument, 0, is the same code that makes actionText visible in updateContent.
        // When the tag is unset or is not a Boolean, the mask flag falls back to false.
        ChatNavigator.createChatRoom(
            requireContext(), getRoomTemplate().id, getCategoryId(),
            0, 1, mask.tag as? Boolean ?: false
        )
    }

    @OnClick(R.id.actionVoice)
    fun onVoiceClick() {
        // Without RECORD_AUDIO, a dialog is shown first, and only its positive button continues.
        // enterAudioRoom then still routes through AudioChannelManager's permission request, so
        // both branches end up at the same permission-gated creation.
        if (PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
            != PermissionChecker.PERMISSION_GRANTED) {
            QuestionDialog.Builder(requireContext())
                    .withMessage("")
                    .withPositiveButton("\u6253\u5f00\u9ea6\u514b\u98ce\u6743\u9650") { _, _ ->
                        enterAudioRoom()
                    }
                    .withNegativeButton("")
                    .show()
        } else {
            enterAudioRoom()
        }
    }

    @OnClick(R.id.mask)
    fun onMaskClick() {
        // Comparing with == true treats a null tag as false, so the first click on an untouched
        // mask sets the tag to true.
        if (mask.tag == true) {
            mask.text = ""
            mask.tag = false
        } else {
            mask.text=""
            mask.tag=true
        }
    }

    private fun updateContent() {
        topTitle.title = getRoomTemplate().name
        // The tip list can be null at either the chatRoom level or the list level. Either case, or
        // an empty list, shows the empty placeholder instead of tips.
        val chatRoom = SystemPlugin.config().chatRoom?.chatRoomCreateTips
        if (chatRoom == null || chatRoom.isNullOrEmpty()) {
            empty.visibility = View.VISIBLE
        } else {
            SystemPlugin.config().chatRoom?.chatRoomCreateTips?.let { addTips(it) }
            empty.visibility = View.GONE
        }

        // Category codes: 0 enables the text action and 1 enables the voice action. With a null
        // category, both buttons keep their layout defaults. When exactly one code is present,
        // both description texts are cleared.
        getRoomTemplate().category?.let {
            actionText.visibility = if (it.contains(0)) View.VISIBLE else View.GONE
            actionVoice.visibility = if (it.contains(1)) View.VISIBLE else View.GONE
            if (it.size == 1) {
                textContent.text = ""
                voiceContent.text = ""
            }
        }
        // The mask row appears only when the current user has a non-null real value, and it then
        // starts with tag true. So leaving it untouched creates the room with the mask flag set.
        val user = AppConfig.currentUser()
        //是否未实名
        if (user?.real==null) {
            layMask.visibility = View.GONE
        } else {
            layMask.visibility = View.VISIBLE
            mask.text=""
            mask.tag=true
        }
    }

    private fun enterAudioRoom() {
        // Room creation runs inside the callback handed to requestRecordPermission. The fourth
        // argument, 1, matches the voice category code.
        AudioChannelManager.requestRecordPermission(this) {
            ChatNavigator.createChatRoom(
                requireContext(), getRoomTemplate().id, getCategoryId(),
                1, 1, mask.tag as? Boolean ?: false
            )
        }
    }

    private fun addTips(list: List<String>) {
        // Existing children are cleared so that calling this again does not duplicate rows.
        desc.removeAllViews()
        // Blank entries are dropped; for example, ["a", " ", "b"] yields two tip rows.
        list.filter { item -> item.isNotBlank() }.forEach {
            desc.addView(createTipView(it))
        }

        // A final row is always appended after the tips, styled bold and blue. It opens the same
        // host-rule page as onRuleClick, navigating through the view-based findNavController
        // extension.
        desc.addView(LayoutInflater.from(requireContext()).inflate(R.layout.item_chat_room_tip, null)
                .apply {
                    text.apply {
                        text = "\u67e5\u770b\u4e3b\u6301\u4eba\u89c4\u5219"
                        paint.isFakeBoldText = true
                        setTextColor(DisplayUtils.getColor(R.color.blue))
                        setOnClickListener {
                            DiaryDetailRouter.navigateToHostRule(this.findNavController())
                        }
                    }
                })
    }

    private fun createTipView(tip: String): View {
        // Inflating with a null parent ignores the XML root's layout params, so desc.addView
        // supplies default ones.
        return LayoutInflater.from(requireContext()).inflate(R.layout.item_chat_room_tip, null).also {
            it.text.text = tip
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
