/*
 * Parses a host:port string into an IMServer. Input without exactly one colon, or whose port is
 * not an integer, returns the shared invalid value, which has an empty ip and port -1.
 */
package club.zenvotor.yiguan.im.models

data class IMServer(val ip: String, val port: Int) {

    companion object {
        fun fromString(str: String): IMServer {
            val list = str.split(":")
            return if (list.size == 2) {
                try {
                    IMServer(list[0], list[1].toInt())
                } catch (e: Exception) {
                    invalid
                }
            } else {
                invalid
            }
        }

        val invalid = IMServer("", -1)
    }

}
