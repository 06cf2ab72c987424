/*
 * Holds an album edit draft in LiveData: resetDraft or initialByEdit seeds it, setTag and setPhoto
 * replace it with changed copies, and the getters read the current draft.
 */
package club.zenvotor.yiguan.plugin.album.ui.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.AlbumTag
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.plugin.album.ui.Draft

class EditAlbumViewModel : ViewModel() {

    private val draft = MutableLiveData<Draft>()
    /**
     * Tag categories mirrored from AlbumStore while observed.
     */
    val tags = AlbumTagListLiveData()

    fun observeDraft(owner:LifecycleOwner,observer:Observer<Draft>) = draft.observe(owner,observer)

    /**
     * Setting value directly requires the main thread.
     */
    fun resetDraft(){ draft.value = Draft() }

    /**
     * The album's cover key becomes the draft's photo; uploadEditPhotos keeps a photo that has a key.
     */
    fun initialByEdit(album:Album){  draft.value = Draft(true,album.id,album.albumTag,Photo(key = album.photo)) }

    /**
     * Does nothing until a draft has been seeded, since there is nothing to copy.
     */
    fun setTag(tag:AlbumTag?) { draft.value?.let{ draft.value = it.copy(albumTag = tag) } }

    fun setPhoto(photo: Photo?) { draft.value?.let{ draft.value = it.copy(photo = photo) } }

    fun getAlbumId() : String? = draft.value?.albumId

    fun getAlbumTagId() : String? = draft.value?.albumTag?.id

    fun getAlbumPhoto() : Photo? = draft.value?.photo

}
