package club.zenvotor.yiguan.library.hybrid

/** The payloads a page's JikeHybrid calls carry, as the web view screen reads them. */
data class HybridPayloadScheme(val url: String? = null)

data class HybridPayloadStartNewWebView(val url: String? = null)

data class HybridPayloadUIConfig(
    val isBlueStyle: Boolean? = null,
    val displayRightTitle: Boolean? = null,
    val rightTitle: String? = null,
    val rightTitleAccessUrl: String? = null,
    val title: String? = null,
    val disablePanBack: Boolean? = null,
)
