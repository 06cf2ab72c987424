package club.zenvotor.yiguan.library.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import club.zenvotor.yiguan.AppConfig

/**
 * Short toasts from any thread; a new toast replaces the one still showing.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    /** Shows [text]; null or empty text shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show(text) }
            return
        }
        current?.cancel()
        current = Toast.makeText(AppConfig.getAppContext(), text, Toast.LENGTH_SHORT).also { it.show() }
    }

    @JvmStatic
    fun show(@StringRes res: Int) = show(AppConfig.getAppContext().getText(res))

    /** Cancels the toast still showing, if any. */
    @JvmStatic
    fun reset() {
        mainHandler.post {
            current?.cancel()
            current = null
        }
    }
}
