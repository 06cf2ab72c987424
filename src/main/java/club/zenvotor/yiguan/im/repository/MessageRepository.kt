package club.zenvotor.yiguan.im.repository

import club.zenvotor.yiguan.im.db.GDatabase

/** The private letters of the signed-in user's database. */
class MessageRepository(private val db: GDatabase) {

    /** An audio letter has been heard: arg2 1 marks it read. */
    fun clearLetterUnread(id: String) {
        db.getLetterDao().setArg2(id, 1)
    }
}
