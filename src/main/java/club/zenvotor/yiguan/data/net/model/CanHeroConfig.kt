/*
 * Wraps one nullable diary id as a Parcelable so it can travel in a Bundle or Intent; that string
 * is the whole parcel content.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class CanHeroConfig(
    val heroLevelDiaryId: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heroLevelDiaryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanHeroConfig> = object : Parcelable.Creator<CanHeroConfig> {
            override fun createFromParcel(parcel: Parcel): CanHeroConfig {
                // Reads back the single string that writeToParcel wrote, so a null id stays null.
                return CanHeroConfig(parcel.readString())
            }

            override fun newArray(size: Int): Array<CanHeroConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
