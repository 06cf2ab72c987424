/*
 * Parcels a user profile whose fields are all nullable, including nested Photo and EmotionTag
 * objects that write themselves into the same Parcel. Each nullable Int, Boolean or nested object
 * is preceded by a 1 or 0 presence flag. Strings and the desc list are written directly.
 * createFromParcel must read these in exactly the order that writeToParcel wrote them.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 嵌入式真实用户数据类
 */
data class EmbeddedRealUser(
    val id: String?,
    val nickname : String?,
    val avatar: Photo?,
    val gender: Int?,
    val city: String?,
    val age: Int?,
    val constellation: String?,
    val emotionTag: EmotionTag?,
    val isReal: Boolean?,
    val desc: List<String>? = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(nickname)
        // 写入avatar
        dest.writeInt(if (avatar != null) 1 else 0)
        // The Photo is written inline with no length prefix, so Photo.CREATOR must read exactly
        // what its writeToParcel put here before the next field is read.
        avatar?.writeToParcel(dest, flags)
        // 写入gender
        dest.writeInt(if (gender != null) 1 else 0)
        gender?.let { dest.writeInt(it) }
        dest.writeString(city)
        // 写入age
        dest.writeInt(if (age != null) 1 else 0)
        age?.let { dest.writeInt(it) }
        dest.writeString(constellation)
        // 写入emotionTag
        dest.writeInt(if (emotionTag != null) 1 else 0)
        emotionTag?.writeToParcel(dest, flags)
        // 写入isReal
        dest.writeInt(if (isReal != null) 1 else 0)
        // A Boolean takes two ints here: true is written as 1, 1; false as 1, 0; and null as a
        // single 0.
        isReal?.let { dest.writeInt(if (it) 1 else 0) }
        // 写入desc
        dest.writeStringList(desc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmbeddedRealUser> {
            // Reads fields back in writeToParcel's order, because any mismatch shifts every later
            // field and corrupts the values read after it.
            override fun createFromParcel(parcel: Parcel): EmbeddedRealUser {
                val id = parcel.readString()
                val nickname = parcel.readString()
                // 读取avatar
                val avatar = if (parcel.readInt() != 0) {
                    Photo.CREATOR.createFromParcel(parcel)
                } else null
                // 读取gender
                val gender = if (parcel.readInt() != 0) parcel.readInt() else null
                val city = parcel.readString()
                // 读取age
                val age = if (parcel.readInt() != 0) parcel.readInt() else null
                val constellation = parcel.readString()
                // 读取emotionTag
                val emotionTag = if (parcel.readInt() != 0) {
                    EmotionTag.CREATOR.createFromParcel(parcel)
                } else null
                // 读取isReal
                val isReal = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                // 读取desc
                val desc = parcel.createStringArrayList()
                // The desc field is passed explicitly, so a list written as null (stored as length
                // -1) comes back null instead of as the emptyList default.
                return EmbeddedRealUser(
                    id = id,
                    nickname = nickname,
                    avatar = avatar,
                    gender = gender,
                    city = city,
                    age = age,
                    constellation = constellation,
                    emotionTag = emotionTag,
                    isReal = isReal,
                    desc = desc
                )
            }

            override fun newArray(size: Int): Array<EmbeddedRealUser?> = arrayOfNulls(size)
        }
    }
}
