/*
 * Parcels a group id, an optional RoomUserInfo, an optional name and rule, and a session type. The
 * nested user info is written by its own writeToParcel and rebuilt by its CREATOR behind a
 * presence flag, so the field orders of both classes must stay in step.
 */
package club.zenvotor.yiguan.im.services

import android.os.Parcel
import android.os.Parcelable

data class GroupActionMessage(
        val groupId: String,
        val userInfo: RoomUserInfo? = null,
        val name: String? = null,
        val rule: String? = null,
        val sessionType: Int = 1
): Parcelable {
    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<GroupActionMessage> {
            override fun createFromParcel(source: Parcel): GroupActionMessage {
                return GroupActionMessage(
                        source.readString()!!,
                        if (source.readInt() == 0) null else RoomUserInfo.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString(),
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<GroupActionMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(groupId)
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(this, flags)
            }
            writeString(name)
            writeString(rule)
            // sessionType is always written, so its default of 1 applies only when the object is
            // built directly, not after a parcel round trip.
            writeInt(sessionType)
        }
    }
}
