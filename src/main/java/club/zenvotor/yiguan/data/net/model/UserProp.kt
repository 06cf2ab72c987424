package club.zenvotor.yiguan.data.net.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 用户对应的道具数量。
@Parcelize
data class UserProp(
        val id: String,
        var cloverNum: Int = 0,
        var cureNum: Int = 0,
        var giftedCloverNum: Int = 0,
        var poisonNum: Int = 0,
        val poisonTime: Long? = 0
) : Parcelable
