package club.zenvotor.yiguan.plugin.people

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.standin.writing
import java.io.File
import kotlin.random.Random
import org.junit.Assert.fail
import org.robolectric.Robolectric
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

/** Runs the main looper until [passes] holds, failing after 20 s with [what] (a page loads behind what earlier tests left queued). */
fun waitUntil(what: String, passes: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!passes()) {
        if (System.currentTimeMillis() > deadline) fail("$what: not in time")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Shows [fragment] in a plain activity with the app's theme. */
fun host(fragment: Fragment): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setTheme(R.style.AppTheme)
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** The stand-in's id of the signed-in user. */
fun me() = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!

/** Taps [row] and answers the picture chooser it opens with a new picture, whose bytes it returns. */
fun pickPicture(activity: FragmentActivity, row: Int): ByteArray {
    val bytes = Random.nextBytes(32)
    // The rows' clicks are debounced: another click is taken once the main looper has run.
    shadowOf(Looper.getMainLooper()).idle()
    activity.findViewById<View>(row).performClick()
    val pick = shadowOf(activity).nextStartedActivityForResult
    val picture = File.createTempFile("picture", ".png").apply { writeBytes(bytes) }
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    return bytes
}

/** Whether the upload host keeps [bytes] under [key]. */
fun uploaded(key: Any?, bytes: ByteArray) = (key as? String)?.let { StoreTesting.server.writing.files[it] }?.contentEquals(bytes) == true
