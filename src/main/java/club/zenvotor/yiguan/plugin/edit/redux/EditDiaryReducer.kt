/*
 * Folds edit-store actions into EditDiaryState; each branch returns a new copy of the state or its
 * draft and leaves the old one as it was.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import org.rekotlin.Action

/** Each draft change sets what the action carries; null fields of ModifyDraftResultAction keep the draft's. */
fun reducer(action: Action, state: EditDiaryState?): EditDiaryState {
    // The store passes null on its first call, so the reducer starts from an empty EditDiaryState.
    val s = state ?: EditDiaryState()
    val d = s.draft
    // ModifyDraftResultAction can set fields but never null them because of the ?: fallbacks. An
    // action carrying only text "hi" changes the text and keeps everything else. Clearing tag,
    // vote, group, album or audio therefore needs the matching Clear action below.
    // ClearDraftResultAction resets the whole state, not just the draft.
    return when (action) {
        is ModifyDraftResultAction -> s.copy(draft = d.copy(
                isEdit = action.isEdit ?: d.isEdit,
                mood = action.mood ?: d.mood,
                tag = action.tag ?: d.tag,
                diaryId = action.diaryId ?: d.diaryId,
                text = action.text ?: d.text,
                imgItems = action.imgItems ?: d.imgItems,
                photos = action.photos ?: d.photos,
                voteModel = action.voteModel ?: d.voteModel,
                interactiveKey = action.interactiveKey ?: d.interactiveKey,
                createTime = action.createTime ?: d.createTime,
                group = action.group ?: d.group,
                album = action.album ?: d.album,
                isReal = action.isReal ?: d.isReal,
                nickname = action.nickname ?: d.nickname,
                audios = action.audios ?: d.audios))
        is RestoreDraftResultAction -> s.copy(draft = action.draft)
        is ClearDraftResultAction -> EditDiaryState()
        is ClearTagAction -> s.copy(draft = d.copy(tag = null))
        is ClearVoteAction -> s.copy(draft = d.copy(voteModel = null))
        is ClearGroupAction -> s.copy(draft = d.copy(group = null))
        is ClearAlbumAction -> s.copy(draft = d.copy(album = null))
        is ClearAudioAction -> s.copy(draft = d.copy(audios = null))
        else -> s
    }
}
