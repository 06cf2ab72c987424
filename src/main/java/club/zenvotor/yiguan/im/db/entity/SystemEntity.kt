/*
 * Holds a lighter summary (id, type, last message, a non-null last time, two optional ints and an
 * extra string) and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: fields are read back in the order written, and arg1
 * and arg2 each carry a leading 0/1 presence flag.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class SystemEntity(
    val id: String,
    val type: Int,
    val lastMessage: String?,
    val lastTime: Long,
    val arg1: Int? = null,
    val arg2: Int? = null,
    val extra: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(type)
        out.writeString(lastMessage)
        // lastTime is a non-null Long here, so it is written directly with no presence flag,
        // unlike in SessionRecord.
        out.writeLong(lastTime)
        out.run {
            if (arg1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(arg1)
            }
        }
        out.run {
            if (arg2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(arg2)
            }
        }
        out.writeString(extra)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SystemEntity> {
            override fun createFromParcel(parcel: Parcel): SystemEntity {
                // id is read with !!, so a parcel whose first string is null throws instead of
                // returning an entity.
                return SystemEntity(
                    id = parcel.readString()!!,
                    type = parcel.readInt(),
                    lastMessage = parcel.readString(),
                    lastTime = parcel.readLong(),
                    arg1 = parcel.run { if (readInt() == 0) null else readInt() },
                    arg2 = parcel.run { if (readInt() == 0) null else readInt() },
                    extra = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SystemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
