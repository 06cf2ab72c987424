package club.zenvotor.yiguan.im

fun updateLiveSelfBadgeAction(sid: String, hasBadgeOfThisHost: Boolean?) {
    // A null flag reaches the DAO as is and is not defaulted to false.
    Injection.provideDatabase().getRoomMsgDao().updateHasBadgeOfThisHost(sid, 5, hasBadgeOfThisHost)
}
