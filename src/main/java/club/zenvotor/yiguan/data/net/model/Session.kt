/*
 * Session is a mutable chat-session record that Android can pass between components as a Parcel.
 * writeToParcel writes every field in one fixed order, and CREATOR.createFromParcel reads them
 * back in that same order. Booleans are stored as 1 or 0, and each nullable object or number is
 * preceded by an int presence flag. Any added or reordered field must change both methods at the
 * same position, or later reads will fall out of step.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class Session(
    var id: String,
    var nicknameSelf: String? = null,
    var nickname: String? = null,
    var gender: Int = 0,
    var baned: Int = 0,
    var closed: Int = 0,
    var isIsReported: Boolean = false,
    var isFaved: Boolean = false,
    var lastTime: Long = 0,
    var lastMessage: String? = null,
    var userProp: UserProp? = null,
    var user: SessionUser? = null,
    var userSelf: SessionUser? = null,
    var diary: Diary? = null,
    var flashChatCard: FlashCard? = null,
    var chatRoomActivity: ChatRoomItem? = null,
    var realProfile: RealUser? = null,
    var isRoomSession: Boolean = false,
    var group: GroupMsg? = null,
    var unreadNum: Int = 0,
    var status: Int = 0,
    var roomLv: Long = -1,
    val chatType:Int? = 0
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = object : Parcelable.Creator<Session> {
            // Arguments are evaluated top to bottom, and each read moves the parcel cursor
            // forward. That is why the order matters and why the first three strings can be passed
            // by position. The !! on id holds for parcels written by writeToParcel, because id is
            // a non-null String there.
            override fun createFromParcel(`in`: Parcel): Session {
                // For each nested object, a flag of 0 yields null and nothing else is read.
                // Otherwise the nested CREATOR reads its own fields from the same parcel before
                // the next Session field is read.
                return Session(
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    gender=`in`.readInt(),
                    baned=`in`.readInt(),
                    closed=`in`.readInt(),
                    isIsReported= `in`.readInt() != 0,
                    isFaved= `in`.readInt() != 0,
                    lastTime=`in`.readLong(),
                    lastMessage=`in`.readString(),
                   userProp= if (`in`.readInt() == 0) null else UserProp.CREATOR.createFromParcel(`in`),
                    user= if (`in`.readInt() == 0)  null else SessionUser.CREATOR.createFromParcel(`in`),
                    userSelf=if (`in`.readInt() == 0)  null else SessionUser.CREATOR.createFromParcel(`in`),
                    diary=if (`in`.readInt() == 0)  null else Diary.CREATOR.createFromParcel(`in`),
                    flashChatCard= if (`in`.readInt() == 0)  null else FlashCard.CREATOR.createFromParcel(`in`),
                    chatRoomActivity= if (`in`.readInt() == 0)  null else ChatRoomItem.CREATOR.createFromParcel(`in`),
                    realProfile= if (`in`.readInt() == 0)  null else RealUser.CREATOR.createFromParcel(`in`),
                    isRoomSession= `in`.readInt() != 0,
                    group= if (`in`.readInt() == 0)  null else GroupMsg.CREATOR.createFromParcel(`in`),
                    unreadNum=`in`.readInt(),
                    status=`in`.readInt(),
                    roomLv= `in`.readLong(),
                    chatType= if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            // Returns an empty array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Session?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field writes a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in CREATOR.createFromParcel, field for field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nicknameSelf)
        out.writeString(nickname)
        out.writeInt(gender)
        out.writeInt(baned)
        out.writeInt(closed)
        // The reader treats any nonzero value as true, so writing 1 or 0 round-trips the boolean
        // exactly.
        out.writeInt(if (isIsReported) 1 else 0)
        out.writeInt(if (isFaved) 1 else 0)
        out.writeLong(lastTime)
        out.writeString(lastMessage)
        // The 0/1 flag lets the reader know whether object data follows, since the nested object
        // has no null form of its own.
        if (userProp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object appends its fields to the same parcel and receives the caller's
            // flags unchanged.
            userProp!!.writeToParcel(out, flags)
        }
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user!!.writeToParcel(out, flags)
        }
        if (userSelf == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userSelf!!.writeToParcel(out, flags)
        }
        if (diary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            diary!!.writeToParcel(out, flags)
        }
        if (flashChatCard == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flashChatCard!!.writeToParcel(out, flags)
        }
        if (chatRoomActivity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            chatRoomActivity!!.writeToParcel(out, flags)
        }
        if (realProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            realProfile!!.writeToParcel(out, flags)
        }
        // isRoomSession sits between realProfile and group in the stream, matching its position in
        // the reader.
        out.writeInt(if (isRoomSession) 1 else 0)
        if (group == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            group!!.writeToParcel(out, flags)
        }
        out.writeInt(unreadNum)
        out.writeInt(status)
        out.writeLong(roomLv)
        // For example, a chatType of 3 writes 1 and then 3, while null writes only 0, which the
        // reader turns back into null. The default value of 0 round-trips as 0.
        if (chatType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(chatType)
        }
    }
}
