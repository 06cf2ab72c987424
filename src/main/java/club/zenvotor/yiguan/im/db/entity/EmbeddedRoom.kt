/*
 * Parcels a room record with identity, name, category, game flag, owner, two optional int
 * arguments, extra data and badge details. writeToParcel and createFromParcel walk the fourteen
 * fields in one fixed order, and each nullable Int adds a leading flag int, so a field that is
 * added or moved must change in both places.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class EmbeddedRoom(
    val id: String,
    val name: String,
    val desc: String?,
    var number: String?,
    val category: Int,
    val isGame: Boolean,
    val ownerId: String? = null,
    val arg1: Int? = null,
    val arg2: Int? = null,
    val extra: String? = null,
    val badgeName: String? = "",
    val badgeId: String? = "",
    val badgeFanCount: Int? = 0,
    val badgeColor: String? = ""
): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(desc)
        out.writeString(number)
        out.writeInt(category)
        // The Boolean goes out as 1 or 0 and is read back as true for any nonzero int.
        out.writeInt(if (isGame) 1 else 0)
        out.writeString(ownerId)
        // nullable ints are written as a presence flag followed by the value
        if (arg1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arg1)
        }
        if (arg2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arg2)
        }
        out.writeString(extra)
        // The badge strings default to empty but are nullable, so a null passed in is written and
        // read back as null, not as an empty string.
        out.writeString(badgeName)
        out.writeString(badgeId)
        if (badgeFanCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeFanCount)
        }
        out.writeString(badgeColor)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EmbeddedRoom> {
            override fun createFromParcel(parcel: Parcel): EmbeddedRoom {
                // Each nullable Int reads its flag first: for arg1 = 5 the Parcel holds 1 then 5
                // and yields 5, while for null it holds only 0 and no value is read; id and name
                // use !! and throw on null.
                return EmbeddedRoom(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EmbeddedRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
