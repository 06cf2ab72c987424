package club.zenvotor.yiguan.im.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the upstream work on the IO scheduler. */
fun <T> Observable<T>.subscribeOnIO(): Observable<T> = subscribeOn(Schedulers.io())

/** Delivers the results on the main thread. */
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/** Work on the IO pool, results on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOnIO().observeOnMain()

/** Inflates [layout] with this group as parent, not attached by default. */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/** The same, for callers that name the parent first. */
fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)
