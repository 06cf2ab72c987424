package io.belvinor.android.sdk.watcher.http.room

import android.os.Parcel
import io.belvinor.android.sdk.watcher.http.domain.HttpCapture
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

/**
 * Stores captures by id, newest request first. Each insert stores a copy, so a capture changed
 * afterwards changes the list only when it is inserted again.
 */
class HttpCaptureDao internal constructor() {

    private val captures = LinkedHashMap<String, HttpCapture>()

    private val changes = BehaviorProcessor.createDefault<List<HttpCapture>>(emptyList())

    /**
     * Replaces a stored capture with the same id.
     */
    @Synchronized
    fun insert(capture: HttpCapture) {
        captures[capture.id] = capture.copy()
        publish()
    }

    @Synchronized
    fun clear() {
        captures.clear()
        publish()
    }

    /**
     * The current list, then the list after every change, on the main thread.
     */
    fun getCaptures(): Flowable<List<HttpCapture>> =
        changes.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())

    private fun publish() {
        changes.onNext(captures.values.sortedByDescending { it.requestTime })
    }
}

internal fun HttpCapture.copy(): HttpCapture {
    val parcel = Parcel.obtain()
    try {
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return HttpCapture.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}
