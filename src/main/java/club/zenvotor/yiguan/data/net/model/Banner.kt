/*
 * Holds a banner's id, picture and link, all required without defaults.
 */
package club.zenvotor.yiguan.data.net.model

data class Banner(
    val id: String,
    val picture: String,
    val link: String
)
