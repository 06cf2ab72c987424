/*
 * Holds the result of an upgrade check; the no-argument defaults describe no available update,
 * with empty strings and both flags false.
 */
package club.zenvotor.yiguan.data.net.model

data class BelvinorUpgrade(
    val availableVersion: String = "",
    val downloadUrl: String = "",
    val forceUpdate: Boolean = false,
    val hasUpdate: Boolean = false,
    val md5: String = "",
    val releaseNotes: String = ""
)
