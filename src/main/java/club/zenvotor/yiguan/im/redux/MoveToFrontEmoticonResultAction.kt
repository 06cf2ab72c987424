/*
 * Rekotlin action holding a list of Photo emoticons, with value equality.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class MoveToFrontEmoticonResultAction(val emoticons: List<Photo>) : Action
