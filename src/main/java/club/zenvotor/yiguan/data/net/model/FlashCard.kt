/*
 * Models a flash card post with its text, optional photos, audio and user, plus audit and top
 * status, and parcels it by hand. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in exactly that order. Before each nullable nested object it
 * writes a 0/1 presence int, and booleans travel as ints. A field added or moved must change at
 * the same position in both methods, or every later field is misread.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

//状态||1：未审核|| 2：审核通过|| 3：审核失败
data class FlashCard(
    val id : String? = "",
    val nickname: String = "",
    val text: String = "",
    val age: String = "",
    val gender: Int = 2,
    val photos: List<Photo>? = null,
    val audio: Audio? = null,
    val auditStatus: Int = 1,
    val isSameCity: Boolean = false,
    val isRule: Boolean = false,
    val createTime: Long = 0,
    val city: String?= null,
    val weather: String?= null,
    val temperature: String?= null,
    val isSelf: Boolean = false,
    val topStatus: Int = 1,
    val viewCount: Int = 0,
    val user: EmbeddedRealUser? = null,
    val score: String? = null,
    val isDeleted: Boolean = false,
    val ipLocation: String? = null
) : Parcelable{
    companion object {

        //未审核
        const val AUDIT_STATUS_UNREVIEWED = 1
        //审核通过
        const val AUDIT_STATUS_PASSED = 2
        //审核失败
        const val AUDIT_STATUS_FAIL = 3

        //已经被指定置顶
        const val TOP_STATUS_DONE = 1

        /**
         * A shared all-defaults card, with id "", auditStatus 1 and topStatus 1; since this is a
         * data class, any FlashCard() built with defaults compares equal to it.
         */
        val REAL_TOP_CARD_EMPTY =  FlashCard()

        //可以指定
        const val TOP_STATUS_ABLE = 2

        //不可指定
        const val TOP_STATUS_DISABLE = 3

        /**
         * Exposes CREATOR as a static Java field, which is where the Android Parcelable mechanism
         * looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FlashCard> = object : Parcelable.Creator<FlashCard> {
            override fun createFromParcel(parcel: Parcel): FlashCard {
                return FlashCard(
                    id = parcel.readString(),
                    nickname = parcel.readString()!!,
                    text = parcel.readString()!!,
                    age = parcel.readString()!!,
                    gender = parcel.readInt(),
                    photos = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // After a presence flag of 1 come the count and then each Photo inline
                        // with no per-item marker; for example, two photos read as 1, 2, photo,
                        // photo.
                        val listSize = parcel.readInt()
                        val list = ArrayList<Photo>(listSize)
                        for (i in 0 until listSize) {
                            // Reads one Photo straight from the stream, matching the unmarked
                            // writes done in writeToParcel.
                            list.add(Photo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    audio = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Only reached when the presence flag was nonzero, so the Audio fields
                        // follow directly.
                        Audio.CREATOR.createFromParcel(parcel)
                    },
                    auditStatus = parcel.readInt(),
                    isSameCity = parcel.readInt() != 0,
                    isRule = parcel.readInt() != 0,
                    createTime = parcel.readLong(),
                    city = parcel.readString(),
                    weather = parcel.readString(),
                    temperature = parcel.readString(),
                    isSelf = parcel.readInt() != 0,
                    topStatus = parcel.readInt(),
                    viewCount = parcel.readInt(),
                    user = if (parcel.readInt() == 0){
                        null
                    } else {
                        // Same flag-then-object layout as audio, read only when the flag is
                        // nonzero.
                        EmbeddedRealUser.CREATOR.createFromParcel(parcel)
                    },
                    score = parcel.readString(),
                    isDeleted = parcel.readInt() != 0,
                    ipLocation = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FlashCard?> {
                // Returns a null-filled array of the requested size for the platform to fill.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, meaning no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of every write here is the contract that createFromParcel reads back, step for
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nickname)
        parcel.writeString(text)
        parcel.writeString(age)
        parcel.writeInt(gender)
        // Writes 0 for null, or 1 followed by the list, so the reader knows whether a list
        // follows.
        if (photos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many Photo records to consume.
            parcel.writeInt(photos.size)
            photos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }

        parcel.writeInt(auditStatus)
        // Booleans are written as 1 or 0 and read back as != 0, so any nonzero int counts as true.
        parcel.writeInt(if (isSameCity) 1 else 0)
        parcel.writeInt(if (isRule) 1 else 0)
        parcel.writeLong(createTime)
        parcel.writeString(city)
        parcel.writeString(weather)
        parcel.writeString(temperature)
        parcel.writeInt(if (isSelf) 1 else 0)
        parcel.writeInt(topStatus)
        parcel.writeInt(viewCount)
        // Uses the same presence-flag scheme as photos and audio.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }

        parcel.writeString(score)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeString(ipLocation)
    }
}
