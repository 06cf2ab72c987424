/*
 * A function object that marks a ContentInfo builder as hashtag content and sets its text to a
 * fixed Chinese label.
 */
package club.zenvotor.yiguan.plugin.mood.ui.viewholders

import com.ralrero.onecan.proto.ContentInfo
import com.ralrero.onecan.proto.ContentType

internal object HashtagContentBuilder : (ContentInfo.Builder) -> Unit {
    override fun invoke(builder: ContentInfo.Builder) {
        builder.contentType = ContentType.HASHTAG
        builder.contentText = "全部话题"
    }
}
