package club.zenvotor.yiguan.plugin.people

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Observes [data] (then runs [then]) until a value passes, running the main looper while it waits. */
fun <T> awaitValue(data: LiveData<T>, then: () -> Unit = {}, passes: (T) -> Boolean): T {
    var seen: T? = null
    val observer = androidx.lifecycle.Observer<T> { if (it != null && passes(it)) seen = it }
    data.observeForever(observer)
    then()
    val deadline = System.currentTimeMillis() + 10_000
    while (seen == null) {
        if (System.currentTimeMillis() > deadline) fail("no such value in time")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    data.removeObserver(observer)
    return seen!!
}
