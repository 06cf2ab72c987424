/*
 * Wraps the changed UserBalance in a single read-only property, compared field by field.
 */
package club.zenvotor.yiguan.im.events

import club.zenvotor.yiguan.data.net.model.UserBalance

data class UserBalanceChangedEvent(
    val data: UserBalance
)
