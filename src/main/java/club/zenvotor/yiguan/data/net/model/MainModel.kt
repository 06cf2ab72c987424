/*
 * Parcelable model in which every field may be null: a name, a tab flag, a tab id, a Mood list and
 * nested MainListModel groups. Each nullable non-string field is written as a presence flag
 * followed by its value. createFromParcel reads the same sequence back in constructor order.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class MainModel(val name: String?,
                     val indexTab: Boolean?,
                     val tabId: Int?,
                     val list: List<Mood>?,
                     val listAll: List<MainListModel>?) :
    Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // writeString accepts null, so name needs no separate presence flag.
        writeString(name)
        // A non-null Boolean takes two ints, presence 1 and then 1 or 0. For example, false
        // becomes 1,0 and null becomes 0.
        if (indexTab == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (indexTab) 1 else 0)
        }
        if (tabId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(tabId)
        }
        if (list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
        // Each MainListModel writes its own nested flags and counts, so the outer count only says
        // how many nested records follow.
        if (listAll == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(listAll.size)
            listAll.forEach { it.writeToParcel(out, flags) }
        }
    }


    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MainModel> {
            override fun createFromParcel(parcel: Parcel) = MainModel(parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Mood>(size)
                        for (i in 0 until size) {
                            list.add(Mood.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<MainListModel>(size)
                        for (i in 0 until size) {
                            list.add(MainListModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    })

            override fun newArray(size: Int): Array<MainModel?> = arrayOfNulls(size)
        }
    }
}
