/*
 * Converts incoming chat messages into LetterEntity rows from two sources: a socket MessageWrapper
 * carrying a protobuf MsgCommand, and a LetterModel from the network API. Each extension function
 * picks a local type code from the source type, fills the payload fields that type uses, and
 * builds the entity with status received. arg1 and arg2 carry per-type numbers such as image size
 * or audio duration. Mapper wraps the LetterModel conversion as an RxJava Function, so a whole
 * fetched list can be mapped for one conversation id.
 */
package club.zenvotor.yiguan.im.models

import android.text.TextUtils
import club.zenvotor.im.protos.MsgCommand
import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.GroupMsg
import club.zenvotor.yiguan.data.net.model.LetterModel
import club.zenvotor.yiguan.data.net.model.LimitedFlashCard
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.MatchInfoManager
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.library.im.db.entity.DiaryMood
import club.zenvotor.yiguan.library.im.model.MessageWrapper
import club.zenvotor.yiguan.library.im.util.IdGenerator
import io.reactivex.functions.Function


internal object Mapper {

    /**
     * Every element is mapped with the same sid, so the result keeps the list's order and size,
     * and an empty list gives an empty list.
     */
    fun mapToLetterEntity(sid: String): Function<List<LetterModel>, List<LetterEntity>> = Function { list ->
        list.map {
            it.mapToLetterEntity(sid)
        }
    }

}
/**
 * Derives the local type from MsgCommand.type: for example TEXT becomes 1, PIC 2 and WITHDRAW 18,
 * while any unlisted type becomes -1. The six payload values are vals without initializers, so
 * Kotlin requires every when branch to assign all of them, and a new branch must do the same to
 * compile. Branches that leave content, width and length alone keep them empty and zero.
 */
fun MessageWrapper.mapToLetterEntity(): LetterEntity{
    val msgCommand = this.msgCommand

    // The conversation id comes from the command, and the wrapper's msgId serves as both the
    // uniqueId and the cmdId of the entity.
    val to = msgCommand.sid
    val tid = this.msgId
    val fid = this.msgId

    val type:Int
    val diaryMood: DiaryMood?
    val flashCard: FlashCard?
    val album: Album?
    val activity: ChatRoomActivity?
    val emoticonMsg: EmoticonMsg?
    val groupMsg: GroupMsg?

    var width = 0
    var length = 0
    var content = ""
    when (msgCommand.type) {
        MsgCommand.Type.TEXT -> {
            type = 1
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            content = msgCommand.textMsg.text
        }
        MsgCommand.Type.PIC -> {
            type = 2
            // For pictures, arg1 gets the image width and arg2 the image height, both converted to
            // Int.
            width = this.msgCommand.picMessage.imageW.toInt()
            length = this.msgCommand.picMessage.imageH.toInt()
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            content = this.msgCommand.picMessage.imageUrl
        }
        MsgCommand.Type.DIARYSTART -> {
            type = 3
            // Diary start and diary both parse the JSON in diaryMessage.obj with the app's Gson
            // into a DiaryMood, whose diary and mood are later copied to the entity.
            diaryMood = Injection.provideGson().fromJson(msgCommand.diaryMessage.obj,DiaryMood::class.java)
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
        }
        MsgCommand.Type.DIARY -> {
            type = 4
            diaryMood = Injection.provideGson().fromJson(msgCommand.diaryMessage.obj,DiaryMood::class.java)
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
        }
        MsgCommand.Type.CARDSTART -> {
            type = 6
            diaryMood = null

            // The card JSON is parsed as a LimitedFlashCard, and only its id, nickname, text,
            // gender, deletion flag, create time and isSelf are copied into a FlashCard.
            val card = Injection.provideGson().fromJson(msgCommand.cardMessage.obj,LimitedFlashCard::class.java)

            flashCard  = FlashCard(
                id = card.id,
                nickname = card.nickname,
                
                text = card.text,
                gender = card.gender,
                isDeleted = card.isDeleted,
                createTime = card.createTime,
                isSelf = card.isSelf
            )
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
        }
        MsgCommand.Type.CLOVER ->{
            type = 5
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            content = msgCommand.cloverMessage.text
        }
        MsgCommand.Type.ERROR ->{
            type = 7
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            content = msgCommand.errorMessage.errorMsg
        }
        MsgCommand.Type.WITHDRAW ->{
            type = 18
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            // A withdrawal takes its text from the text message field, like TEXT, but is stored
            // with type 18.
            content = msgCommand.textMsg.text
        }
        MsgCommand.Type.CHATROOM_START ->{
            type = 8
            diaryMood = null
            flashCard = null
            album = null
            emoticonMsg = null
            groupMsg = null
            // The chat room activity is parsed from cardMessage.obj, the same field that the card
            // start branch reads.
            activity = Injection.provideGson().fromJson(msgCommand.cardMessage.obj,ChatRoomActivity::class.java)
        }
        MsgCommand.Type.ALBUM ->{
            type = 9
            diaryMood = null
            flashCard = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            // The album is parsed from diaryMessage.obj, the field that the diary branches use.
            album = Injection.provideGson().fromJson(msgCommand.diaryMessage.obj,Album::class.java)
        }
        MsgCommand.Type.EMOTICON -> {
            type = 14
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            groupMsg = null
            emoticonMsg = EmoticonMsg(
                id = msgCommand.emoticonMessage.id,
                width = msgCommand.emoticonMessage.width,
                height = msgCommand.emoticonMessage.height,
                hash = msgCommand.emoticonMessage.hash,
                key = msgCommand.emoticonMessage.key
            )
        }
        MsgCommand.Type.AUDIO ->{
            type = 15
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
            // Audio content is a fixed URL prefix joined with the message key; arg1 holds the
            // duration and arg2 stays 0.
            content = "http://photo.pcdn.example/"+msgCommand.audioMessage.key
            width = msgCommand.audioMessage.duration
        }
        MsgCommand.Type.GROUP ->{
            type = 16
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            groupMsg = Injection.provideGson().fromJson(msgCommand.canObjMessage.obj, GroupMsg::class.java)
            emoticonMsg = null
        }
        MsgCommand.Type.STAT ->{
            type = 13
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
        }
        else -> {
            type = -1
            diaryMood = null
            flashCard = null
            album = null
            activity = null
            emoticonMsg = null
            groupMsg = null
        }
    }
    // Every entity built here is marked received, with gender MALE, isReverse false and no score,
    // whatever the message says. Diary and mood stay null unless a DiaryMood was parsed.
    return LetterEntity(
            uniqueId = tid,
            id = null,
            sid = to,
            cmdId = fid,
            type = type,
            status = MsgStatus.received,
            content = content,
            createTime = this.msgCommand.timestamp,
            isSelf = this.msgCommand.isSelf,
            gender = Gender.MALE.value,
            isReverse = false,
            score = null,
            diary = diaryMood?.diary,
            mood = diaryMood?.mood,
            flashCard = flashCard,
            album = album,
            chatRoomItem = activity,
            emoticon = emoticonMsg,
            group = groupMsg,
            isTop = msgCommand.isTop,
            arg1 = width,
            arg2 = length
    )
}

/**
 * Maps a LetterModel fetched for conversation sid. Server types 1 to 6 keep their number, and 7 to
 * 11 move to other local codes; for example, 9 becomes the emoticon code 14 and 10 the audio code
 * 15. Type 99 becomes a match entry with type 51, and any other type becomes -1. Payload objects,
 * score, gender and timestamps are copied straight from the model.
 */
fun LetterModel.mapToLetterEntity(sid: String): LetterEntity {
    // The unique id prefers cmdId, then id, and generates a new id only when both are null or
    // empty, since TextUtils.isEmpty treats null and empty alike.
    var key: String? = if (!TextUtils.isEmpty(this.cmdId)){
        this.cmdId
    }else if(!TextUtils.isEmpty(this.id)){
        this.id
    }else{
        IdGenerator.generateId()
    }

    var extra: String? = null
    val type:Int
    val isSelf:Boolean
    var length = 0
    var width = 0
    var content = this.content
    // server letter types are mapped onto the local ones
    when(this.type){
        1 -> {
            type = 1
            isSelf = this.isSelf
        }
        2 -> {
            type = 2
            isSelf = this.isSelf
            // Pictures put the width in arg1 and the height in arg2, matching the socket mapping.
            width = this.width
            length = this.height
        }
        3 -> {
            type = 3
            isSelf = this.isSelf
        }
        4 -> {
            type = 4
            isSelf = this.isSelf
        }
        5 -> {
            type = 5
            isSelf = this.isSelf
        }
        6 -> {
            type = 6
            isSelf = this.isSelf
        }

        7 -> {
            type = 8
            isSelf = this.isSelf
        }

        8 -> {
            type = 9
            isSelf = this.isSelf
        }

        9 -> {
            type = 14
            isSelf = this.isSelf
        }
        10 -> {
            type = 15
            isSelf = this.isSelf
            // Audio sets arg2 to 1, while the socket mapping leaves it at 0. Content is the fixed
            // URL prefix plus the audio url, and arg1 is the duration, or 0 when there is no
            // audio.
            length = 1
            content = "http://photo.pcdn.example/"+this.audio?.url
            width = this.audio?.duration ?: 0
        }
        11 -> {
            type = 16
            isSelf = this.isSelf
        }
        // A match entry replaces the unique id with a key built from sid alone, so it depends on
        // the conversation rather than the message. It also stores userInfo as JSON in extra and
        // is always marked as the user's own.
        99 -> {
            type = 51
            key = MatchInfoManager.buildMatchKey(sid)
            extra = Injection.provideGson().toJson(this.userInfo)
            isSelf = true
        }
        else ->{
            type = -1
            isSelf = this.isSelf
        }
    }

    // Only the match branch sets extra, so every other type gets null there.
    return LetterEntity(
            uniqueId = key ?: "",
            id = this.id,
            sid = sid,
            cmdId = this.cmdId,
            type = type,
            status = MsgStatus.received,
            content = content,
            createTime = this.createTime,
            isSelf = isSelf,
            gender = this.gender,
            extra = extra,
            score = this.score,
            diary = this.diary,
            mood = this.mood,
            flashCard = this.flashChatCard,
            album = this.album,
            chatRoomItem = this.chatRoomActivity,
            emoticon = this.emoticon,
            group = this.group,
            isTop = this.isTop,
            arg1 = width,
            arg2 = length
    )
}
