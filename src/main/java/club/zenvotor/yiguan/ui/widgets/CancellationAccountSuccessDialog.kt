/*
 * Shown after an account deletion succeeds. Both the confirm button and the back key launch
 * SplashActivity and then finish the hosting Activity. The dialog is therefore never simply
 * dismissed back into the current screen.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.ui.activities.SplashActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.dialog_cancellation_account_success.*

class CancellationAccountSuccessDialog : GDialogFragment(), DialogInterface.OnKeyListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cancellation_account_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Launches the splash screen first, then finishes the host. Each step is skipped when the
        // context is missing or not an Activity.
        tvConfirm.setOnClickListener {
            context?.let { ctx -> SplashActivity.launch(ctx) }
            (context as? Activity)?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        dialog?.also {
            //复写Dialog类 或 调用Dialog 的 setOnKeyListener（）
            it.setOnKeyListener(this)
        }
    }

    // Mirrors the confirm button for the back key. It returns true so the system does not also
    // handle back. Other keys return false.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        //点击返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            context?.let { SplashActivity.launch(it) }
            (context as? Activity)?.finish()
            return true
        }
        return false
    }
}
