/*
 * Holds one chat message in a room session and makes it Parcelable so it can be passed between
 * Android components. writeToParcel flattens the fields in declaration order, and the CREATOR
 * reads them back in exactly that order, so the two must always be changed together. Each nullable
 * nested object or Int is preceded by an int flag: 0 when absent, 1 when present. canWithdraw uses
 * the creation time and the sender to decide whether the current user may still recall the
 * message.
 */
package club.zenvotor.yiguan.im.db.entity

import android.os.Parcel
import android.os.Parcelable

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.utils.toMillis

data class RoomMsgEntity(
    var id: String,
    var sid: String,
    var type: Int,
    var status: Int,
    var content: String? = "",
    var lvStr: String = "",
    var diary: Diary? = null,
    var mood: Mood? = null,
    var isReverse: Boolean = false,
    var createTime: Long = -1,
    var sender: EmbeddedSender,
    var actionMsg: EmbeddedActionMsg? = null,
    var channelAction: EmbeddedChannelAction? = null,
    var emoticon: EmoticonMsg? = null,
    var sessionType: Int = 3,
    var album: Album? = null,
    var arg1: Int? = null,
    var arg2: Int? = null,
    var extra: String? = null, // 消息中需要的其他字段
    var subContent: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomMsgEntity> =
            object : Parcelable.Creator<RoomMsgEntity> {

                // Reads are purely positional, so reordering or adding a field in writeToParcel
                // without the same change here shifts every later read. The !! on id, sid and
                // lvStr holds because those fields are non-null Strings when they are written.
                override fun createFromParcel(source: Parcel): RoomMsgEntity {
                    return RoomMsgEntity(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString(),
                        source.readString()!!,
                        if (source.readInt() == 0) null else Diary.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else Mood.CREATOR.createFromParcel(source),
                        source.readInt() != 0,
                        source.readLong(),
                        EmbeddedSender.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else EmbeddedActionMsg.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else EmbeddedChannelAction.CREATOR.createFromParcel(
                            source
                        ),
                        if (source.readInt() == 0) null else EmoticonMsg.CREATOR.createFromParcel(
                            source
                        ),
                        source.readInt(),
                        if (source.readInt() == 0) null else Album.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<RoomMsgEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * True only while the message is less than 2*60*1000 = 120000 ms old and was sent by the
     * logged-in user. With no current user, the right side is null, so the check fails unless
     * sender.uid is also null.
     */
    fun canWithdraw() =
        createTime.toMillis() > System.currentTimeMillis() - 2 * 60 * 1000
                && sender.uid == AppConfig.currentUser()?.id

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sid)
        dest.writeInt(type)
        dest.writeInt(status)
        dest.writeString(content)
        dest.writeString(lvStr)
        // The flag tells the reader whether to call Diary.CREATOR: a null diary writes only 0,
        // while a set one writes 1 followed by its own fields.
        if (diary == null) dest.writeInt(0) else {
            dest.writeInt(1)
            diary?.writeToParcel(dest, flags)
        }
        if (mood == null) dest.writeInt(0) else {
            dest.writeInt(1)
            mood?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isReverse) 1 else 0)
        dest.writeLong(createTime)
        // sender is non-null, so it has no flag and the reader always calls EmbeddedSender.CREATOR
        // here.
        sender.writeToParcel(dest, flags)
        if (actionMsg == null) dest.writeInt(0) else {
            dest.writeInt(1)
            actionMsg?.writeToParcel(dest, flags)
        }
        if (channelAction == null) dest.writeInt(0) else {
            dest.writeInt(1)
            channelAction?.writeToParcel(dest, flags)
        }
        if (emoticon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            emoticon?.writeToParcel(dest, flags)
        }
        dest.writeInt(sessionType)
        if (album == null) dest.writeInt(0) else {
            dest.writeInt(1)
            album?.writeToParcel(dest, flags)
        }
        // Nullable Ints use the same flag scheme: arg1 = 5 writes 1 then 5, and null writes only
        // 0.
        if (arg1 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(arg1 ?: -1)
        }
        if (arg2 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(arg2 ?: -1)
        }
        dest.writeString(extra)
        dest.writeString(subContent)
    }
}
