/*
 * Fills a ContentInfo builder so that it points at a user: the given BaseUserInfo's id becomes the
 * content id, and the type is USER.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.models.BaseUserInfo
import com.ralrero.onecan.proto.ContentInfo
import com.ralrero.onecan.proto.ContentType

internal class UserContentApplier(
  private val baseUserInfo: BaseUserInfo
) : (ContentInfo.Builder) -> Unit {
  override fun invoke(builder: ContentInfo.Builder) {
    builder.apply {
      contentId = baseUserInfo.id
      contentType = ContentType.USER
    }
  }

}
