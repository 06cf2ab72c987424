package club.zenvotor.yiguan.im.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.toLiveData
import club.zenvotor.yiguan.im.db.GDatabase
import club.zenvotor.yiguan.im.db.entity.LetterEntity

/** The private letters of the signed-in user's database. */
class MessageRepository(private val db: GDatabase) {

    /** An audio letter has been heard: arg2 1 marks it read. */
    fun clearLetterUnread(id: String) {
        db.getLetterDao().setArg2(id, 1)
    }

    /** The stored letters of session [sid], newest first, in pages of 20. */
    fun sessionLetters(sid: String): Listing<LetterEntity> =
        Listing(db.getLetterDao().pagingBySid(sid).toLiveData(pageSize = 20), MutableLiveData(NetworkState.loadedState()))
}
