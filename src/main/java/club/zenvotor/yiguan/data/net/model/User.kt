/*
 * Holds a user's profile, counters and settings, and passes them between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Any field that is added, removed or moved must change in
 * both places together. A nullable number or nested object is preceded by an int flag: 0 means
 * null and 1 means present. Booleans travel as ints.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: String,
    val gender: Int?,
    val age: String?,
    val birthday: String?,
    val phone: String?,
    val level: Int = 0,
    var lastNickname: String?,
    var commentNickname: String?,
    val likeNum: Int = 0,
    val likedNum: Int = 0,
    val commentNum: Int = 0,
    val commentedNum: Int = 0,
    val visitedNum: Int = 0,
    var filterWords: List<String>?,
    val indexTab: Int = 0,
    var pushSound: Int = 0,//推送模式 0 提醒 1 静音 2 夜间静音
    val heroLevel: Int = 0,
    var userProp: UserProp?,
    var thirdTokenModel: ThirdTokenModel? = null,
    var real: RealUser? = null,
    val chatRoomMCLevel: Int = 0,//聊天室主持等级
    val isBeta: Boolean = false,
    val createTime: Long = 0L,
    val roles: Array<String>? = null,
    var rejectHotPush: Boolean = false
) : Parcelable {
    /**
     * Returns false when roles is null; otherwise returns true only if an entry equals
     * "liveroomAdmin" exactly.
     */
    fun isLiveRoomAdmin() = roles?.contains("liveroomAdmin") ?: false

    companion object {
        /**
         * Values stored in pushSound; the parcel carries them as a plain int, and nothing checks
         * that the value is in range.
         */
        const val REMIND = 0
        const val SILENT = 1
        const val NIGHT_SILENT = 2

        /**
         * Age bracket strings; age is a free String field, so nothing here limits it to these
         * values.
         */
        const val AGE_BEFORE_80 = "80-"
        const val AGE_00 = "00+"
        const val AGE_05 = "05+"
        const val AGE_80 = "80+"
        const val AGE_85 = "85+"
        const val AGE_90 = "90+"
        const val AGE_95 = "95+"
        /**
         * Codes for the nullable gender field; a null gender differs from both codes and survives
         * parceling through its presence flag.
         */
        const val GENDER_FEMALE = 2
        const val GENDER_MALE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {

            override fun createFromParcel(source: Parcel): User {
                // Reads one value for each constructor parameter, by position, so each read must
                // match its write in writeToParcel; one mismatch shifts every later field. For
                // gender, the flag is read first: the ints 1, 2 give gender 2, while a single 0
                // gives null and consumes nothing more.
                return User(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.createStringArrayList(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else UserProp.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ThirdTokenModel.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else RealUser.CREATOR.createFromParcel(source),
                    source.readInt(),
                    source.readInt() != 0,
                    source.readLong(),
                    source.createStringArray(),
                    source.readInt() != 0
                )
            }

            // The new array has the requested size and every entry starts as null.
            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            // A null gender writes one int, 0; gender 1 writes two ints, 1 then 1.
            if (gender == null) writeInt(0) else {
                writeInt(1)
                writeInt(gender)
            }
            writeString(age)
            writeString(birthday)
            writeString(phone)
            writeInt(level)
            writeString(lastNickname)
            writeString(commentNickname)
            writeInt(likeNum)
            writeInt(likedNum)
            writeInt(commentNum)
            writeInt(commentedNum)
            writeInt(visitedNum)
            writeStringList(filterWords)
            writeInt(indexTab)
            writeInt(pushSound)
            writeInt(heroLevel)
            // The !! is needed because userProp is a var, so Kotlin cannot smart-cast it after the
            // null check.
            if (userProp == null) writeInt(0) else {
                writeInt(1)
                userProp!!.writeToParcel(this, flags)
            }
            if (thirdTokenModel == null) writeInt(0) else {
                writeInt(1)
                thirdTokenModel!!.writeToParcel(this, flags)
            }
            if (real == null) writeInt(0) else {
                writeInt(1)
                real!!.writeToParcel(this, flags)
            }
            writeInt(chatRoomMCLevel)
            // Writes 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (isBeta) 1 else 0)
            writeLong(createTime)
            writeStringArray(roles)
            writeInt(if (rejectHotPush) 1 else 0)
        }
    }
}
