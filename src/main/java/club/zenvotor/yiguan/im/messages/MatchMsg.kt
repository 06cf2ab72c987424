/*
 * Parcelable holder that tags a user, card or session with an int type. writeToParcel writes the
 * type, then for each of user, card and session a 0 or 1 presence flag, followed by the object
 * when it is present. The private constructor reads the same sequence through CREATOR.
 */
package club.zenvotor.yiguan.im.messages

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.RealUser
import club.zenvotor.yiguan.im.db.entity.SessionRecord

class MatchMsg (
    val type: Int,
    val user: RealUser? = null,
    val card: FlashCard? = null,
    val session: SessionRecord? = null
) : Parcelable {
    companion object {
        /**
         * These are type tags; nothing in this class checks that type matches which field is
         * filled.
         */
        const val TYPE_UNKNOWN = 0
        const val TYPE_USER = 1
        const val TYPE_SESSION = 2
        const val TYPE_CARD = 3

        @JvmField val CREATOR = object : Parcelable.Creator<MatchMsg> {
            override fun createFromParcel(parcel: Parcel) = MatchMsg(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MatchMsg>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (card == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            card.writeToParcel(out, flags)
        }
        if (session == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            session.writeToParcel(out, flags)
        }
    }

    private constructor(parcel: Parcel) : this(
        type = parcel.readInt(),
        user = if (parcel.readInt() == 0) null else RealUser.CREATOR.createFromParcel(parcel),
        card = if (parcel.readInt() == 0) null else FlashCard.CREATOR.createFromParcel(parcel),
        session = if (parcel.readInt() == 0) null else SessionRecord.CREATOR.createFromParcel(parcel)
    )
}
