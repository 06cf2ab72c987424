/*
 * Plain immutable holder of five values with generated equals and copy.
 */
package club.zenvotor.yiguan.data.net.model

data class LocalMusic(
    val id: String,
    val title: String,
    val duration: Long,
    val path: String,
    val fileName: String
)
