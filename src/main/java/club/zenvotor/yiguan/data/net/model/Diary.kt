/*
 * Holds one diary entry with its optional media, author, vote and group data, and flattens it into
 * an Android Parcel and back. writeToParcel writes every property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together:
 * adding, removing or reordering a field in only one of them shifts every later read. Nullable
 * nested objects go out as an int presence flag followed by the object, lists as a flag, a size
 * and each element, and booleans as 1 or 0.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is required; every other property defaults to null, false or zero, so callers can build
 * a partial entry by naming just the fields they have.
 */
data class Diary(
    val id: String,
    val text: String? = null,
    val photos: List<Photo>? = null,
    val audio: Audio? = null,
    val mood: Mood? = null,
    val tag: Tag? = null,
    val user: EmbeddedRealUser? = null,
    val nickname: String? = null,
    val weather: String? = null,
    val temperature: String? = null,
    val isPublish: Boolean = false,
    val createTime: Long = 0L,
    val isCommentOpen: Boolean = false,
    val isLiked: Boolean = false,
    val likedNum: Int = 0,
    val commentedNum: Int = 0,
    val gender: Int = 0,
    val isSelf: Boolean = false,
    val isTop: Boolean = false,
    val type: Int = 0,
    val btnText: String? = null,
    val btnScheme: String? = null,
    val voteUserNum: Int = 0,
    val vote: List<Option>? = null,
    val myVote: IntArray? = null,
    val album: Album? = null,
    val group: EmbeddedGroup? = null,
    val isDeleted: Boolean = false,
    val faked: Boolean = false,
    val score: String? = null,
    val isRules: Boolean = false,
    val ipLocation: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        // A photos list of two writes 1, then 2, then both photos, while a null list writes only
        // 0, which the reader turns back into null rather than an empty list.
        photos?.let {
            out.writeInt(1)
            out.writeInt(photos.size)
            photos.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        audio?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        mood?.let {
            out.writeInt(1)
            mood.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        tag?.let {
            out.writeInt(1)
            tag.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        user?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(nickname)
        out.writeString(weather)
        out.writeString(temperature)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isPublish) 1 else 0)
        out.writeLong(createTime)
        out.writeInt(if (isCommentOpen) 1 else 0)
        out.writeInt(if (isLiked) 1 else 0)
        out.writeInt(likedNum)
        out.writeInt(commentedNum)
        out.writeInt(gender)
        out.writeInt(if (isSelf) 1 else 0)
        out.writeInt(if (isTop) 1 else 0)
        out.writeInt(type)
        out.writeString(btnText)
        out.writeString(btnScheme)
        out.writeInt(voteUserNum)
        vote?.let {
            out.writeInt(1)
            out.writeInt(vote.size)
            vote.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        // myVote gets no presence flag of its own, because writeIntArray records a null array as
        // length -1 and createIntArray turns that back into null.
        out.writeIntArray(myVote)
        album?.let {
            out.writeInt(1)
            album.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        group?.let {
            out.writeInt(1)
            group.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (faked) 1 else 0)
        out.writeString(score)
        out.writeInt(if (isRules) 1 else 0)
        out.writeString(ipLocation)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * True only when type is exactly 2, so the default type of 0 is not a notice.
     */
    fun isNotice() = type == 2

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android framework looks up by
         * that name to rebuild the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Diary> {
            // The non-null assertion on id holds because writeToParcel always writes the non-null
            // id first. For the lists, (1..n).map calls the element creator n times, so a stored
            // size of 0 yields an empty list.
            override fun createFromParcel(parcel: Parcel): Diary {
                return Diary(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) (1..parcel.readInt()).map { Photo.CREATOR.createFromParcel(parcel) } else null,
                    if (parcel.readInt() != 0) Audio.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Mood.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) EmbeddedRealUser.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) (1..parcel.readInt()).map { Option.CREATOR.createFromParcel(parcel) } else null,
                    parcel.createIntArray(),
                    if (parcel.readInt() != 0) Album.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) EmbeddedGroup.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
            }

            // Returns an array of the requested length with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Diary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
