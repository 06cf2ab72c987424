/*
 * Carries a FansBadge and an isRestoreDefault flag that defaults to false.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.FansBadge

data class UpdateMySelectedFansBadge(
    val badge: FansBadge,
    val isRestoreDefault: Boolean = false
)
