/*
 * Carries one clover comment's id, text, nickname and gender code across Android Parcel
 * boundaries. It writes the four fields in a fixed order, and createFromParcel reads them back in
 * that same order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class CloverComment(
        val id: String,
        val text: String?,
        val nickname: String?,
        val gender: Int = 2
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CloverComment> {
            override fun createFromParcel(parcel: Parcel): CloverComment {
                // Reads in the same order writeToParcel writes: id, text, nickname, then gender.
                // The !! throws if the id slot held null.
                return CloverComment(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<CloverComment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(nickname)
        parcel.writeInt(gender)
    }
}
