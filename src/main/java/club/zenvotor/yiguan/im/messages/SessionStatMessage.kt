/*
 * Parcelable pairing a sync level string with a required SessionRecord; the string is written
 * first, then the record writes itself, and the parcel constructor reads them in that order.
 */
package club.zenvotor.yiguan.im.messages

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.SessionRecord

data class SessionStatMessage(
    val syncLv: String,
    val session: SessionRecord
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(syncLv)
        // No presence flag is written here because session is non-null; the reader calls
        // SessionRecord.CREATOR directly.
        session.writeToParcel(out, flags)
    }
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SessionStatMessage> {
            override fun createFromParcel(parcel: Parcel) = SessionStatMessage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SessionStatMessage>(size)
        }
    }
    private constructor(parcel: Parcel) : this(
        syncLv = parcel.readString()!!,
        session = SessionRecord.CREATOR.createFromParcel(parcel)
    )
}
