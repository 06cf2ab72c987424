/*
 * Describes a purchasable product and lets Android pass it between components as a Parcelable. The
 * parcel constructor rebuilds an instance by reading fields in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

class ProductData(
    val id: String = "",
    val category: String = "",
    val currency: String = "",
    val productId: String = "",
    val googlePlayProductId: String = "",
    val amount: Int = 0,
    val firstTimeAmount: Int = 0,
    val paymentType: String = "",
    val description: String = "",
    val periods: Int = 1,
    val isDefault: Boolean = false,
) : Parcelable {
    /**
     * Reads must match the write order field for field. The non-null assertions throw if a string
     * slot holds null, which writeToParcel does not produce because every string field is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(category)
        out.writeString(currency)
        out.writeString(productId)
        out.writeString(googlePlayProductId)
        out.writeInt(amount)
        out.writeInt(firstTimeAmount)
        out.writeString(paymentType)
        out.writeString(description)
        out.writeInt(periods)
        // The flag travels as an int: true writes 1 and false writes 0, and the constructor maps
        // any nonzero value back to true.
        out.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            return ProductData(parcel)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
