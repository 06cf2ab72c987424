/*
 * Carries a card's type, action type and sequence id, plus optional text fields, across Android
 * Parcels. Every field is written with no null marker, strings included, and CREATOR reads them
 * back in the same order, so a new field must go in at the same position on both sides.
 */
package club.zenvotor.yiguan.im.models

import android.os.Parcel
import android.os.Parcelable

data class CardMessage(val type: Int,
					   val actionType: Int,
					   val sequenceId: Int,
					   val title: String? = null,
					   val content: String? = null,
					   val nickName: String? = null,
					   val pageText: String? = null,
					   val nextText: String? = null) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CardMessage> = object : Parcelable.Creator<CardMessage> {
			override fun createFromParcel(source: Parcel) = CardMessage(
				source.readInt(),
				source.readInt(),
				source.readInt(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString(),
				source.readString()
			)

			override fun newArray(size: Int): Array<CardMessage?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(type)
		writeInt(actionType)
		writeInt(sequenceId)
		writeString(title)
		writeString(content)
		writeString(nickName)
		writeString(pageText)
		writeString(nextText)
	}

}
