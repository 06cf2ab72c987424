package io.belvinor.android.sdk.console.room

import io.belvinor.android.sdk.console.ConsoleData
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.BehaviorProcessor

/**
 * Stores entries by id, newest first.
 */
class FloatConsoleDao internal constructor() {

    private val entries = LinkedHashMap<String, ConsoleData>()

    private val changes = BehaviorProcessor.createDefault<List<ConsoleData>>(emptyList())

    @Synchronized
    fun insert(data: ConsoleData) {
        entries[data.id] = data
        publish()
    }

    @Synchronized
    fun clear() {
        entries.clear()
        publish()
    }

    /**
     * The current list, then the list after every change, on the main thread.
     */
    fun getAll(): Flowable<List<ConsoleData>> =
        changes.onBackpressureLatest().observeOn(AndroidSchedulers.mainThread())

    private fun publish() {
        changes.onNext(entries.values.sortedByDescending { it.ts })
    }
}
