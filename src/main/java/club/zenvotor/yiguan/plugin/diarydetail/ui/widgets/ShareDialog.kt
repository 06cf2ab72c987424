/*
 * Builds and shows a full-width bottom dialog of share targets for a diary entry. Builder fills a
 * private ShareParams with the content and an optional callback. build() then creates the dialog,
 * sets up its window, inflates the layout and lets bindViews attach a handler to each button.
 * Every handler first dismisses the dialog, then runs the callback or passes the stored URL,
 * title, description and image to a ShareHelper method, and last reports the click to
 * SensorsDataAutoTrackHelper. The views in ShareParams are assigned only inside build().
 */
package club.zenvotor.yiguan.plugin.diarydetail.ui.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.utils.ShareHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 分享按钮点击时弹出的底部对话框，继承自Dialog，可设置标题。
 */
class ShareDialog private constructor(context: Context?,
                                      themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Holds the shared content and the share buttons bound from the layout.
     */
    private class ShareParams {
        /**
         * Stays null unless withContent supplies one; passed unchanged to each ShareHelper call.
         */
        var imageUrl: String? = null
        var callback: (() -> Unit)? = null
        /**
         * These lateinit views are assigned in bindViews; reading them before build() has run
         * throws UninitializedPropertyAccessException.
         */
        lateinit var capture: View
        lateinit var qqZone: View
        lateinit var qq: View
        lateinit var wechatCircle: View
        lateinit var wechat: View
        lateinit var mContext: Context
        /**
         * Fixed at true, so build() always picks Theme_Light_NoTitle_Dialog.
         */
        val useLightTheme = true
        /**
         * Fixed at true, so build() lets both a touch outside the dialog and the back key cancel
         * it.
         */
        val cancelable = true
        var title: String = ""
        var desc: String = ""
        var openUrl: String = ""
    }

    class Builder(context: Context) {
        private val params: ShareParams = ShareParams()

        init {
            params.mContext = context
        }

        /**
         * Each call replaces the earlier content; without any call title, desc and openUrl stay
         * empty strings and imageUrl stays null.
         */
        fun withContent(title: String, desc: String, openUrl: String, imageUrl: String?): Builder {
            params.title = title
            params.desc = desc
            params.openUrl = openUrl
            params.imageUrl = imageUrl
            return this
        }

        fun withCallback(callback: (() -> Unit)?): Builder {
            params.callback = callback
            return this
        }

        /**
         * Each call makes a new dialog and binds its new views into the same params, replacing
         * views from any earlier build.
         */
        fun build(): ShareDialog {
            val dialog = ShareDialog(
                    params.mContext, if (params.useLightTheme)
                R.style.Theme_Light_NoTitle_Dialog
            else
                R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            val window = dialog.window
            // With no window, the dialog keeps its theme's default size, position and animation.
            if (window != null) {
                window.setWindowAnimations(R.style.Animation_Bottom_Rising)
                // Zero decor padding plus MATCH_PARENT width lets the content reach both screen
                // edges, and gravity BOTTOM anchors it to the bottom.
                window.decorView.setPadding(0, 0, 0, 0)
                val lp = window.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = lp
                window.setGravity(Gravity.BOTTOM)
            }
            // Inflated with a null parent, so the root's XML layout params are not applied; the
            // window attributes set above decide the size instead.
            val view = LayoutInflater.from(params.mContext).inflate(R.layout.dialog_share_diary, null);
            bindViews(view, dialog)
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }

        /**
         * Builds a fresh dialog each time; the builder keeps no reference to the shown dialog.
         */
        fun show() {
            build().show()
        }

        private fun bindViews(view: View, dialog: Dialog) {
            params.capture = view.findViewById<View>(R.id.capture)
            params.qqZone = view.findViewById<View>(R.id.qqZone)
            params.qq = view.findViewById<View>(R.id.qq)
            params.wechatCircle = view.findViewById<View>(R.id.wechatCircle)
            params.wechat = view.findViewById<View>(R.id.wechat)

            // The listeners capture this Builder, so a click reads params as they are at tap time,
            // not at bind time.
            params.capture.setOnClickListener { v -> onCaptureClick(dialog, this, v) }
            params.qqZone.setOnClickListener { v -> onQqZoneClick(dialog, this, v) }
            params.qq.setOnClickListener { v -> onQqClick(dialog, this, v) }
            params.wechatCircle.setOnClickListener { v ->
                onWechatCircleClick(dialog, this, v)
            }
            params.wechat.setOnClickListener { v -> onWechatClick(dialog, this, v) }
            view.findViewById<View>(R.id.cancel).setOnClickListener { v -> onCancelClick(dialog, v) }
        }

        /**
         * The only button that uses callback; with no callback it just dismisses and tracks the
         * click.
         */
        private fun onCaptureClick(dialog: Dialog, builder: Builder, view: View) {
            dialog.dismiss()
            builder.params.callback?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * The builder's context must be an AppCompatActivity, or this cast throws
         * ClassCastException at click time; the same holds for the other three share handlers.
         */
        private fun onQqZoneClick(dialog: Dialog, builder: Builder, view: View) {
            dialog.dismiss()
            ShareHelper.shareQqZone(builder.params.mContext as AppCompatActivity,
                    builder.params.openUrl,
                    builder.params.title,
                    builder.params.desc,
                    builder.params.imageUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onQqClick(dialog: Dialog, builder: Builder, view: View) {
            dialog.dismiss()
            ShareHelper.shareQq(builder.params.mContext as AppCompatActivity,
                    builder.params.openUrl,
                    builder.params.title,
                    builder.params.desc,
                    builder.params.imageUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onWechatCircleClick(dialog: Dialog, builder: Builder, view: View) {
            dialog.dismiss()
            ShareHelper.shareWxTimeline(builder.params.mContext as AppCompatActivity,
                    builder.params.openUrl,
                    builder.params.title,
                    builder.params.desc,
                    builder.params.imageUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        private fun onWechatClick(dialog: Dialog, builder: Builder, view: View) {
            dialog.dismiss()
            ShareHelper.shareWxSession(builder.params.mContext as AppCompatActivity,
                    builder.params.openUrl,
                    builder.params.title,
                    builder.params.desc,
                    builder.params.imageUrl)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        /**
         * Closes without sharing or running the callback, yet the click is still tracked.
         */
        private fun onCancelClick(dialog: Dialog, view: View) {
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
