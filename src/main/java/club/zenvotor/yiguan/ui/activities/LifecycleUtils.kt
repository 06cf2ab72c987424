/*
 * Ties an Rx Disposable to an Android LifecycleOwner so that it is disposed when the owner reaches
 * ON_DESTROY. The extension function registers a DisposableObserver on the owner's lifecycle and
 * hands back the same Disposable. Every method in LifecycleUtils forwards to bindLifecycle, which
 * skips binding when the owner is null.
 */
package club.zenvotor.yiguan.ui.activities

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.Disposable

/**
 * Returns the receiver itself, so the call can end a subscribe chain. Calling it twice adds two
 * observers, and the isDisposed check keeps the second one from disposing again.
 */
fun Disposable.bindToLifecycle(lifecycleOwner: LifecycleOwner): Disposable {
    lifecycleOwner.lifecycle.addObserver(DisposableObserver(this))
    return this
}

/** Disposes its Disposable when the owner's lifecycle reaches ON_DESTROY. */
class DisposableObserver(private val disposable: Disposable) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (!disposable.isDisposed) disposable.dispose()
    }
}

/** The same binding under the names that the screens call it by. */
object LifecycleUtils {

    /**
     * With a null owner the disposable comes back unbound, so nothing disposes it automatically.
     */
    fun bindLifecycle(disposable: Disposable, owner: LifecycleOwner?): Disposable =
        owner?.let { disposable.bindToLifecycle(it) } ?: disposable

    fun addToLifecycle(disposable: Disposable, owner: LifecycleOwner?): Disposable = bindLifecycle(disposable, owner)

    fun bind(disposable: Disposable, owner: LifecycleOwner?): Disposable = bindLifecycle(disposable, owner)

    fun autoDispose(disposable: Disposable, owner: LifecycleOwner?): Disposable = bindLifecycle(disposable, owner)

    fun bindTo(disposable: Disposable, owner: LifecycleOwner?): Disposable = bindLifecycle(disposable, owner)

    fun bindToLifecycle(disposable: Disposable, owner: LifecycleOwner?): Disposable = bindLifecycle(disposable, owner)
}
