/*
 * Carries one room member across processes with hand-written Parcelable code: writeToParcel lays
 * the ten fields out in declaration order and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.Photo

/**
 * A room member as the IM server describes it, handed between the IM service and the UI.
 */
data class RoomUserInfo(
    val uid: String,
    val nickname: String,
    val gender: Int,
    val channelStatus: Int,
    val mcLevel: Int,
    val channelUid: Int,
    val canJoinChannel: Boolean,
    val oldNickname: String?,
    val avatar: Photo?,
    val isReal: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(nickname)
        out.writeInt(gender)
        out.writeInt(channelStatus)
        out.writeInt(mcLevel)
        out.writeInt(channelUid)
        out.writeInt(if (canJoinChannel) 1 else 0)
        out.writeString(oldNickname)
        // The avatar is preceded by a 0/1 marker, so a null Photo writes nothing more;
        // createFromParcel reads the marker first and only then decides whether to read a Photo.
        if (avatar == null) out.writeInt(0) else {
            out.writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        out.writeInt(if (isReal) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RoomUserInfo> {
        /**
         * Reads must mirror writeToParcel exactly: uid and nickname are asserted non-null, and any
         * int other than 0 becomes true.
         */
        override fun createFromParcel(source: Parcel): RoomUserInfo = RoomUserInfo(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else Photo.CREATOR.createFromParcel(source),
            source.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<RoomUserInfo>(size)
    }
}
