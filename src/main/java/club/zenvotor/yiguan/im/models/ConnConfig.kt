/*
 * Bundles the settings for an IM connection: server, user credentials and device id, compression
 * options and keep-alive timing. When unset, port is 0, compress and userVersion are -1, and
 * keep-alive is 30, within the range 30 to 240.
 */
package club.zenvotor.yiguan.im.models

data class ConnConfig(
        val host: String = "",
        val port: Int = 0,
        val uid: String,
        val token: String,
        val deviceId: String,
        val keyFieldFlag: String = "",
        val compress: Int = -1,
        val userVersion: Int = -1,
        val resource: String = "android",
        val clientVersion: String = "3.16.14",
        val usingCompress: Boolean = false,
        val keepAliveInterval: Int = 30,
        val keepAliveMax: Int = 240,
        val keepAliveMin: Int = 30,
        val clientSupportCompress: List<String> = listOf("gzip", "zlib"),
        val serverSupportCompress: List<String> = emptyList(),
        val pipoTimeOut: Int = 60
) {

}
