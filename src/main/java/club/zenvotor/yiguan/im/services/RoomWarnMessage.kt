package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A warning for a room of session type [type] (what 20024). */
@Parcelize
data class RoomWarnMessage(val roomId: String, val type: Int, val warnings: String?) : Parcelable
