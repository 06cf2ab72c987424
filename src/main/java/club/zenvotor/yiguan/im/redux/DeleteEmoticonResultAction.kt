/*
 * Rekotlin action holding a list of Photo objects, told apart from similar actions by its class.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class DeleteEmoticonResultAction(
    val emoticons: List<Photo>
) : Action
