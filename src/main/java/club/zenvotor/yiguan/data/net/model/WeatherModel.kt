/*
 * Parcelable pair of weather text and temperature text. Both strings are written and read in the
 * same order, weather first.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class WeatherModel(
        val weather: String,
        val temperature: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeatherModel> = object : Parcelable.Creator<WeatherModel> {
            override fun createFromParcel(source: Parcel): WeatherModel {
                // readString() returns a nullable type, so each !! throws if a null was parcelled
                // in that slot.
                return WeatherModel(
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WeatherModel?> = arrayOfNulls(size)
        }


    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(weather)
        dest.writeString(temperature)
    }
}
