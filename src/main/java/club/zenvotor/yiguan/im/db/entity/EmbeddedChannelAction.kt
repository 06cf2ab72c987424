/*
 * Parcels a channel action made of a nullable uid, an int type and a nullable notice.
 * writeToParcel and createFromParcel must list the fields in the same order because Parcel reads
 * are positional.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class EmbeddedChannelAction(
    val uid: String?,
    val type: Int,
    val notice: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeInt(type)
        out.writeString(notice)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EmbeddedChannelAction> {
            override fun createFromParcel(parcel: Parcel): EmbeddedChannelAction {
                // No field is asserted non-null here, so a null uid or notice round-trips as null.
                return EmbeddedChannelAction(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EmbeddedChannelAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
