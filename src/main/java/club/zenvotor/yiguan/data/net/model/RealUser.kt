/*
 * Defines a user profile record and moves it between Android components through a hand-written
 * Parcel format. writeToParcel and CREATOR.createFromParcel must read and write the same fields in
 * the same order. Each nullable number, Boolean or nested object is stored as an int flag: 0 means
 * null, and 1 is followed by the value. Strings go through writeString and readString, which carry
 * null themselves. Besides the parceling code, the class compares itself with the current user
 * from AppConfig and builds short activity labels for display.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.AppConfig

/**
 * Only followedNum and isFollowed are var, so the follower count and follow state can be changed
 * in place on an existing instance.
 */
data class RealUser(
    val nickname: String?,
    val gender: Int = 0,
    val isReal: Boolean?,
    val id: String,
    val avatar: Photo?,
    val city: String?,
    val age: Int?,
    val constellation: String?,
    val bgImg: Photo?,
    val emotionTag: EmotionTag?,
    val followNum: Int?,
    var followedNum: Int,
    val cloverNum: Int?,
    val realDiaryNum: Int?,
    var isFollowed: Boolean,
    val score: String?,
    val desc: List<String>,
    val birthday: String?,
    val isBanned: Boolean? = false,
    val interactUseReal: Boolean? = null,
    val uid: String? = null,
    val ipLocation: String? = null
) : Parcelable {
    /**
     * This is false when there is no current user, because the non-null id is compared with a null
     * id.
     */
    fun isSelf(): Boolean {
        return id == AppConfig.currentUser()?.id
    }

    /**
     * The list is rebuilt on each access, in the order diary, followers, clovers. For example,
     * realDiaryNum=3, followedNum=0 and cloverNum=5 give ["3 罐", "收到 5 株四叶草"]. A zero follower
     * count is dropped, but a zero diary or clover count is still listed.
     */
    val activeInfo: List<String>
        get() {
            val result: MutableList<String> = ArrayList<String>()
            if (realDiaryNum != null) result.add(realDiaryNum.toString() + " 罐")
            if (followedNum > 0) result.add(followedNum.toString() + " 人关注")
            if (cloverNum != null) result.add("收到 " + cloverNum.toString() + " 株四叶草")
            return result
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a write here requires the same change to the argument order
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickname)
        out.writeInt(gender)
        // A nullable Boolean takes two ints: the presence flag, then 1 or 0.
        if (isReal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReal) 1 else 0)
        }
        out.writeString(id)
        if (avatar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested Photo writes its fields inline, so the reader calls Photo.CREATOR
            // directly instead of readParcelable.
            avatar.writeToParcel(out, flags)
        }
        out.writeString(city)
        if (age == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(age)
        }
        out.writeString(constellation)
        if (bgImg == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bgImg.writeToParcel(out, flags)
        }
        if (emotionTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            emotionTag.writeToParcel(out, flags)
        }
        if (followNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(followNum)
        }
        // followedNum is non-null, so it is written without a presence flag.
        out.writeInt(followedNum)
        if (cloverNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cloverNum)
        }
        if (realDiaryNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(realDiaryNum)
        }
        out.writeInt(if (isFollowed) 1 else 0)
        out.writeString(score)
        out.writeStringList(desc)
        out.writeString(birthday)
        if (isBanned == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBanned) 1 else 0)
        }
        if (interactUseReal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (interactUseReal) 1 else 0)
        }
        out.writeString(uid)
        out.writeString(ipLocation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RealUser> = object : Parcelable.Creator<RealUser> {
            override fun createFromParcel(parcel: Parcel): RealUser {
                // Kotlin evaluates arguments left to right, so each read follows the write order.
                // In each "flag then value" expression, the first readInt consumes the flag. For
                // example, age 25 was written as 1, 25 and is read back as flag 1, then 25.
                return RealUser(
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else EmotionTag.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Parcelable.Creator requires this to supply an array of the given size for parceled
            // arrays of users.
            override fun newArray(size: Int): Array<RealUser?> {
                return arrayOfNulls<RealUser>(size)
            }
        }
    }
}
