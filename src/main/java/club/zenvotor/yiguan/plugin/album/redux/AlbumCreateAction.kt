/*
 * Rekotlin action carrying a title, a Photo and a nullable album tag id.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class AlbumCreateAction(
    val title: String,
    val photo: Photo,
    val albumTagId: String?
) : Action
