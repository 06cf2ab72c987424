package club.zenvotor.yiguan.library.im.util

import java.util.UUID

object UuidUtils {
    /** A random id of 16 hex digits, for command ids. */
    @JvmStatic
    fun randomShortUUID(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 16)
}
