/*
 * Holds one diary comment with its author, reply target, clover gift counts and moderation flags,
 * and flattens it into an Android Parcel. writeToParcel emits the nineteen fields in declaration
 * order, and createFromParcel must read the same slots in the same order, so adding or moving a
 * field needs matching edits in both. Booleans travel as the ints 1 or 0. Each embedded user is
 * preceded by an int marker that says whether its fields follow.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Comment(
        val id: String,
        val text: String?,
        val nickname: String,
        val isLz: Boolean = false,
        val isSelf: Boolean = false,
        val gender: Int = 2,
        val replyToNickname: String?,
        val createTime: Long = 0L,
        val score: String?,
        val isReply: Boolean = false,
        var unreadNum: Int = 0,
        val isDeleted: Boolean = false,
        val giftedCloverNum: Int = 0,
        val replyToUid: String?,
        val isGiftedClover: Boolean = false,
        var isDiaryController: Boolean = false,
        val user: EmbeddedRealUser? = null,
        val replyToUser: EmbeddedRealUser? = null,
        val ipLocation: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(parcel: Parcel): Comment {
                // Arguments are positional, so their order must mirror writeToParcel. id and
                // nickname use !! and throw if the parcel held null there, and any nonzero int
                // reads as true.
                return Comment(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() != 0) EmbeddedRealUser.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) EmbeddedRealUser.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(nickname)
        parcel.writeInt(if (isLz) 1 else 0)
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeInt(gender)
        parcel.writeString(replyToNickname)
        parcel.writeLong(createTime)
        parcel.writeString(score)
        parcel.writeInt(if (isReply) 1 else 0)
        // unreadNum is a var, so the value written is whatever it holds when the parcel is
        // written.
        parcel.writeInt(unreadNum)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(giftedCloverNum)
        parcel.writeString(replyToUid)
        parcel.writeInt(if (isGiftedClover) 1 else 0)
        parcel.writeInt(if (isDiaryController) 1 else 0)
        // A marker of 1 tells createFromParcel to rebuild the user from the data that follows,
        // using EmbeddedRealUser.CREATOR; a marker of 0 means null, and nothing more is written
        // for it.
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (replyToUser != null) {
            parcel.writeInt(1)
            replyToUser.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // ipLocation is written last, after both user blocks, matching the final readString in
        // createFromParcel.
        parcel.writeString(ipLocation)
    }
}
