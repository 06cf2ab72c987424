/*
 * Action whose only payload is a list of album tag categories.
 */
package club.zenvotor.yiguan.plugin.album.redux

import club.zenvotor.yiguan.data.net.model.AlbumTagCategory
import org.rekotlin.Action

data class AlbumTagsResultAction(val tagList: List<AlbumTagCategory>) : Action
