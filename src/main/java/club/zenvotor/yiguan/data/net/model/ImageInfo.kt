/*
 * Image size with nullable format, dimensions, color model, orientation and error.
 */
package club.zenvotor.yiguan.data.net.model

data class ImageInfo(
    val size: Long,
    val format: String?,
    val width: Int?,
    val height: Int?,
    val colorModel: String?,
    val orientation: String?,
    val error: String?
)
