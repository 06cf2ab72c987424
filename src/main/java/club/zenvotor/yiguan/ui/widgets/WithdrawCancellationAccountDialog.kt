/*
 * Asks a yes/no question in a non-cancelable AlertDialog and runs one of two callbacks set
 * beforehand. Back presses and outside touches are blocked, so the dialog closes only through its
 * buttons, and each button runs its own callback.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.app.GDialogFragment

/** Asks a user whose account deletion is pending whether to withdraw it and log in, or stay out. */
class WithdrawCancellationAccountDialog : GDialogFragment() {

    private var onCancel: () -> Unit = {}
    private var onConfirm: () -> Unit = {}

    fun setOnCancel(block: () -> Unit) {
        onCancel = block
    }

    fun setOnConfirm(block: () -> Unit) {
        onConfirm = block
    }

    fun show(manager: FragmentManager?) {
        // A null manager shows nothing and raises no error.
        manager?.let { show(it, WithdrawCancellationAccountDialog::class.java.simpleName) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage("你的账号正在注销中，登录将撤销注销申请，是否继续？")
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .setPositiveButton("撤销注销并登录") { _, _ -> onConfirm() }
            .create()
    }
}
