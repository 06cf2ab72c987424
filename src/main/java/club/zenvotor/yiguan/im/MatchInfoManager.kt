/*
 * Fetches match details for a conversation and stores them locally as a letter row keyed by sid.
 * fetch picks the API call from the type code, skips the request while the same sid is already
 * being fetched, and on success saves the Gson-encoded result through saveMatchInfo.
 * migrateMatchInfo copies a saved entry from one sid to another by reading its extra field and
 * saving it under the new key. buildMatchKey defines the row id that both paths use.
 */
package club.zenvotor.yiguan.im

import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import club.zenvotor.yiguan.im.models.Gender
import club.zenvotor.yiguan.im.models.MsgStatus
import club.zenvotor.yiguan.im.services.DbSaver
import io.reactivex.Observable
import kotlinx.coroutines.launch

object MatchInfoManager {
    // sids with a fetch in flight, so the same sid is not requested twice at once
    private val pendingFetches = PendingFetchSet<String>()

    fun fetch(
        sid: String,
        oid: String,
        type: Int,
        keepPathQuery: Boolean,
        msgSentTime: Long,
        keyMatchMsgPath: String?,
    ) {
        val apiService = Injection.provideAPIService()
        // The type code becomes the object type sent to the server: for example 0 becomes 1 and 9
        // becomes 7. Type 8 uses requestMatchUser with no path, and any unlisted code such as 4 or
        // 7 gives an error Observable that only ends in printStackTrace.
        val request = when (type) {
            0 -> apiService.requestMatchUserByObject(oid, 1, keyMatchMsgPath, keepPathQuery)
            1 -> apiService.requestMatchUserByObject(oid, 2, keyMatchMsgPath, keepPathQuery)
            2 -> apiService.requestMatchUserByObject(oid, 3, keyMatchMsgPath, keepPathQuery)
            3 -> apiService.requestMatchUserByObject(oid, 4, keyMatchMsgPath, keepPathQuery)
            5 -> apiService.requestMatchUserByObject(oid, 5, keyMatchMsgPath, keepPathQuery)
            6 -> apiService.requestMatchUserByObject(oid, 6, keyMatchMsgPath, keepPathQuery)
            8 -> apiService.requestMatchUser(oid, keepPathQuery)
            9 -> apiService.requestMatchUserByObject(oid, 7, keyMatchMsgPath, keepPathQuery)
            else -> Observable.error(IllegalStateException("UNKNOWN TYPE"))
        }
        Injection.provideCoroutineScope().launch {
            // The check runs inside the coroutine, so while a fetch for this sid is pending the
            // request is built but never subscribed.
            if (!pendingFetches.tryAcquire(sid)) {
                return@launch
            }
            request
                .map(ResponseMapper())
                .doFinally {
                    // doFinally releases the sid after success, error or disposal, so a failed
                    // fetch does not block later retries for the same sid.
                    pendingFetches.remove(sid)
                }
                .subscribe({
                    saveMatchInfo(sid, msgSentTime, Injection.provideGson().toJson(it))
                }, {
                    it.printStackTrace()
                })
        }
    }

    fun migrateMatchInfo(originSid: String, targetSid: String) {
        DbSaver.launchOnSaver{
            val entity = Injection.provideDatabase().getLetterDao().findByUniqueId(buildMatchKey(originSid))
            entity?.run {
                // The copy is saved with a sent time of 0, not the original row's time.
                saveMatchInfo(targetSid,0,extra)
            }
        }
    }

    private fun saveMatchInfo(sid: String, msgSentTime: Long, matchInfo: String?) {
        val key = buildMatchKey(sid)
        // The key fills four of the fields and the match JSON goes into extra; every other
        // argument is fixed, so entries differ only in sid, time and extra.
        val letter = LetterEntity(
            key, key, sid, key,
            51, MsgStatus.sendSuccess, "", msgSentTime, true, Gender.MALE.value, score = null,
            extra = matchInfo
        )
        DbSaver.insertOrIgnoreLetters(listOf(letter))
    }

    /**
     * For example, sid "42" gives "match_user_42", the row id that both fetch and migrateMatchInfo
     * use.
     */
    fun buildMatchKey(sid: String) = "match_user_$sid"
}
