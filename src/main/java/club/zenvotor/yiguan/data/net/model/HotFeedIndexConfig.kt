/*
 * Parcels three nullable Int settings with writeValue, which tags each value with its type so that
 * null survives the round trip without a separate flag.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class HotFeedIndexConfig(
    val hotTags: Int?,
    val starAlbumCategory: Int?,
    val secondStarAlbumCategory: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(hotTags)
        out.writeValue(starAlbumCategory)
        out.writeValue(secondStarAlbumCategory)
    }

    companion object CREATOR : Parcelable.Creator<HotFeedIndexConfig> {
        /**
         * Reads the three values back in the order they were written; each readValue gives either
         * null or a boxed integer, which is cast to Int?.
         */
        override fun createFromParcel(parcel: Parcel): HotFeedIndexConfig = HotFeedIndexConfig(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<HotFeedIndexConfig?> = arrayOfNulls(size)
    }
}
