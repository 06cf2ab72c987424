/*
 * Carries an option string with three float values and makes it Parcelable, so it can be passed
 * between Android components; the float defaults of zero apply only when constructing it in code.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Option(val malePercent: Float = 0.toFloat(),
                  val optionPercent: Float = 0.toFloat(),
                  val femalePercent: Float = 0.toFloat(),
                  val option: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeFloat(malePercent)
        out.writeFloat(optionPercent)
        out.writeFloat(femalePercent)
        out.writeString(option)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Option> = object : Parcelable.Creator<Option> {
            // Reads fields by position, so the order must match writeToParcel exactly:
            // malePercent, optionPercent, femalePercent, then option; changing either side alone
            // silently swaps values.
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }
}
