/*
 * Holds one session's summary (its id, numeric type, last message and time, counters, flags,
 * embedded room and users, and background) and passes it between Android components as a
 * Parcelable. getTitle picks a display title from the type, and isClosed folds three flags into
 * one answer. writeToParcel and CREATOR.createFromParcel are a matched pair: the reader takes
 * fields back in exactly the order the writer put them, and most nullable fields are preceded by
 * an int flag, 0 for null and 1 for present. Any field that is added, removed or reordered must
 * change both sides together.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

import club.zenvotor.yiguan.data.net.model.Photo

data class SessionRecord(
    val id: String,
    val type: Int,
    val lastMessage: String?,
    val lastTime: Long? = null,
    val lastLv: Long = 0,
    val unread: Int = 0,
    val banned: Int = 0,
    val closed: Int = 0,
    val reported: Boolean = false,
    val faved: Boolean = false,
    val priority: Int = 0,
    val status: Int = 0,
    val room: EmbeddedRoom? = null,
    val other: EmbeddedUser? = null,
    val self: EmbeddedUser? = null,
    val dnd: Int? = 0,
    val syncLv: String? = "",
    val background: Photo? = null,
    val arg1: Int? = null,
    val arg2: Int? = null,
    val extra: String? = null
) : Parcelable {
    /**
     * Chooses by type alone. Type 3 gives "name #number" from the room, and type 2 gives one of
     * two fixed labels depending on whether id equals "sid_system". Type 1 gives the room name and
     * type 0 the other user's nickname, each falling back to an empty string when it is missing.
     * Any other type yields an empty string.
     */
    fun getTitle(): String = when (type) {
        3 -> "${room?.name} #${room?.number}"
        2 -> when (id) {
            "sid_system" -> "系统通知"
            else -> "互动通知"
        }

        1 -> room?.name ?: ""
        0 -> other?.nickname ?: ""
        else -> ""
    }

    /**
     * Any one flag is enough: for example banned = 0, closed = 0 and reported = true still gives
     * true, and the result is false only when all three are zero or false.
     */
    fun isClosed(): Boolean {
        return banned > 0 || closed > 0 || reported
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(type)
        // lastMessage, syncLv and extra go through writeString, which can carry null by itself, so
        // unlike the other nullable fields they get no presence flag.
        out.writeString(lastMessage)
        out.run {
            // A null time becomes a lone 0; a present one becomes 1 followed by the long, the
            // two-step shape createFromParcel reads back.
            if (lastTime == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(lastTime)
            }
        }
        out.writeLong(lastLv)
        out.writeInt(unread)
        out.writeInt(banned)
        out.writeInt(closed)
        // Booleans travel as ints; on reading, any non-zero value counts as true.
        out.writeInt(if (reported) 1 else 0)
        out.writeInt(if (faved) 1 else 0)
        out.writeInt(priority)
        out.writeInt(status)
        out.run {
            // After the 1 flag the nested object writes its own fields inline, so the reader must
            // hand the parcel to EmbeddedRoom.CREATOR at this same position, and both sides must
            // consume the same data.
            room.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.run {
            other.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.run {
            self.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.run {
            dnd.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
        }
        out.writeString(syncLv)
        out.run {
            background.also {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.run {
            if (arg1 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(arg1)
            }
        }
        out.run {
            if (arg2 == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(arg2)
            }
        }
        out.writeString(extra)
    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionRecord> {
            override fun createFromParcel(parcel: Parcel): SessionRecord {
                // Reads in the writer's order; id uses !!, so a parcel whose first string is null
                // throws NullPointerException instead of building a record.
                return SessionRecord(
                    id = parcel.readString()!!,
                    type = parcel.readInt(),
                    lastMessage = parcel.readString(),
                    lastTime = parcel.run { if (readInt() == 0) null else readLong() },
                    lastLv = parcel.readLong(),
                    unread = parcel.readInt(),
                    banned = parcel.readInt(),
                    closed = parcel.readInt(),
                    reported = parcel.readInt() != 0,
                    faved = parcel.readInt() != 0,
                    priority = parcel.readInt(),
                    status = parcel.readInt(),
                    room = parcel.run {
                        if (readInt() == 0) null
                        else EmbeddedRoom.CREATOR.createFromParcel(parcel)
                    },
                    other = parcel.run {
                        if (readInt() == 0) null
                        else EmbeddedUser.CREATOR.createFromParcel(parcel)
                    },
                    self = parcel.run {
                        if (readInt() == 0) null
                        else EmbeddedUser.CREATOR.createFromParcel(parcel)
                    },
                    dnd = parcel.run {
                        if (readInt() == 0) null
                        else readInt()
                    },
                    syncLv = parcel.readString(),
                    background = parcel.run {
                        if (readInt() == 0) null
                        else Photo.CREATOR.createFromParcel(parcel)
                    },
                    arg1 = parcel.run { if (readInt() == 0) null else readInt() },
                    arg2 = parcel.run { if (readInt() == 0) null else readInt() },
                    extra = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SessionRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
