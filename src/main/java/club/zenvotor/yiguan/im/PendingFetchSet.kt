package club.zenvotor.yiguan.im

import java.util.Collections

/** Keys with a fetch in flight: a key is taken once until it is removed. */
class PendingFetchSet<T> {
    private val keys = Collections.synchronizedSet(HashSet<T>())

    /** True when [key] was free and is now taken. */
    fun tryAcquire(key: T): Boolean = keys.add(key)

    fun remove(key: T) {
        keys.remove(key)
    }
}
