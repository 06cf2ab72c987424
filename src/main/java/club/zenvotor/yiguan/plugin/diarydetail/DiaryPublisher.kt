package club.zenvotor.yiguan.plugin.diarydetail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.AddDiaryAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearDraftAction
import club.zenvotor.yiguan.plugin.edit.redux.SaveDiaryAction
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.stable.BroadcastHelper

/**
 * The share step's publishing: a new diary (no id yet) is added from the draft with the chosen
 * name and album; a diary that has an id is saved with them. Either way the add or edit request's
 * broadcasts reach the share screen as share_dairy / share_diary_success / _fail / _too_frequently.
 */
object DiaryPublisher {

    fun publish(nickname: String, gender: Int, diaryId: String, mid: String, tid: String, isCommentOpen: String,
                album: Album?, diary: Diary) {
        val draft = EditDiaryStore.state.draft
        val isNew = diaryId.isEmpty()
        relay(if (isNew) "add" else "edit", clearDraft = isNew)
        val privacy = when {
            !diary.isPublish -> InteractiveState.Private.key
            isCommentOpen == "true" -> InteractiveState.CommentOpened.key
            else -> InteractiveState.CommentDisable.key
        }
        if (isNew) {
            val vote = draft.voteModel?.let { model -> Injection.provideGson().toJson(model.votes.map { it.option }) }
            EditDiaryStore.dispatch(AddDiaryAction(draft.isReal ?: false, mid.ifEmpty { null }, tid.ifEmpty { null },
                diary.text.orEmpty(), diary.photos.orEmpty(), listOfNotNull(diary.audio), diary.group?.id, vote,
                album?.id, privacy, nickname))
        } else {
            EditDiaryStore.dispatch(SaveDiaryAction(diaryId, diary.text.orEmpty(), diary.photos.orEmpty(), diary.photos.orEmpty(),
                diary.user?.isReal ?: false, privacy, album?.id.orEmpty(), diary.group?.id.orEmpty(), nickname,
                listOfNotNull(diary.audio), true))
        }
    }

    /** Hands the [kind] request's broadcasts on under the share names until it succeeds or fails. */
    private fun relay(kind: String, clearDraft: Boolean) {
        val names = mapOf("${kind}_dairy" to "share_dairy", "${kind}_diary_success" to "share_diary_success",
            "${kind}_diary_fail" to "share_diary_fail", "${kind}_diary_too_frequently" to "share_diary_too_frequently")
        val context = AppConfig.getAppContext()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, intent: Intent?) {
                val action = intent?.action ?: return
                val done = action.endsWith("_success") || action.endsWith("_fail")
                if (done) BroadcastHelper.unregister(context, this)
                if (clearDraft && action.endsWith("_success")) EditDiaryStore.dispatch(ClearDraftAction())
                BroadcastHelper.sendBroadcast(Intent(intent).setAction(names[action]))
            }
        }
        BroadcastHelper.register(context, receiver, *names.keys.toTypedArray())
    }
}
