package club.zenvotor.yiguan.ui.account

/** Asks the login activity to sign in through a third party: "type_wechat" or "type_qq". */
data class ThirdAuthEvent(val type: String)
