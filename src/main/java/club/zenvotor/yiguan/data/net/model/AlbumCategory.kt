package club.zenvotor.yiguan.data.net.model

/**
 * Star album category of GET /album/starRandom, shown as a tag on the index feed.
 */
data class AlbumCategory(
    val id: String,
    val name: String
)
