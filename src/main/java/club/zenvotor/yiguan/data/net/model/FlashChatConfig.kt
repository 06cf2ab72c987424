/*
 * Holds two nullable diary ids and a random text, and parcels them. writeToParcel writes the three
 * strings in the same order the creator reads them back.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class FlashChatConfig(
    val flashChatDiaryId: String?,
    val matchRuleDiaryId: String?,
    val randomText: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flashChatDiaryId)
        parcel.writeString(matchRuleDiaryId)
        parcel.writeString(randomText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, so it serves as the static creator; its arguments are
     * positional and must follow the write order.
     */
    companion object CREATOR : Parcelable.Creator<FlashChatConfig> {
        override fun createFromParcel(parcel: Parcel): FlashChatConfig {
            return FlashChatConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlashChatConfig?> {
            return arrayOfNulls(size)
        }
    }
}
