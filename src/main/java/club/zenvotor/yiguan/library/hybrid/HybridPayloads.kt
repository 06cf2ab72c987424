package club.zenvotor.yiguan.library.hybrid

/** The page asks the app to open [url] (a deep link or a web address). */
data class HybridPayloadScheme(val url: String? = null)

/** The page asks for [url] in a new web screen. */
data class HybridPayloadStartNewWebView(val url: String? = null)

/** The page restyles the web screen's title bar; a field left out leaves that part as it is. */
data class HybridPayloadUIConfig(
    val isBlueStyle: Boolean? = null,
    val displayRightTitle: Boolean? = null,
    val rightTitle: String? = null,
    val rightTitleAccessUrl: String? = null,
    val title: String? = null,
    val disablePanBack: Boolean? = null
)

/** A real profile the page opens. */
data class HybridPayloadRealProfile(val uid: String? = null)

/** The product list the page asks for. */
data class HybridPayloadProducts(val category: String? = null)

/** A recharge the page starts: [amount] in fen, [payChannel] 0 WeChat Pay, otherwise Alipay (as in the pay centre). */
data class HybridPayloadPayment(val amount: Int = 0, val payChannel: Int = 0)

/** The unread count of the page's drift bottles. */
data class HybridPayloadUnread(val count: Int = 0)
