package club.zenvotor.yiguan.im.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Moves the letter [msgId] to the session [sid]. */
@Parcelize
data class SidUpdateMessage(val msgId: String, val sid: String) : Parcelable
