/*
 * Turns edit-screen intents into redux actions dispatched to EditDiaryStore. Most setters send a
 * single ModifyDraftResultAction that carries the changed field together with the current editor
 * text, so the draft's text travels with every change. Clearing the tag or the vote first
 * dispatches the text and then the clear action. The group, album and audio clears and the full
 * clear dispatch without any text. The object holds no state; everything goes through the shared
 * store.
 */
package club.zenvotor.yiguan.plugin.edit.ui.viewmodel

import android.text.Editable
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.EmbeddedGroup
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.ClearAlbumAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearAudioAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearDraftAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearGroupAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearTagAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearVoteAction
import club.zenvotor.yiguan.plugin.edit.redux.ModifyDraftResultAction
import club.zenvotor.yiguan.plugin.edit.ui.Draft
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.edit.ui.VoteModel
import club.zenvotor.yiguan.utils.ListUtils
import org.rekotlin.Action

object EditDiaryActions {

    /**
     * A null editable becomes null text, not an empty string.
     */
    fun setText(editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
        text = editable?.toString()
        ))
    }

    fun setTag(tag: Tag,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                tag = tag,
                text = editable?.toString()
            ))
    }

    /**
     * Order matters: the text is dispatched before ClearTagAction, so the clear is the last action
     * the store sees.
     */
    fun clearTag(editable: Editable?) {
        setText(editable)
        dispatch(
            ClearTagAction()
        )
    }

    /**
     * Picking a mood always ends by clearing the tag. The store receives three actions: mood plus
     * text, then text again, then ClearTagAction.
     */
    fun setMood(mood: Mood,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                mood = mood,
                text = editable?.toString()
            ))
        clearTag(editable)
    }

    fun setVote(voteModel: VoteModel, editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                voteModel = voteModel,
                text = editable?.toString()
            ))
    }

    fun clearVote(editable: Editable?) {
        setText(editable)
        dispatch(
            ClearVoteAction()
        )
    }

    /**
     * Appends photos to the draft's current list. A null draft dispatches nothing, and a null
     * imgItems list is treated as empty before merging with newList.
     */
    fun addPhoto(draft:Draft?, newList: List<Photo>,editable: Editable?) {
        if(draft ==null) return
        val addPhotoList = ListUtils.merge(draft.imgItems ?: emptyList(), newList)
        dispatch(
            ModifyDraftResultAction(
            imgItems =addPhotoList,
                text = editable?.toString()
        ))
    }

    /**
     * Unlike addPhoto, this replaces the photo list with photoList as given.
     */
    fun setPhotos(photoList: List<Photo>,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                imgItems = photoList,
                text = editable?.toString()
            ))
    }

    /**
     * Only the state's key goes into the draft, not the InteractiveState itself.
     */
    fun setInteractState(state: InteractiveState,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
            interactiveKey = state.key,
                text = editable?.toString()
        ))
    }

    /**
     * Copies the Group into an EmbeddedGroup for the draft. Null messages become an empty list, so
     * the embedded group always has a list.
     */
    fun setGroup(group: Group,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                group = EmbeddedGroup(group.id,group.name,group.messages ?: emptyList(),group.lastMessage),
                text = editable?.toString()
            ))
    }

    /**
     * Sends no text, unlike clearTag and clearVote.
     */
    fun clearGroup() {
        dispatch(
            ClearGroupAction()
        )
    }

    fun setAlbum(album: Album,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                album = album,
                text = editable?.toString()
            ))
    }

    fun clearAlbum() {
        dispatch(
            ClearAlbumAction()
        )
    }

    fun setReal(isReal: Boolean, editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                isReal = isReal,
                text = editable?.toString()
            ))
    }

    /**
     * Null entries are dropped, so a list holding only nulls is stored as an empty list.
     */
    fun setAudio(audios: List<Audio?>,editable: Editable?) {
        dispatch(
            ModifyDraftResultAction(
                audios = audios.filterNotNull(),
                text = editable?.toString()
            ))
    }

    fun clearAudio() {
        dispatch(
            ClearAudioAction()
        )
    }

    /**
     * Clears the whole draft with one ClearDraftAction and sends no text.
     */
    fun clear() {
        dispatch(
            ClearDraftAction()
        )
    }

    /**
     * Every method in this object routes through here, so all changes reach the single
     * EditDiaryStore.
     */
    private fun dispatch(action: Action) = EditDiaryStore.dispatch(action)
}
