/*
 * Carries an emoticon message's id, size, hash and key across Android Parcels. writeToParcel and
 * CREATOR.createFromParcel form one format and must keep the same field order: id, width, height,
 * hash, key. The nullable width and height each take one or two ints.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

data class EmoticonMsg(
        val id: String?,
        val width: Int?,
        val height: Int?,
        val hash: String?,
        val key: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Nullable ints are written as a presence flag followed by the value
        if (width == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(width);
        }
        if (height == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(height);
        }
        dest.writeString(hash)
        dest.writeString(key)
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EmoticonMsg> {
        override fun createFromParcel(source: Parcel): EmoticonMsg {
            // Arguments are evaluated left to right, so each presence flag is read just before its
            // value. For example, width 64 arrives as 1 then 64, while a null width arrives as a
            // single 0.
            return EmoticonMsg(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<EmoticonMsg?> {
            return arrayOfNulls(size)
        }
    }
}
