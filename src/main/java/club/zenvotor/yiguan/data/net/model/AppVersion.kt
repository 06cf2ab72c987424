/*
 * Describes an update prompt: message text, minimum version, optional link and source, and three
 * optional button flags.
 */
package club.zenvotor.yiguan.data.net.model

data class AppVersion(
        val text: String,
        val minVersion: String,
        val url: String?,
        val source: String?,
        val okButton: Boolean?,
        val cancelButton: Boolean?,
        val updateButton: Boolean?
)
