/*
 * Rekotlin action carrying a list of Photo emoticons in list order.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class MoveToFrontEmoticonAction(val emoticons: List<Photo>) : Action
