package club.zenvotor.yiguan.domain.interactor

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.AppConfig
import io.reactivex.observers.DisposableObserver

/**
 * An observer with empty callbacks; errors are shown as a toast unless showErrorToast is false.
 */
open class DefaultObserver<T> @JvmOverloads constructor(
    private val showErrorToast: Boolean = true
) : DisposableObserver<T>() {
    override fun onNext(t: T) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        val msg = e.message
        if (showErrorToast && !msg.isNullOrEmpty()) {
            Toast.makeText(AppConfig.getAppContext(), msg, Toast.LENGTH_SHORT).show()
        }
    }

    /** Disposes this observer when the owner is destroyed, so no answer reaches a dead screen. */
    fun attachLifeCycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }
}
