package club.zenvotor.yiguan.data.net

/** Web pages of the app's site that screens open in WebViewActivity. */
object ApiEndpoints {
    private const val WEB_HOST = "https://h5.app.example/"

    fun rankingRulesUrl(): String = WEB_HOST + "audioLive/rankingRules"

    fun fansBadgeHelpUrl(): String = WEB_HOST + "audioLive/fansBadgeHelp"
}
