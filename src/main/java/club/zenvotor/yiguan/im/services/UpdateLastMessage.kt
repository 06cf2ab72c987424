/*
 * Packs a session id, its latest RoomMsgEntity and a new-message count into a Parcel. The entity
 * is written inline between the two plain fields with no type marker, so its own write and read
 * must use exactly the same bytes.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity

data class UpdateLastMessage(
    val sid: String,
    val item: RoomMsgEntity,
    val newMsgCount: Int
) : Parcelable {
    private class UpdateLastMessageCreator : Parcelable.Creator<UpdateLastMessage> {
        override fun createFromParcel(parcel: Parcel): UpdateLastMessage {
            // Order must mirror writeToParcel: the id, then the entity through its CREATOR, then
            // the count.
            return UpdateLastMessage(
                parcel.readString()!!,
                RoomMsgEntity.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<UpdateLastMessage?> {
            return arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.sid)
        this.item.writeToParcel(out, flags)
        out.writeInt(this.newMsgCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateLastMessage> = UpdateLastMessageCreator()
    }
}
