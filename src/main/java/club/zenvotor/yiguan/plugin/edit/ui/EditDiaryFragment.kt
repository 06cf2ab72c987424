/*
 * Reuses the add-diary screen to edit an existing diary. It loads the diary into EditDiaryStore
 * using the id from the fragment arguments. It then locks what cannot change here: the text input,
 * menu, mood, vote and tag. Pressing the finish menu builds a SaveDiaryAction from the current
 * draft in draftViewModel. Progress comes back as broadcasts that editReceiver turns into enabling
 * or disabling the form. interactiveState and isRealCache are taken from the draft the first time
 * they are read, so later checks compare against the loaded diary rather than the user's edits.
 */
package club.zenvotor.yiguan.plugin.edit.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.im.utils.RxUtils
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.LoadDiaryAction
import club.zenvotor.yiguan.plugin.edit.redux.SaveDiaryAction
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper
import club.zenvotor.yiguan.ui.widgets.question.NamingFragment
import club.zenvotor.yiguan.utils.SpannableBuilder
import club.zenvotor.yiguan.utils.resolveAttributeData
import kotlinx.android.synthetic.main.fragment_add_diary.*

class EditDiaryFragment : AddDiaryFragment() {

    // Only handles the three actions registered in registerReceivers; the form stays locked with
    // the progress running from the start broadcast until a success or failure broadcast arrives.
    private val editReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "edit_dairy" -> {
                    setSubmitEnabled(false)
                    setEditable(false)
                    loadingProgress.start()
                }
                "edit_diary_success",
                "edit_diary_fail" -> {
                    setSubmitEnabled(true)
                    setEditable(true)
                    loadingProgress.stop()
                    // Only success leaves the screen; on failure the edits stay in place and the
                    // user can submit again.
                    if (intent?.action == "edit_diary_success") {
                        ToastUtils.show("日记已修改")
                        activity?.let { RxUtils.hideSoftInput(it) }
                        // The save has gone through, so draft saving is switched off and the draft
                        // cleared before close.
                        setShouldSaveDraft(false)
                        draftViewModel().clearDraft()
                        close()
                    }
                }
            }
        }
    }

    // Cached on the first isPublic call; if the draft had no value yet it stays null and is read
    // again next time.
    private var interactiveState: Int? = null

    // Snapshot of the loaded draft's isReal, taken on the first setReal call; publishDiary
    // compares the current value against it to fill realChanged.
    private var isRealCache: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vote.setVisibility(View.GONE)
        voteView.setOnClickListener { onVoteViewClick(it) }
        layMood.setVisibility(View.GONE)
    }

    // Swallows clicks on the vote view
    private fun onVoteViewClick(view: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        layMenu.setVisibility(View.GONE)
        input.setEnabled(false)
        input.setTextColor(requireContext().resolveAttributeData(R.attr.globalLightCD3D3D3))
        audioView.setDisabled()
    }

    // A missing state counts as public; only the Private key makes this false, e.g. null gives
    // true and Private gives false.
    override fun isPublic(): Boolean {
        if (interactiveState == null) {
            interactiveState = draftViewModel().draft.value?.interactiveState()
        }

        return interactiveState == null || interactiveState != InteractiveState.Private.key
    }

    override fun loadDiary() {
        val args = EditDiaryFragmentArgs.fromBundle(requireArguments())
        EditDiaryStore.dispatch(LoadDiaryAction(args.did))
    }

    override fun isEditMode(): Boolean { return true }

    override fun showPhotos(list: List<Photo>?) {
        layPic.setPhotos(list, 0)
    }

    override fun setMood(mood: Mood?) {
        layMenu.setVisibility(View.GONE)
    }

    // The real toggle is hidden only when the loaded diary was already real; otherwise it stays
    // visible and can be changed.
    override fun setReal(b: Boolean?) {
        if (isRealCache == null) {
            isRealCache = draftViewModel().draft.value?.isReal
            if (isRealCache == true) {
                layReal.setVisibility(View.GONE)
            }
        }

        super.setReal(b)
    }

    override fun setVote(vote: VoteModel?) {
        voteView.bind(vote,false)
    }

    // The tag cannot be changed while editing; its name is shown in the disabled colour resolved
    // from the theme attribute.
    override fun setTag(tag: Tag?) {
        super.setTag(tag)
        topTag.setEnabled(false)

        if (tag != null) {
            topTag.setText(
                SpannableBuilder()
                    .appendSpan(tag.name, colorSpan(tag.name, requireContext().resolveAttributeData(R.attr.globalLightCD3D3D3))))
        }
    }

    override fun initView() {
        super.initView()

        // The finish menu is the only path here that starts a save.
        topTitle.setMenus("完成")
        topTitle.setOnMenuClickListener("完成") { onFinishClick(it) }
    }

    private fun onFinishClick(view: View) {
        publishDiary()
    }

    override fun registerReceivers() {
        BroadcastHelper.register(requireContext(),
            editReceiver
            , "edit_dairy"
            , "edit_diary_fail"
            , "edit_diary_success")
    }

    override fun unregisterReceivers() {
        BroadcastHelper.unregister(requireContext(),editReceiver)
    }

    // name is null on a direct call and set only when the naming dialog calls back.
    private fun publishDiary(name: String? = null) {
        activity?.let { RxUtils.hideSoftInput(it) }

        val draft = draftViewModel().draft.value ?: return

        // Example: a diary that is not real, with an empty nickname, no name passed and a
        // non-private state, opens the dialog; the dialog calls back with a non-null name, so the
        // second pass goes through.
        if (draft.isReal != true && (draft.nickname.isNullOrEmpty()) && name == null && draft.interactiveState() != InteractiveState.Private.key) {
            showNamingDialog()
            return
        }

        // Missing draft fields fall back to empty strings or lists, false, or the CommentOpened
        // key, so the action never gets nulls.
        val did = draft.diaryId ?: ""
        val content = input.text.toString()
        val originPhotos = draft.originPhotos() ?: emptyList()
        val photos = draft.photos ?: emptyList()
        val isReal = draft.isReal ?: false
        val interactiveState = draft.interactiveState() ?: InteractiveState.CommentOpened.key
        val aid = draft.album?.id ?: ""
        val gid = draft.group?.id ?: ""
        val nick = name ?: draft.nickname ?: ""
        val audios = draft.audios() ?: emptyList()
        // Example: isRealCache false and draft.isReal now true gives true; if both are null it
        // gives false.
        val realChanged = isRealCache != draft.isReal

        EditDiaryStore.dispatch(SaveDiaryAction(
            did, content, originPhotos, photos, isReal, interactiveState, aid, gid, nick, audios, realChanged))
    }

    //取名字
    private fun showNamingDialog() {
        val dialog = NamingFragment()
        dialog.setTitle("为此刻的自己取一个名字，每次分身都可以取新名字")
        dialog.setOnNameListener { _, name -> publishDiary(name) }
        dialog.showDialog(childFragmentManager)
    }

    companion object
}
