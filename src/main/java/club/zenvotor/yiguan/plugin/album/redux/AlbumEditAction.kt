/*
 * Rekotlin action carrying an album's id, title, cover Photo and tag id. Unlike AlbumCreateAction,
 * its tag id is non-null.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class AlbumEditAction(
    /** 相册Id */
    val id: String,
    /** 相册标题 */
    val title: String,
    /** 相册封面 */
    val photo: Photo,
    /** 标签 */
    val albumTagId: String
) : Action
