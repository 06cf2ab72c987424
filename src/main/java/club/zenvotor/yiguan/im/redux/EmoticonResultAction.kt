/*
 * Rekotlin action wrapping a list of Photo objects for dispatch to the store.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class EmoticonResultAction(
    val emoticons: List<Photo>
) : Action
