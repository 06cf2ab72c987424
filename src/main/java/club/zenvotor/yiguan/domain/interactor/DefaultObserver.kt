package club.zenvotor.yiguan.domain.interactor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.library.util.ToastUtils
import io.reactivex.observers.DisposableObserver

/**
 * An observer with empty callbacks; errors are shown as a toast (on the main thread, whatever thread they
 * arrive on) unless showErrorToast is false.
 */
open class DefaultObserver<T> @JvmOverloads constructor(
    private val showErrorToast: Boolean = true
) : DisposableObserver<T>() {
    override fun onNext(t: T) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        if (showErrorToast) ToastUtils.show(e.message)
    }

    /** Disposes this observer when the owner is destroyed, so no answer reaches a dead screen. */
    fun attachLifeCycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }
}
