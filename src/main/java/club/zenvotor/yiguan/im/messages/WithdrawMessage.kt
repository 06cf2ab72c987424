/*
 * Parcelable record of a withdrawn message: an id, an optional sender, two int types and a notice
 * text. Only sender is nullable, so it alone gets a 0 or 1 presence flag before its data. The
 * parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package club.zenvotor.yiguan.im.messages

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.EmbeddedSender

data class WithdrawMessage(
    val msgId: String,
    val sender: EmbeddedSender?,
    val type: Int,
    val sessionType: Int,
    val notice: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msgId)
        // Flag 0 writes no sender bytes, so the reader goes straight on to type.
        if (sender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sender.writeToParcel(out, flags)
        }
        out.writeInt(type)
        out.writeInt(sessionType)
        out.writeString(notice)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<WithdrawMessage> {
            override fun createFromParcel(parcel: Parcel) = WithdrawMessage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<WithdrawMessage>(size)
        }
    }
    private constructor(parcel: Parcel) : this(
        msgId = parcel.readString()!!,
        sender = if (parcel.readInt() == 0) {
            null
        } else {
            EmbeddedSender.CREATOR.createFromParcel(parcel)
        },
        type = parcel.readInt(),
        sessionType = parcel.readInt(),
        notice = parcel.readString()!!
    )
}
