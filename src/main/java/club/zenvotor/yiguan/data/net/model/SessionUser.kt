/*
 * Holds a user's profile and ban flags and carries them through Android Parcels by hand. Each
 * nullable field goes behind a presence marker, and createFromParcel must read the fields back in
 * the same order. toEmbedded copies the profile into an EmbeddedUser and fills defaults for
 * missing values. bannedStatus folds the two ban flags into one code.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser

data class SessionUser(
    val nickname: String?,
    val gender: Int?,
    val identity: Int?,
    val isReal: Boolean? = false,
    val avatar: Photo? = null,
    val id: String? = null,
    val isBanned: Boolean? = false,
    val isBanning: Boolean? = false,
) : Parcelable {

    /**
     * A null identity gives false.
     */
    fun isOfficial(): Boolean {
        // identity 2 marks an official account
        return identity == 2
    }

    /**
     * A null nickname becomes an empty string and a null isReal becomes false. id is passed on as
     * uid, and neither ban flag is passed.
     */
    fun toEmbedded(): EmbeddedUser {
        return EmbeddedUser(
            nickname = nickname ?: "",
            gender = gender,
            identity = identity,
            avatar = avatar,
            isReal = isReal ?: false,
            uid = id
        )
    }

    /**
     * 1: 永久封号
     * 2: 被封停
     * 3: 永久封号和带封停
     */
    val bannedStatus: Int get() {
        // Both flags are tested before either one alone, so two true flags give 3 rather than 1. A
        // null flag counts as false, and 0 means neither flag is set.
        return if ((isBanned == true) && (isBanning == true)) {
            3
        } else if (isBanned == true) {
            1
        } else if (isBanning == true) {
            2
        } else {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int, Boolean or Photo is written as a presence int, 1 or 0, and its value
     * follows only when present, with Booleans as 1 or 0. The two strings go straight through
     * writeString. This field order is the format createFromParcel reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.nickname)
        if (this.gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.gender)
        }

        if (this.identity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.identity)
        }

        if (this.isReal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isReal) 1 else 0)
        }
        if (this.avatar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.avatar.writeToParcel(out, flags)
        }
        out.writeString(this.id)
        if (this.isBanned == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isBanned) 1 else 0)
        }
        if (this.isBanning == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isBanning) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SessionUser> {
        override fun createFromParcel(parcel: Parcel): SessionUser {
            // Kotlin evaluates named arguments in the order written, so this list fixes the read
            // order and must mirror writeToParcel. A presence int of 0 yields null without reading
            // a value.
            return SessionUser(
                nickname = parcel.readString(),
                gender = if (parcel.readInt() == 0) null else parcel.readInt(),
                identity = if (parcel.readInt() == 0) null else parcel.readInt(),
                isReal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                avatar = if (parcel.readInt() == 0) null else Photo.CREATOR.createFromParcel(parcel),
                id = parcel.readString(),
                isBanned = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isBanning = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SessionUser?> {
            return arrayOfNulls(size)
        }
    }
}
