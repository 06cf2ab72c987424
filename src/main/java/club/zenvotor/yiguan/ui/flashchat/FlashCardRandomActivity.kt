/*
 * Opens a full-screen host for FlashCardRandomFragment. launch packs the city, gender, age,
 * same-city flag and optional name into intent extras. The activity reads them back lazily and
 * passes them to the fragment inside a FrameLayout built in code. The screen closes on its own
 * when it stops or when a 20-second timer fires. Back presses post a SubscribeEvent instead of
 * closing it.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.ui.activities.PureBaseActivity
import club.zenvotor.yiguan.ui.activities.bindToLifecycle
import club.zenvotor.yiguan.utils.ImmersiveHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FlashCardRandomActivity : PureBaseActivity() {

    companion object {
        private const val EXTRA_CITY = "extra_city"
        private const val EXTRA_IS_SAME_CITY = "extra_is_same_city"
        private const val EXTRA_GENDER = "extra_gender"
        private const val EXTRA_AGE = "extra_age"
        private const val EXTRA_NAME = "extra_name"

        fun launch(
            context: Context,
            city: String?,
            gender: String,
            age: String,
            isSameCity: Boolean?,
            name: String? = null
        ) {
            val intent = Intent(context, FlashCardRandomActivity::class.java)
            intent.putExtra(EXTRA_CITY, city)
            intent.putExtra(EXTRA_GENDER, gender)
            intent.putExtra(EXTRA_AGE, age)
            // When name is null no extra is written, and reading it back gives null.
            if (name != null) {
                intent.putExtra(EXTRA_NAME, name)
            }
            // The flag is stored as text. true and false round-trip as-is, but a null flag becomes
            // "null", which toBoolean reads back as false.
            intent.putExtra(EXTRA_IS_SAME_CITY, isSameCity.toString())
            context.startActivity(intent)
        }
    }

    private val city by lazy {
        intent.getStringExtra(EXTRA_CITY)
    }

    private val sameCity by lazy {
        intent.getStringExtra(EXTRA_IS_SAME_CITY)?.toBoolean()
    }

    private val gender by lazy {
        intent.getStringExtra(EXTRA_GENDER)
    }

    private val age by lazy {
        intent.getStringExtra(EXTRA_AGE)
    }

    private val name by lazy {
        intent.getStringExtra(EXTRA_NAME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val frameLayout = FrameLayout(this)
        // The view built in code gets this id so the fragment transaction below can target it.
        frameLayout.id = R.id.container
        setContentView(frameLayout)
        ImmersiveHelper.applyImmersiveMode(this, true, false, true, true)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                FlashCardRandomFragment.newInstance(
                    city,
                    gender ?: "",
                    age ?: "",
                    sameCity,
                    name
                )
            )
            .commit()
        subscribeAutoFinish()
    }

    /**
     * Finishing in onStop means any move away, such as going home or opening another activity,
     * ends this screen.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

    // Shows a notice and closes the screen after 20 seconds
    private fun subscribeAutoFinish() {
        // The timer emits a single 0L after 20 seconds. observeOn moves delivery to the main
        // thread, where the toast and finish run.
        val observable = Observable.timer(20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = object : DefaultObserver<Long>() {
            override fun onNext(l: Long) {
                ToastUtils.show("此刻寂静无人")
                finish()
            }
        }
        // The observer is bound to this activity before the subscription starts.
        observer.bindToLifecycle(this)
        observable.subscribe(observer)
    }

    /**
     * super is not called, so back never closes the activity; it only posts a SubscribeEvent on
     * the default EventBus.
     */
    override fun onBackPressed() {
        org.greenrobot.eventbus.EventBus.getDefault().post(SubscribeEvent())
    }
}
