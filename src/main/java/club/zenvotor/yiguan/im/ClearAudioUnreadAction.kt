/*
 * Writes 1 into arg2 of the session record with this message id.
 */
package club.zenvotor.yiguan.im

fun clearAudioUnreadAction(msgId: String) {
    Injection.provideDatabase().getSessionRecordDao().updateArg2(msgId, 1)
}
