/*
 * Immutable user record with an optional avatar; channelUid defaults to 0 and isReal to true.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.model.Photo

data class ConnectTargetUser(
        val uId: String,
        val avatar: Photo? = null,
        val gender: Int,
        val nickName: String,
        val channelUid: Int = 0,
        val isReal: Boolean = true)
