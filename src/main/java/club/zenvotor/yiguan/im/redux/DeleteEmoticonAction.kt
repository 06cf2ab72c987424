/*
 * Rekotlin action carrying a list of Photo objects; whatever handles it matches on this class.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class DeleteEmoticonAction(
    val emoticons: List<Photo>
) : Action
