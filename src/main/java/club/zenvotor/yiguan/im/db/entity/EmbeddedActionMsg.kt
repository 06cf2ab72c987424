/*
 * Parcels an action message made of a nullable uid, an int type and a required toast text, writing
 * and reading them in the same fixed order.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class EmbeddedActionMsg(
    val uid: String?,
    val type: Int,
    val toast: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeInt(type)
        out.writeString(toast)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<EmbeddedActionMsg> {
            override fun createFromParcel(parcel: Parcel): EmbeddedActionMsg {
                // uid is read as nullable, but toast uses !! and throws if the Parcel holds null
                // at that position.
                return EmbeddedActionMsg(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EmbeddedActionMsg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
