package club.zenvotor.yiguan.library.ad

/** How many ads a feed holds so far: the next one is placed after them. */
object AdCounter {
    var insertedCount = 0
}
