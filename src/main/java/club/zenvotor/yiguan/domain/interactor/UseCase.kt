package club.zenvotor.yiguan.domain.interactor

import club.zenvotor.yiguan.data.net.ApiService
import club.zenvotor.yiguan.im.Injection
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * One request of a screen: [buildObservable] makes it from its parameters, [execute] runs it on the
 * IO scheduler and answers the observer on the main thread; [dispose] drops the answers still due.
 */
abstract class UseCase {
    @JvmField
    protected val api: ApiService = Injection.provideAPIService()

    private val disposables = CompositeDisposable()

    abstract fun buildObservable(params: Any?): Observable<*>

    @Suppress("UNCHECKED_CAST")
    fun execute(observer: DisposableObserver<*>, params: Any?) {
        (buildObservable(params) as Observable<Any?>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer as Observer<Any?>)
        disposables.add(observer)
    }

    fun dispose() = disposables.clear()
}
