/*
 * Moves a room gift event through a Parcel, with its sender, gift id, count, display strings,
 * animations and priority. Both sides walk the ten fields in one order, and the private id and
 * priority are included.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender

data class LiveGiftMessage(
    val roomId: String = "",
    val sessionType: Int = 5,
    val sender: EmbeddedSender,
    private val id: String,
    val count: Int,
    val name: String = "",
    val icon: String = "",
    val animation: String = "",
    private val priority: Int,
    val videoAnimation: String = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(roomId)
        out.writeInt(sessionType)
        // The sender's fields sit between sessionType and id, and EmbeddedSender's creator reads
        // them back from the same position.
        sender.writeToParcel(out, flags)
        out.writeString(id)
        out.writeInt(count)
        out.writeString(name)
        out.writeString(icon)
        out.writeString(animation)
        out.writeInt(priority)
        out.writeString(videoAnimation)
    }

    companion object CREATOR : Parcelable.Creator<LiveGiftMessage> {
        /**
         * Each string is read with !!, so a null string in the parcel throws here.
         */
        override fun createFromParcel(source: Parcel): LiveGiftMessage = LiveGiftMessage(
            source.readString()!!,
            source.readInt(),
            EmbeddedSender.CREATOR.createFromParcel(source),
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LiveGiftMessage>(size)
    }
}
