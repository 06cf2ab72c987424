/*
 * Models one chat message, with optional attachments such as a diary, mood, flash card, album,
 * chat room item, emoticon or group, and makes it Parcelable. writeToParcel writes every field in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order as positional
 * constructor arguments, so the two must change together. canWithdraw checks sender and age. The
 * noticeText extension turns the numeric type into a short text: the message content or a label
 * from resources.
 */
package club.zenvotor.yiguan.im.db.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.GroupMsg
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.utils.toMillis

data class LetterEntity(
        val uniqueId: String,
        val id: String? = null,
        val sid: String?,
        val cmdId: String?,
        val type: Int,
        val status: Int,
        val content: String?,
        val createTime: Long,
        val isSelf: Boolean,
        val gender: Int,
        val isReverse: Boolean = false,
        val score: String?,
        val diary: Diary? = null,
        val mood: Mood? = null,
        val flashCard: FlashCard? = null,
        val album: Album? = null,
        val chatRoomItem: ChatRoomActivity? = null,
        val emoticon: EmoticonMsg? = null,
        val group: GroupMsg? = null,
        val isTop: Boolean? = false,
        val arg1: Int? = null,
        val arg2: Int? = null,
        val extra: String? = null
) : Parcelable {

    // Own messages can be withdrawn within two minutes of being sent
    fun canWithdraw(): Boolean {
        // The window is 2 * 60 * 1000 = 120000 ms. If the current time is 1000000 ms, a message
        // whose converted time is 900000 is above the 880000 cutoff and qualifies, but one at
        // 870000 does not.
        return isSelf && createTime.toMillis() > System.currentTimeMillis() - 2 * 60 * 1000
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read in createFromParcel at the same position. A field added
     * or moved in one place but not the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(id)
        dest.writeString(sid)
        dest.writeString(cmdId)
        dest.writeInt(type)
        dest.writeInt(status)
        dest.writeString(content)
        dest.writeLong(createTime)
        // Booleans are written as 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (isSelf) 1 else 0)
        dest.writeInt(gender)
        dest.writeInt(if (isReverse) 1 else 0)
        dest.writeString(score)
        // Nullable values are written as a presence flag followed by the value
        if (diary == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Each attachment writes its own fields inline, so the reader must call that type's
            // CREATOR at exactly this point in the stream.
            diary.writeToParcel(dest, flags)
        }
        if (mood == null) dest.writeInt(0) else {
            dest.writeInt(1)
            mood.writeToParcel(dest, flags)
        }
        if (flashCard == null) dest.writeInt(0) else {
            dest.writeInt(1)
            flashCard.writeToParcel(dest, flags)
        }
        if (album == null) dest.writeInt(0) else {
            dest.writeInt(1)
            album.writeToParcel(dest, flags)
        }
        if (chatRoomItem == null) dest.writeInt(0) else {
            dest.writeInt(1)
            chatRoomItem.writeToParcel(dest, flags)
        }
        if (emoticon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            emoticon.writeToParcel(dest, flags)
        }
        if (group == null) dest.writeInt(0) else {
            dest.writeInt(1)
            group.writeToParcel(dest, flags)
        }
        // Because isTop is a nullable Boolean, it takes up to two ints. Null is written as 0,
        // false as 1 then 0, and true as 1 then 1.
        if (isTop == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (isTop) 1 else 0)
        }
        if (arg1 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(arg1)
        }
        if (arg2 == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(arg2)
        }
        // extra is the last field, so it is also the last value read back.
        dest.writeString(extra)
    }

    companion object CREATOR : Parcelable.Creator<LetterEntity> {
        /**
         * The id parameter has a default, but it is passed positionally here, so every argument
         * must line up with the constructor's parameter order.
         */
        override fun createFromParcel(source: Parcel): LetterEntity {
            return LetterEntity(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString(),
                    if (source.readInt() == 0) null else Diary.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Mood.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else FlashCard.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Album.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else ChatRoomActivity.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else EmoticonMsg.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else GroupMsg.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<LetterEntity?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Types 2, 4, 5, 9, 14 and 15 map to string resources. Type 1 and any type not listed fall back to
 * the message content.
 */
fun LetterEntity.noticeText(context: Context): String {
    return when (type) {
        // A null content gives an empty string, so the result is never null.
        1 -> this.content ?: ""
        2 -> context.getString(R.string.chat_pic)
        4 -> context.getString(R.string.chat_diary)
        5 -> context.getString(R.string.chat_clover)
        9 -> context.getString(R.string.chat_album)
        14 -> context.getString(R.string.chat_emoticon)
        15 -> context.getString(R.string.chat_audio)
        // This label is a fixed literal in the code, so it is not localized through resources like
        // the other labels.
        16 -> "[群聊邀请]"
        else -> this.content ?: ""
    }
}
