// Stand-in for the QQ SDK's launcher (its SDK is not served): QQ is never installed here, so nothing opens.
package club.zenvotor.yiguan.library.thirdparty

import android.app.Activity
import android.util.Log

object QqLauncher {

    fun openMiniProgram(activity: Activity, id: String, path: String): Boolean {
        Log.i("qq_launcher", "no QQ here: mini program $id $path not opened")
        return false
    }

    fun openChat(activity: Activity, qq: String): Boolean {
        Log.i("qq_launcher", "no QQ here: chat with $qq not opened")
        return false
    }
}
