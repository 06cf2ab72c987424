/*
 * Shows a congratulation for a fan badge upgrade, with the badge name and level in pink. The
 * caller must set badge before the view is created, because the text is built once in
 * onViewCreated. The dialog closes through the confirm button, while the back key is swallowed by
 * the key listener.
 */
package club.zenvotor.yiguan.ui.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.data.net.model.FansBadge
import club.zenvotor.yiguan.utils.DisplayUtils
import club.zenvotor.yiguan.utils.SpannableBuilder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.dialog_badge_update_tip.*

class BadgeUpdateTipDialog : GDialogFragment(), DialogInterface.OnKeyListener {
    // Read only when the view is created. A later assignment does not change text that is already
    // shown.
    var badge: FansBadge? = null
    private var confirmClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_badge_update_tip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs the callback before dismissing, then records the click for analytics.
        tvConfirm.setOnClickListener {
            confirmClick.invoke()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // A null badge name becomes an empty string. The name and level sit together inside one
        // pink span.
        tvContent.text = SpannableBuilder().apply {
            append("恭喜升级到 ")
            appendSpan("${badge?.name ?: ""} Lv.${badge?.level}", ForegroundColorSpan(DisplayUtils.getColor(R.color.pink)))
            append(" ！送出任意礼物可以继续升级徽章~")
        }
        // The dialog is null when the fragment is not shown as a dialog. In that case no key
        // listener is installed.
        if (dialog != null) {
            dialog!!.setOnKeyListener(this)
        }
    }

    // Returning true for KEYCODE_BACK consumes both its down and up events, so back never closes
    // the dialog. Every other key returns false and is handled normally.
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        //点击返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return false
    }
}
