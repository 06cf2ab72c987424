/*
 * Action with an album category id and a score, both plain strings.
 */
package club.zenvotor.yiguan.plugin.album.redux

import org.rekotlin.Action

data class MoreAlbumCategoryDiaryAction(val albumCategoryId: String, val score: String) : Action
