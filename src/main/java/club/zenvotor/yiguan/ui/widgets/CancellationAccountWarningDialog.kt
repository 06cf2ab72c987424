/*
 * Asks the user to confirm account deletion. The submit button stays inert until a per-second
 * countdown ends. Once countdownFinished is set, a confirm click calls applyDeleteAccount on the
 * IO scheduler and observes the result on the main thread through ResponseTransformer. On a
 * delivered response, it dismisses this dialog, logs the user out and shows
 * CancellationAccountSuccessDialog. Cancel just dismisses.
 */
package club.zenvotor.yiguan.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.app.UserLoginRepository
import club.zenvotor.yiguan.data.net.ApiResponse
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.utils.resolveAttributeResourceId
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.dialog_cancellation_account_warning.*
import java.util.concurrent.TimeUnit

class CancellationAccountWarningDialog : GDialogFragment() {
    /**
     * Seconds still shown on the button. doFinally puts it back to 4 when the subscription ends.
     */
    private var countdown = 4
    private var countdownDisposable: Disposable? = null
    /**
     * Gate for the confirm click. It is set only by the countdown once it reaches zero.
     */
    private var countdownFinished = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cancellation_account_warning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCountdown()
        tvCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvConfirm.setOnClickListener {
            // Before the countdown ends, a click only records analytics and starts no request.
            if (countdownFinished) {
                val source = Injection.provideAPIService().applyDeleteAccount()
                val observable = source
                        .subscribeOnIO()
                observable.observeOnMain().compose(ResponseTransformer()).subscribe(object : DefaultObserver<ApiResponse<*>>() {
                    override fun onNext(imResponse: ApiResponse<*>) {
                        // Dismisses first, then clears the login through UserLoginRepository, then
                        // shows the success dialog on this fragment's fragmentManager.
                        dismiss()
                        UserLoginRepository.logout(context)
                        CancellationAccountSuccessDialog().showDialog(fragmentManager)
                    }
                })
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun startCountdown() {
        // interval emits its first tick after one second. Ticks 1 to 4 show 4, 3, 2 and 1 and
        // decrement the count. The fifth tick, about five seconds in, finds zero and enables
        // submit. Until the first tick, the button keeps the text from the layout.
        val dispose = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { countdown = 4 }
                .subscribe(Consumer<Long> { aLong ->
                    if (countdown <= 0) {
                        // Stops further ticks through the disposable kept in countdownDisposable.
                        // This makes the enabling step run once.
                        countdownDisposable?.dispose()
                        tvConfirm.text = "提交"
                        // The enabled look comes from a theme attribute, resolved against
                        // requireContext.
                        tvConfirm.setBackgroundResource(requireContext().resolveAttributeResourceId(R.attr.globalButtonBlueBackground))
                        countdownFinished = true
                    } else {
                        tvConfirm.text = "提交($countdown)"
                        countdown--
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
        // Passes the subscription and this fragment to LifecycleUtils.bindLifecycle. It keeps the
        // returned disposable for stopping the countdown.
        countdownDisposable = LifecycleUtils.bindLifecycle(dispose, this)
    }
}
