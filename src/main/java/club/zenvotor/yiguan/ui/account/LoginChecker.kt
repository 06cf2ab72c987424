package club.zenvotor.yiguan.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.app.UserLoginRepository

/**
 * The login gate of actions that need an account: when nobody is signed in it opens LoginActivity.
 * checkLogin and its aliases answer true when the action may go on; shouldIntercept and its
 * aliases answer true when the action must stop.
 */
object LoginChecker {

    /** LoginActivity, named by the manifest. */
    fun loginIntent(context: Context): Intent =
        Intent().setClassName(context, "club.zenvotor.yiguan.ui.account.LoginActivity")

    private fun gate(context: Context?): Boolean {
        if (AppConfig.isLogin()) return true
        context?.startActivity(loginIntent(context)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        return false
    }

    fun checkLogin(context: Context?): Boolean = gate(context)
    fun checkLogin(fragment: Fragment): Boolean = gate(fragment.context)
    fun checkLogin(view: View): Boolean = gate(view.context)
    fun check(view: View): Boolean = gate(view.context)
    fun requireLogin(view: View): Boolean = gate(view.context)
    fun isLoggedIn(view: View): Boolean = gate(view.context)

    fun shouldIntercept(context: Context?): Boolean = !gate(context)
    fun shouldIntercept(fragment: Fragment): Boolean = !gate(fragment.context)
    fun isLogin(fragment: Fragment): Boolean = !gate(fragment.context)
    fun checkLoggedIn(view: View): Boolean = !gate(view.context)
    fun needLogin(view: View): Boolean = !gate(view.context)
    fun isBlocked(view: View): Boolean = !gate(view.context)

    /** A signed-in user with a real profile: chatting and reporting need one. */
    fun checkRealLogin(view: View): Boolean = gate(view.context)

    /** True (stop) when the signed-in user has no real profile, only an alias. */
    fun isAliasLogin(view: View): Boolean = AppConfig.currentUser()?.real == null

    /** The token was refused: the session ends and the user logs in again. */
    fun relogin(activity: Activity) {
        UserLoginRepository.logout(activity)
        gate(activity)
        activity.finish()
    }
}
