/*
 * Carries basic user details, read by Gson with id taken from the "uid" key, across Android
 * Parcels; CREATOR reads the fields in exactly the order writeToParcel writes them, with an int
 * marker of 0 for null and 1 for present before each optional field.
 */
package club.zenvotor.yiguan.im.models

import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.data.net.model.Photo
import com.google.gson.annotations.SerializedName

data class BaseUserInfo(@SerializedName("uid") val id: String,
						val nickname: String,
						val gender: Int,
						val avatar: Photo? = null,
						val isReal: Boolean? = null) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BaseUserInfo> = object : Parcelable.Creator<BaseUserInfo> {
			override fun createFromParcel(source: Parcel) = BaseUserInfo(
				source.readString()!!,
				source.readString()!!,
				source.readInt(),
				if (source.readInt() == 0) null else Photo.CREATOR.createFromParcel(source),
				if (source.readInt() == 0) null else source.readInt() != 0
			)

			override fun newArray(size: Int): Array<BaseUserInfo?> = arrayOfNulls(size)
		}
	}

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(id)
		writeString(nickname)
		writeInt(gender)
		if (avatar == null) writeInt(0)
		else {
			writeInt(1)
			avatar.writeToParcel(this, flags)
		}
		if (isReal == null) writeInt(0)
		else {
			writeInt(1)
			writeInt(if (isReal) 1 else 0)
		}
		Unit

	}

	override fun describeContents() = 0
}
