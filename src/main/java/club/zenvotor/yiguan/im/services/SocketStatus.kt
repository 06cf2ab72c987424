package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether IMService holds an authenticated socket (what 20029). */
@Parcelize
data class SocketStatus(val connected: Boolean) : Parcelable
