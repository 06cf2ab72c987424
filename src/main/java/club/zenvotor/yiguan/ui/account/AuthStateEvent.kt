package club.zenvotor.yiguan.ui.account

/** Posted while a sign-in runs ("state_loading") and when it ends, so the screens show or hide their loading overlay. */
data class AuthStateEvent(val state: String)
