package club.zenvotor.yiguan.plugin.group.redux

import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.SessionRecord
import org.rekotlin.Action

// The group store's actions, shaped from their dispatchers and the middleware that reads them.

/** Create a group [from] a chat; [targetUid] is invited into it once made. */
data class CreateGroupAction(val name: String, val nickname: String, val from: Int,
                             val sessionRecord: SessionRecord, val targetUid: String) : Action

data class GroupCreatedAction(val group: Group) : Action

/** Next page of the groups of [from], below [score]. */
data class LoadGroupListByScoreAction(val from: Int, val score: String) : Action

data class GroupListLoadedAction(val items: List<Group>) : Action

data class GroupListByScoreLoadedAction(val items: List<Group>) : Action

/** Asks for the diaries of the groups (the index's group tab). */
class GroupDiaryRequestAction : Action

data class LeaveGroupAction(val groupId: String) : Action

/** Takes [targetUserId] out of the group [groupId]. */
data class JoinGroupAction(val groupId: String, val targetUserId: String) : Action

/** Keeps [targetUserId] from joining [groupId] again. */
data class BlockMemberAction(val groupId: String, val targetUserId: String) : Action

data class ReportGroupAction(val id: String, val reason: String) : Action

data class DeleteGroupAction(val id: String) : Action

data class CheckInAction(val id: String, val text: String) : Action

/** The group's settings as edited; a [background] with an empty displayUrl clears it. */
data class GroupUpdateAction(val id: String, val needVerify: Boolean?, val isPublic: Boolean?, val rule: String?,
                             val name: String?, val nickname: String?, val muteAll: Boolean?,
                             val onlyMemberChat: Boolean?, val background: Photo?, val avatar: Photo?,
                             val checkIn: Boolean?) : Action
