/*
 * Bundles the current SessionRecord, the target Group and the target uid into one object compared
 * by value.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.Group
import club.zenvotor.yiguan.im.db.entity.SessionRecord

data class SendGroupInviteEvent(
    val sr: SessionRecord,
    val targetGroup: Group,
    val targetUid: String
)
