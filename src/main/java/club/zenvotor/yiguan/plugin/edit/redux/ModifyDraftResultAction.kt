/*
 * Defines a redux action that carries the result of modifying a post draft. It can be dispatched
 * through any rekotlin store.
 */
package club.zenvotor.yiguan.plugin.edit.redux

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.EmbeddedGroup
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.data.net.model.Tag
import club.zenvotor.yiguan.plugin.edit.ui.VoteModel
import org.rekotlin.Action

/**
 * Every property is nullable and defaults to null, so a dispatcher names only the fields it has.
 * imgItems and photos share the same element type.
 */
data class ModifyDraftResultAction(
        val isEdit: Boolean? = null /* 是否是编辑帖子 */,
        val mood: Mood? = null /* 心情 */,
        val tag: Tag? = null /* 标签 */,
        val diaryId: String? = null /* 帖子id */,
        val text: String? = null /* 文字 */,
        val imgItems: List<Photo>? = null,
        val photos: List<Photo>? = null /* 图片 */,
        val voteModel: VoteModel? = null /* 投票 */,
        val interactiveKey: Int? = null /* 权限 */,
        val createTime: Long? = null /* 创建日期 */,
        val group: EmbeddedGroup? = null /* 小组 */,
        val album: Album? = null /* 相册 */,
        val isReal: Boolean? = null,
        val nickname: String? = null,
        val audios: List<Audio>? = null
) : Action
