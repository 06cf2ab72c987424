/*
 * Holds a user's profile, follow state and badge data so it can be flattened into an Android
 * Parcel and rebuilt from one. writeToParcel writes all seventeen properties in declaration order,
 * and CREATOR reads the same sequence straight into the constructor. Strings go in as they are.
 * The avatar and every nullable Int or Boolean are first marked with an int flag, 0 for null and 1
 * for present, followed by the value. Adding, removing or reordering a property means editing both
 * sides in step. isOfficial is derived from identity and is not parceled.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.Photo

/**
 * nickname is the only mutable property. Because it is in the primary constructor, it takes part
 * in equals and hashCode, so changing it alters an instance's hash while the instance sits in a
 * set or map.
 */
data class EmbeddedUser(
        var nickname: String,
        val gender: Int? = null,
        val identity: Int? = null,
        val channelId: Int? = null,
        val avatar: Photo? = null,
        val isReal: Boolean? = false,
        val uid: String? = null,
        val arg1: Int? = null,
        val arg2: Int? = null,
        val extra: String? = null,
        val isFollow: Boolean? = false,
        val hasBadgeOfThisHost: Boolean? = false,
        val badgeId: String? = "",
        val badgeName: String? = "",
        val badgeColor: String? = "",
        val badgeLevel: Int? = 1,
        val unencryptedUId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickname)
        // A null gender writes a single 0, while a gender of 1 writes two ints, 1 then 1. The
        // reader relies on the first int to know whether a second follows.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender)
        }
        if (identity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(identity)
        }
        if (channelId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(channelId)
        }
        // The avatar's own fields are nested inline here through Photo's writeToParcel, between
        // the isReal flag and channelId's value on the reading side.
        if (avatar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            avatar.writeToParcel(out, flags)
        }
        if (isReal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReal) 1 else 0)
        }
        // writeString accepts null, so uid and the other Strings need no separate presence flag.
        out.writeString(uid)
        if (arg1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arg1)
        }
        if (arg2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arg2)
        }
        out.writeString(extra)
        if (isFollow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFollow) 1 else 0)
        }
        if (hasBadgeOfThisHost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasBadgeOfThisHost) 1 else 0)
        }
        // The badge strings go in as badgeId, badgeName, badgeColor, unlike EmbeddedSender, which
        // writes badgeName before badgeId.
        out.writeString(badgeId)
        out.writeString(badgeName)
        out.writeString(badgeColor)
        if (badgeLevel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(badgeLevel)
        }

        // unencryptedUId is last on both the write and read sides, so any new property appended
        // here must also be read after it.
        out.writeString(unencryptedUId)


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmbeddedUser> = object : Parcelable.Creator<EmbeddedUser> {
            // Every argument is passed explicitly, so the constructor defaults never apply. A
            // parceled null badgeLevel comes back as null, not 1. Each flagged field consumes one
            // int when null and two when present.
            override fun createFromParcel(`in`: Parcel): EmbeddedUser {
                return EmbeddedUser(
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            Photo.CREATOR.createFromParcel(`in`)
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt() != 0
                        },
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt() != 0
                        },
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            `in`.readInt() != 0
                        },
                        `in`.readString(),
                        `in`.readString(),
                        `in`.readString(),
                        if (`in`.readInt() == 0) {
                            null
                        } else `in`.readInt(),
                        `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<EmbeddedUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * True only when identity is present and equals 2. A null identity yields false.
     */
    val isOfficial: Boolean
        get() = this.identity != null && this.identity == 2

}
