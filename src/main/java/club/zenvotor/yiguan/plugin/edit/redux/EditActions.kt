package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

/** Publish a new diary; vote is the options as JSON, group a group id, privacy an InteractiveState key. */
data class AddDiaryAction(
        val isReal: Boolean,
        val mid: String?,
        val tid: String?,
        val text: String,
        val newPhotos: List<Photo>,
        val newAudios: List<Audio>,
        val group: String? = null,
        val vote: String? = null,
        val albumId: String? = null,
        val privacy: Int? = null,
        val nickname: String? = null
) : Action

/** Save the edit of diary [diaryId]: newPhotos as on screen, photos as the diary had them. */
data class SaveDiaryAction(
        val diaryId: String,
        val text: String,
        val newPhotos: List<Photo>,
        val photos: List<Photo>,
        val isReal: Boolean,
        val privacy: Int,
        val albumId: String,
        val groupId: String,
        val nickname: String,
        val newAudios: List<Audio>,
        val refreshSelf: Boolean
) : Action

data class ViewDiaryAction(val diaryId: String) : Action

/** Load diary [did] into the draft to edit it. */
data class LoadDiaryAction(val did: String) : Action

/** Fill a new draft's mood and tag (a tag brings its mood). */
data class LoadMoodAndTagAction(val mid: String?, val tid: String?) : Action

/** Bring back the draft saved on disk. */
class RestoreDraftAction : Action

/** At the app's start the draft left on disk is brought back. */
typealias InitEditAction = RestoreDraftAction

class ClearDraftAction : Action

class ClearDraftResultAction : Action

class ClearTagAction : Action

class ClearVoteAction : Action

class ClearGroupAction : Action

class ClearAlbumAction : Action

class ClearAudioAction : Action

/** How sharing a new diary ended: 3 shared, 4 too frequently. */
data class ShareResultAction(val result: Int) : Action
