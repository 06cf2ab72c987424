/*
 * Builds a dialog that asks the API for a group invite code as soon as it is built. It shows a
 * loading state first, then either the code or an error message. The Builder keeps every option
 * and bound view in one InviteCodeViews holder. build() creates the dialog, inflates and binds the
 * layout, then starts the request, and the request's Rx callbacks update those bound views on the
 * main thread. On success the code is displayed and the response content is copied to the
 * clipboard, followed by a delayed toast. Both buttons only dismiss the dialog and record the
 * click for analytics.
 */
package club.zenvotor.yiguan.plugin.group.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.GroupInviteCode
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.activities.LifecycleUtils
import club.zenvotor.yiguan.ui.widgets.MaterialProgressView
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.copyToClipboard
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class InviteCodeDialog private constructor(context: Context, theme: Int) :
    Dialog(context, theme) {

    class Builder(context: Context) {
        /**
         * Holds the options and bound views for one build; every callback below reads from it, so
         * its lateinit views must be bound before any of them runs.
         */
        private val views = InviteCodeViews()

        init {
            views.context = context
        }

        /**
         * If this is never called, the request is made with the empty default group id.
         */
        fun withGroupId(groupId: String): Builder {
            views.groupId = groupId
            return this
        }

        @SuppressLint("InflateParams")
        fun build(): InviteCodeDialog {
            val theme = if (views.cancelable) {
                R.style.Theme_Light_NoTitle_Dialog
            } else {
                R.style.Theme_Light_NoTitle_NoShadow_Dialog
            }
            val dialog = InviteCodeDialog(views.context, theme)
            // Density is rounded to the nearest whole factor before scaling, e.g. 2.75 gives 3, so
            // the full-width window gets 45 px of padding on each side.
            val density = (views.context.resources.displayMetrics.density + .5f).toInt()
            dialog.window?.also {
                it.decorView.setPadding(15 * density, 0, 15 * density, 0)
                val params = it.attributes
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = params
            }
            val contentView = LayoutInflater.from(views.context)
                .inflate(R.layout.dialog_group_invite_code_share, null)
            // Binding must precede loading: doOnSubscribe calls showLoading synchronously while
            // subscribe runs, and showLoading touches lateinit views that would throw if still
            // unset.
            bindViews(contentView, dialog)
            loadInviteCode()
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(views.canceledOnTouchOutside)
            // Both cancel settings take the canceledOnTouchOutside value.
            dialog.setCancelable(views.canceledOnTouchOutside)
            return dialog
        }

        /**
         * Each call builds a new dialog and so issues a new invite-code request.
         */
        fun show() {
            build().show()
        }

        private fun bindViews(contentView: View, dialog: Dialog) {
            views.also {
                it.contentView = contentView.findViewById(R.id.content)
                it.submitView = contentView.findViewById(R.id.submit)
                it.retryView = contentView.findViewById(R.id.retry)
                it.failTipView = contentView.findViewById(R.id.failTip)
                it.loadingView = contentView.findViewById(R.id.loading)
                it.loadingProgress = contentView.findViewById(R.id.loadingProgress)
                it.codeView = contentView.findViewById(R.id.code)
                // letterSpacing exists only from API 21, so on older versions the code view gets
                // neither the spacing nor the 18 dp left padding.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    it.codeView.letterSpacing = .3f
                    it.codeView.setPadding(DisplayUtils.dp2px(18), 0, 0, 0)
                }
                it.retryView.setOnClickListener {
                    onRetryClick(dialog, it)
                }
                it.submitView.setOnClickListener {
                    onSubmitClick(dialog, it)
                }
            }
        }

        private fun onRetryClick(dialog: Dialog, v: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        private fun onSubmitClick(dialog: Dialog, v: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        private fun loadInviteCode() {
            // The request runs on the io scheduler and its results arrive on the main thread,
            // where the view callbacks below run; doFinally calls hideLoading after success, error
            // or disposal.
            val observable = Injection.provideAPIService().generateGroupInviteCode(views.groupId)
                .map(ResponseMapper<GroupInviteCode>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(::showLoading)
                .doOnError(::showError)
                .doFinally(::hideLoading)
                .doOnNext(::showCode)
            val observer = DefaultObserver<GroupInviteCode>(false)
            // tie the subscription to the host's lifecycle when it has one
            (views.context as? LifecycleOwner)?.let {
                LifecycleUtils.bindTo(observer, it)
            }
            observable.subscribe(observer)
        }

        private fun showLoading(d: Disposable) {
            views.loadingView.visibility = View.VISIBLE
            views.loadingProgress.also {
                it.visibility = View.VISIBLE
                it.start()
            }
            views.failTipView.visibility = View.GONE
            views.retryView.visibility = View.GONE
        }

        /**
         * The loading area stays visible on error. This reveals only the failure tip and the
         * relabelled retry button, while hideLoading stops the spinner.
         */
        private fun showError(e: Throwable) {
            views.failTipView.also {
                it.visibility = View.VISIBLE
                it.text = e.message
            }
            views.retryView.also {
                it.visibility = View.VISIBLE
                it.text = "我知道了"
            }
        }

        private fun hideLoading() {
            views.loadingProgress.stop()
            views.loadingProgress.visibility = View.GONE
        }

        private fun showCode(code: GroupInviteCode) {
            views.contentView.visibility = View.VISIBLE
            views.loadingView.visibility = View.GONE
            // The dialog shows code.code while the clipboard receives code.content, so the
            // displayed text and the copied text can differ.
            views.codeView.text = code.code
            code.content.copyToClipboard(AppConfig.getAppContext())
            // The toast is posted 400 ms after the copy through the shared handler rather than
            // shown immediately.
            Injection.provideHandler().postDelayed(::showCopiedToast, 400)
        }

        private fun showCopiedToast() {
            ToastUtils.show("复制成功！")
        }

    }

    /**
     * Mutable state for a single Builder; cancelable chooses the dialog theme.
     */
    private class InviteCodeViews {
        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true
        lateinit var context: Context
        var groupId: String = ""
        lateinit var contentView: View
        lateinit var submitView: View
        lateinit var retryView: TextView
        lateinit var failTipView: TextView
        lateinit var loadingView: View
        lateinit var loadingProgress: MaterialProgressView
        lateinit var codeView: TextView
    }

}
