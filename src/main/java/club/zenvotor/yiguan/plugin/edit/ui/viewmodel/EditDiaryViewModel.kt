/*
 * Screen-facing entry point for editing a diary draft. Each setter forwards to EditDiaryActions
 * together with lastInputText, which the UI must keep current so that text is not lost. Several
 * setters treat a null argument as "clear that field". The resulting draft flows back through the
 * draft LiveData, while two flags record whether the user has touched the mood or the interactive
 * state.
 */
package club.zenvotor.yiguan.plugin.edit.ui.viewmodel

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.edit.ui.InteractiveState
import club.zenvotor.yiguan.plugin.edit.ui.VoteModel

class EditDiaryViewModel : ViewModel(){

    /**
     * 最后一次编辑的文本
     */
    var lastInputText: Editable? = null

    /**
     * Becomes true on the first mood choice and is never reset here.
     */
    val isMoodChanged = MutableLiveData<Boolean>()

    /**
     * Becomes true on the first interactive-state choice, mirroring isMoodChanged.
     */
    val isInteractiveStateChanged = MutableLiveData<Boolean>()

    fun setText() {
        EditDiaryActions.setText(lastInputText)
    }

    /**
     * Observing this LiveData is what subscribes to the store. Its value stays null until a draft
     * has been posted.
     */
    val draft  = DraftLiveData()


    fun setTag(tag:Tag?){
        if(tag !=null){
            EditDiaryActions.setTag(tag = tag,lastInputText)
        }else
            EditDiaryActions.clearTag(lastInputText)
    }


    fun setMood(mood: Mood){
        // The guard stops every later mood pick from re-notifying observers, since setting a value
        // notifies them even when it is unchanged.
        if(isMoodChanged.value != true )
        isMoodChanged.value = true
        EditDiaryActions.setMood(mood,lastInputText)
    }

    fun setVote(model: VoteModel?) {
        if(model !=null){
            EditDiaryActions.setVote(voteModel = model,lastInputText)
        }else{
            EditDiaryActions.clearVote(lastInputText)
        }
    }

    fun addPhoto(newList :List<Photo>){
        // Reads the draft currently held by the LiveData. If nothing has been posted yet it is
        // null and no photos are added.
        EditDiaryActions.addPhoto(draft = draft.value, newList = newList,lastInputText)
    }

    fun setPhoto(photoList:List<Photo>){
        EditDiaryActions.setPhotos(photoList , lastInputText)
    }

    fun setInteractState(state: InteractiveState){
        if (isInteractiveStateChanged.value != true)
            isInteractiveStateChanged.value = true
        EditDiaryActions.setInteractState(state,lastInputText)
    }

    fun setGroup(group: Group?) {
        if(group !=null){
            EditDiaryActions.setGroup(group,lastInputText)
        }else{
            EditDiaryActions.clearGroup()
        }
    }

    fun setAlbum(album: Album?) {
        if(album !=null){
            EditDiaryActions.setAlbum(album,lastInputText)
        }else{
            EditDiaryActions.clearAlbum()
        }
    }

    fun setReal(isReal: Boolean) {
        EditDiaryActions.setReal(isReal,lastInputText)
    }

    fun setAudio(audios: List<Audio?>?) {
        if(audios !=null){
            EditDiaryActions.setAudio(audios , lastInputText)
        }else{
            EditDiaryActions.clearAudio()
        }
    }

    fun clearDraft(){
        EditDiaryActions.clear()
    }



}
