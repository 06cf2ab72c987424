/*
 * Carries four optional prompt texts as a Parcelable. The parcel constructor and writeToParcel
 * handle the fields in the same fixed order, and CREATOR hands that constructor to the framework.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class QuestionTextBean(
    val ask: String?,
    val writeDiary: String?,
    val readDiary: String?,
    val inputTip: String?,
): Parcelable  {
    /**
     * Each field may be null, so readString values are used as they are, with no assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding or reordering fields here needs the same change in the parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ask)
        out.writeString(writeDiary)
        out.writeString(readDiary)
        out.writeString(inputTip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionTextBean> {
        override fun createFromParcel(parcel: Parcel): QuestionTextBean {
            return QuestionTextBean(parcel)
        }

        override fun newArray(size: Int): Array<QuestionTextBean?> {
            return arrayOfNulls(size)
        }
    }
}
