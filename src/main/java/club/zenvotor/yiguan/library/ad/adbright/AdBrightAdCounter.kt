package club.zenvotor.yiguan.library.ad.adbright

/** How many AdBright ads the index feed holds so far: the next one is placed after them. */
object AdBrightAdCounter {
    var insertedCount = 0
}
