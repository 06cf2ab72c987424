/*
 * Finds the Activity behind a Context that may be wrapped, then reads the window's content view
 * and visible height from it. getVisibleHeight relies on getContentView, getContentView relies on
 * getActivity, and all of them rely on unwrapContext reaching an Activity.
 */
package club.zenvotor.yiguan.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

object ActivityHelper {

    /**
     * Follows baseContext links recursively and stops at the first Activity. A Context that is
     * neither an Activity nor a ContextWrapper, such as an application Context, is returned
     * unchanged.
     */
    fun unwrapContext(context: Context): Context {
        // 只是检测是否 Activity 的实例
        if (context is Activity) {
            return context
        }

        if (context is ContextWrapper) {
            return unwrapContext(context.baseContext)
        }

        return context
    }

    fun findAppCompatActivity(context: Context): AppCompatActivity? {
        return unwrapContext(context) as? AppCompatActivity
    }

    fun getActivity(context: Context): Activity {
        // This is a hard cast, so it throws ClassCastException when the unwrapped chain ends in a
        // Context that is not an Activity.
        return unwrapContext(context) as Activity
    }

    fun getContentView(context: Context): ViewGroup {
        val activity = getActivity(context)
        return activity.window.findViewById(android.R.id.content)
    }

    @JvmStatic
    fun getVisibleHeight(context: Context): Int {
        val rect = Rect()
        getContentView(context).getWindowVisibleDisplayFrame(rect)
        // The height of the window's visible frame: a frame with top 80 and bottom 1200 gives
        // 1120.
        return rect.bottom - rect.top
    }
}
