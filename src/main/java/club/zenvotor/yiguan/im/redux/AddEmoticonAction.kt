/*
 * Immutable rekotlin action that carries a list of local Photo objects as its payload.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class AddEmoticonAction(val localPhotos: List<Photo>) : Action
