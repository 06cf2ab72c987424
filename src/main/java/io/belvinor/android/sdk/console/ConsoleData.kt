/*
 * Holds one console log entry that Room persists, that travels through Parcels and that shows as a
 * debug notification. Each new instance gets a random UUID key and its creation time in
 * milliseconds. The Parcel constructor and writeToParcel must keep the same field order.
 */
package io.belvinor.android.sdk.console

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.belvinor.android.sdk.watcher.core.notification.NotificationItem
import java.util.UUID

@Entity
class ConsoleData(
    @ColumnInfo var content: String = "",
    @ColumnInfo var type: String = DEFAULT_TYPE,
) : Parcelable, NotificationItem {

    @PrimaryKey
    @ColumnInfo
    var id: String = UUID.randomUUID().toString()

    @ColumnInfo
    var ts: Long = System.currentTimeMillis()

    // Reads in the same order as writeToParcel writes
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: ""
    ) {
        // A null id in the parcel becomes an empty string rather than a new UUID.
        id = source.readString() ?: ""
        ts = source.readLong()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeString(type)
        writeString(id)
        writeLong(ts)
    }

    override fun notificationId(): Long = ts

    /**
     * Gives the type plus at most the first 80 characters of content, always followed by "...";
     * for example, type Default and content "hi" give "Default | hi...".
     */
    override fun notificationStr(): String =
        "$type | ${content.substring(0, content.length.coerceAtMost(80))}..."

    override fun canCountPlus(): Boolean = true

    companion object {

        private const val DEFAULT_TYPE = "Default"

        @JvmField
        val CREATOR: Parcelable.Creator<ConsoleData> = object : Parcelable.Creator<ConsoleData> {
            override fun createFromParcel(source: Parcel): ConsoleData = ConsoleData(source)
            override fun newArray(size: Int): Array<ConsoleData?> = arrayOfNulls(size)
        }
    }
}
