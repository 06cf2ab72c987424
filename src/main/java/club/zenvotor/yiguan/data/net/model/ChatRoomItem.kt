/*
 * Holds one chat room's details and flattens them into an Android Parcel so the object can be
 * passed between components. writeToParcel and CREATOR.createFromParcel must visit the fields in
 * the same order with the same encodings, because a Parcel carries no field names. Any field added
 * to one must be added at the same position in the other.
 */
package club.zenvotor.yiguan.data.net.model

import android.os.Parcel
import android.os.Parcelable

data class ChatRoomItem(
    val id: String,
    val name: String? = null,
    val desc: String? = null,
    val score: String? = null,
    val number: String? = null,
    val category: Int = 0,
    val isPrivate: Boolean = false,
    val isGame: Boolean = false,
    var isFull: Boolean = false,
    var me: MemberBean? = null,
    var members: List<MemberBean>? = null,
    var chats: List<String>? = emptyList(),
    val question: String? = null,
    val noticeStart: String? = null,
    val creatorUid: String? = null,
    var ownerUid: String? = null,
    val ownerMCLevel: Int = 0,
    val chatRoomName: String? = null,
    val createTime: Long = 0,
    val joinType: Int = 0,
    val needsRoll: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(desc)
        dest.writeString(score)
        dest.writeString(number)
        dest.writeInt(category)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (isPrivate) 1 else 0)
        dest.writeInt(if (isGame) 1 else 0)
        dest.writeInt(if (isFull) 1 else 0)
        // A nullable object gets a 0/1 presence flag first so the reader knows whether a
        // MemberBean record follows; that record is written by MemberBean itself and must match
        // what MemberBean.CREATOR reads.
        if (me == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            me!!.writeToParcel(dest, flags)
        }
        // The list is written as flag, count, then each member: two members give 1, 2, member,
        // member. An empty list gives 1, 0 and reads back as an empty list, not null.
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(members!!.size)
            members!!.forEach { it.writeToParcel(dest, flags) }
        }
        // writeStringList encodes null on its own, so chats needs no separate flag;
        // createStringArrayList reads the same form back.
        dest.writeStringList(chats)
        dest.writeString(question)
        dest.writeString(noticeStart)
        dest.writeString(creatorUid)
        dest.writeString(ownerUid)
        dest.writeInt(ownerMCLevel)
        dest.writeString(chatRoomName)
        dest.writeLong(createTime)
        dest.writeInt(joinType)
        dest.writeInt(if (needsRoll) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatRoomItem> = object : Parcelable.Creator<ChatRoomItem> {
            override fun createFromParcel(source: Parcel): ChatRoomItem {
                // Reads must follow the exact order of writeToParcel, since one field read out of
                // order shifts every later value; id uses !! because it is declared non-null.
                return ChatRoomItem(
                    id = source.readString()!!,
                    name = source.readString(),
                    desc = source.readString(),
                    score = source.readString(),
                    number = source.readString(),
                    category = source.readInt(),
                    isPrivate = source.readInt() != 0,
                    isGame = source.readInt() != 0,
                    isFull = source.readInt() != 0,
                    me = if (source.readInt() == 0) null else MemberBean.CREATOR.createFromParcel(source),
                    members = if (source.readInt() == 0) null
                    else ArrayList<MemberBean>().apply {
                        // This count is the size written right after the flag, so the loop reads
                        // exactly one record per member.
                        val size = source.readInt()
                        for (i in 0 until size) {
                            add(MemberBean.CREATOR.createFromParcel(source))
                        }
                    },
                    chats = source.createStringArrayList(),
                    question = source.readString(),
                    noticeStart = source.readString(),
                    creatorUid = source.readString(),
                    ownerUid = source.readString(),
                    ownerMCLevel = source.readInt(),
                    chatRoomName = source.readString(),
                    createTime = source.readLong(),
                    joinType = source.readInt(),
                    needsRoll = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ChatRoomItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
