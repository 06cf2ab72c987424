// Stand-in for the QQ sign-in service (its SDK is not served): QQ sign-in is never available here.
package club.zenvotor.yiguan.standin

import android.content.Context

object QqSignIn {
    fun isAvailable(context: Context): Boolean = false
}
