/*
 * Pairs a name with an optional list of Mood entries for Parcel transport. The writer and CREATOR
 * must keep the same field order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class MainListModel(val name: String,
                         val list: List<Mood>?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(name)
        // A null list is written as a single 0. Otherwise the writer puts 1, then the count, then
        // each Mood, so the reader knows how many to decode.
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainListModel> {
            override fun createFromParcel(parcel: Parcel) = MainListModel(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<Mood>(size).apply {
                            for (i in 0 until size) {
                                add(Mood.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
            )

            override fun newArray(size: Int): Array<MainListModel?> = arrayOfNulls(size)
        }
    }
}
