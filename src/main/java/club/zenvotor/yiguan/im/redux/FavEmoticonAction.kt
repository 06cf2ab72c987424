/*
 * Rekotlin action carrying a list of Photo objects, matched by type when dispatched.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class FavEmoticonAction(
    val emoticons: List<Photo>
) : Action
