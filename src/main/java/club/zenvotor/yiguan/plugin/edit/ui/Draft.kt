package club.zenvotor.yiguan.plugin.edit.ui

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.EmbeddedGroup
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag

/**
 * The diary being written or edited, field for field as ModifyDraftResultAction sets it; kept on
 * disk by DraftStorage (Gson). imgItems are the pictures on screen, photos those the diary had.
 */
data class Draft(
        val isEdit: Boolean? = null,
        val mood: Mood? = null,
        val tag: Tag? = null,
        val diaryId: String? = null,
        val text: String? = null,
        val imgItems: List<Photo>? = null,
        val photos: List<Photo>? = null,
        val voteModel: VoteModel? = null,
        val interactiveKey: Int? = null,
        val createTime: Long? = null,
        val group: EmbeddedGroup? = null,
        val album: Album? = null,
        val isReal: Boolean? = null,
        val nickname: String? = null,
        val audios: List<Audio>? = null
) {
    fun mid() = mood?.id

    fun originPhotos() = imgItems

    fun audios() = audios

    fun interactiveState() = interactiveKey
}

/** Who may see a diary and whether it takes comments; key is the server's interact value. */
enum class InteractiveState(val key: Int) {
    Private(0), CommentDisable(1), CommentOpened(2)
}

data class Vote(var option: String = "")

class VoteModel {
    var votes: List<Vote> = emptyList()
}
