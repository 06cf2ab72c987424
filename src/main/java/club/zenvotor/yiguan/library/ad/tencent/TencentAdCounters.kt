package club.zenvotor.yiguan.library.ad.tencent

/** How many express ads the index feed holds so far. */
object TencentExpressAdCounter {
    var insertedCount = 0
}

/** How many self-drawn (unified) ads a feed holds so far. */
object TencentUnifiedAdCounter {
    var insertedCount = 0
}
