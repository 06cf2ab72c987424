package club.zenvotor.yiguan.library.im.util

import java.util.UUID

object IdGenerator {
    /** A new unique id for a local row. */
    @JvmStatic
    fun generateId(): String = UUID.randomUUID().toString()
}
