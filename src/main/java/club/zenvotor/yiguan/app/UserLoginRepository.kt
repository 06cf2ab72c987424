package club.zenvotor.yiguan.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.account.LoginChecker

/** The signed-in state as the start and the account screens ask for it, and its ending. */
object UserLoginRepository {

    fun isNotLoggedIn(): Boolean = !AppConfig.isLogin()

    /** A user whom the server marked as blocked (role "black") sees only the blocked screen. */
    fun isBlocked(): Boolean = AppConfig.currentUser()?.roles?.contains("black") == true

    fun logout(context: Context?) {
        AppConfig.resetSession()
    }

    /** The account logged in elsewhere: the session ends here and the login screen opens. */
    fun kickOff(activity: Activity) {
        if (isNotLoggedIn()) return
        logout(activity)
        ToastUtils.show("账号已在其他设备登录")
        activity.startActivity(LoginChecker.loginIntent(activity)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }
}
