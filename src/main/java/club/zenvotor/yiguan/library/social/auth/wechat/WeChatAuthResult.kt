package club.zenvotor.yiguan.library.social.auth.wechat

/**
 * What WeChat answered a sign-in request: its error code (0 is success) and, on success, the code
 * that the server exchanges for the user.
 */
class WeChatAuthResult(
    val errCode: Int,
    val code: String?
)
