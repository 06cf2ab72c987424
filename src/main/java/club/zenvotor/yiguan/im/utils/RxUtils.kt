package club.zenvotor.yiguan.im.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import io.reactivex.Observable

/** The Java-style forms of the scheduler and view helpers beside it, as their callers name them. */
object RxUtils {
    fun <T> subscribeOnIo(observable: Observable<T>): Observable<T> = observable.subscribeOnIO()

    fun <T> observeOnMain(observable: Observable<T>): Observable<T> = observable.observeOnMain()

    fun <T> ioMain(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    fun <T> applySchedulers(observable: Observable<T>): Observable<T> = observable.applySchedulers()

    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)

    /** Closes the soft keyboard of whatever view has the focus in [activity]. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        inputMethods(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(activity: Activity) = hideKeyboard(activity)

    /** Focuses [view] and opens the soft keyboard on it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethods(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showSoftKeyboard(view: View) = showKeyboard(view)

    /** A finishing screen takes its open keyboard with it. */
    fun onActivityFinish(activity: Activity) = hideKeyboard(activity)

    private fun inputMethods(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
