/*
 * Carries a tag with its name, optional announcement diary and mood, a score and photo and publish
 * flags. writeToParcel flattens it into a Parcel, and CREATOR rebuilds it by reading the fields in
 * exactly the order they were written.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val id: String,
    val name: String = "",
    val announceDiary: Diary? = null,
    val allowPhoto: Boolean = true,
    val mood: Mood? = null,
    val score: String? = null,
    val canPublish: Boolean = true
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.name)
        // A leading 0 or 1 marks whether a Diary follows, so the reader knows whether to parse
        // one; a null diary writes only the 0.
        if (this.announceDiary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.announceDiary.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (this.allowPhoto) 1 else 0)
        if (this.mood == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.mood.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.score)
        parcel.writeInt(if (this.canPublish) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            // id and name go through !!, which holds for parcels from writeToParcel because both
            // are non-null there; score may come back null.
            override fun createFromParcel(source: Parcel): Tag = Tag(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else Diary.CREATOR.createFromParcel(source),
                source.readInt() != 0,
                if (source.readInt() == 0) null else Mood.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}
