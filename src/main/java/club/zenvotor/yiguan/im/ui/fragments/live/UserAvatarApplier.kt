/*
 * Fills a ContentInfo builder so that it points at a user: the clicked avatar event's id becomes
 * the content id, and the type is USER.
 */
package club.zenvotor.yiguan.im.ui.fragments.live

import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import com.ralrero.onecan.proto.ContentInfo
import com.ralrero.onecan.proto.ContentType

internal class UserAvatarApplier(
  private val event: UserAvatarClickEvent
): (ContentInfo.Builder) -> Unit {
  override fun invoke(builder: ContentInfo.Builder) {
    builder.apply {
      contentId = event.id
      contentType = ContentType.USER
    }
  }

}
