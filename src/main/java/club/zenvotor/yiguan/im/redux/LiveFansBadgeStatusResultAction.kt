/*
 * Rekotlin action carrying a non-null FansBadge, while IMState.liveFansBadgeStatus allows null.
 */
package club.zenvotor.yiguan.im.redux

import club.zenvotor.yiguan.data.net.model.FansBadge
import org.rekotlin.Action

data class LiveFansBadgeStatusResultAction(
        val fansBadge: FansBadge
): Action
