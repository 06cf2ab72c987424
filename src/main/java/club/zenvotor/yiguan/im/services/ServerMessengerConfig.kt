package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The account IMService connects with (what 10019). */
@Parcelize
data class ServerMessengerConfig(val uid: String, val token: String, val deviceId: String) : Parcelable
