/*
 * Turns the app's model objects into JSON strings and back, using the Gson instance from
 * Injection.provideGson(), which is fetched again on every call. Each model type has a from…
 * method that serializes it and a to… method that parses it with that type's class. A null object
 * serializes to the text "null", and a null or empty string parses back to null. Malformed JSON
 * makes Gson throw rather than return null.
 */
package club.zenvotor.yiguan.im.db.entity.converters

import club.zenvotor.yiguan.data.net.model.Album
import club.zenvotor.yiguan.data.net.model.ChatRoomActivity
import club.zenvotor.yiguan.data.net.model.Diary
import club.zenvotor.yiguan.data.net.model.FlashCard
import club.zenvotor.yiguan.data.net.model.GroupMsg
import club.zenvotor.yiguan.data.net.model.Mood
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg

class Converter {
    fun fromMood(mood: Mood?): String? {
        // Without an explicit type, Gson picks the adapter from the runtime class of mood.
        return Injection.provideGson().toJson(mood)
    }

    fun toMood(json: String?): Mood? {
        return Injection.provideGson().fromJson(json, Mood::class.java)
    }

    fun fromDiary(diary: Diary?): String? {
        return Injection.provideGson().toJson(diary)
    }

    fun toDiary(diaryJson: String?): Diary? {
        return Injection.provideGson().fromJson(diaryJson, Diary::class.java)
    }

    fun toFlashCard(flashCardJson: String?): FlashCard? {
        return Injection.provideGson().fromJson(flashCardJson, FlashCard::class.java)
    }

    /**
     * Passing FlashCard::class.java makes Gson serialize with the declared type's adapter rather
     * than the runtime class, so the text matches what toFlashCard reads back.
     */
    fun fromFlashCard(flashCard: FlashCard?): String {
        return Injection.provideGson().toJson(flashCard, FlashCard::class.java)
    }

    fun toChatRoomItem(json: String?): ChatRoomActivity? {
        return Injection.provideGson().fromJson(json, ChatRoomActivity::class.java)
    }

    fun fromChatRoomItem(item: ChatRoomActivity?): String {
        return Injection.provideGson().toJson(item)
    }

    /**
     * Like fromFlashCard, this serializes with the declared Album type, so the string parses back
     * through toAlbum.
     */
    fun fromAlbum(album: Album?): String {
        return Injection.provideGson().toJson(album, Album::class.java)
    }

    fun toAlbum(albumString: String?): Album? {
        return Injection.provideGson().fromJson(albumString, Album::class.java)
    }

    fun toEmoticon(emoticonString: String?): EmoticonMsg? {
        return Injection.provideGson().fromJson(emoticonString, EmoticonMsg::class.java)
    }

    fun fromEmoticon(emoticon: EmoticonMsg?): String? {
        return Injection.provideGson().toJson(emoticon)
    }

    fun fromGroup(group: GroupMsg?): String? {
        return Injection.provideGson().toJson(group)
    }

    fun toGroup(jsonData: String?): GroupMsg? {
        return Injection.provideGson().fromJson(jsonData, GroupMsg::class.java)
    }

    fun fromPhoto(photo: Photo?): String? {
        return Injection.provideGson().toJson(photo)
    }

    fun toPhoto(jsonData: String?): Photo? {
        return Injection.provideGson().fromJson(jsonData, Photo::class.java)
    }
}
