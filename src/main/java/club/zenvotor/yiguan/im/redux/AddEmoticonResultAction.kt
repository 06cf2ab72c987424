/*
 * Carries emoticons that reduce hands to insertAll with index 0 on IMState.emoticons.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.Photo
import org.rekotlin.Action

data class AddEmoticonResultAction(val emoticons: List<Photo>) :
    Action
