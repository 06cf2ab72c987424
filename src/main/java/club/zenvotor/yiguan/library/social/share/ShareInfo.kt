package club.zenvotor.yiguan.library.social.share

/**
 * What to share: a titled link with a line of text.
 */
data class ShareInfo(
    val title: String,
    val text: String,
    val url: String
)
