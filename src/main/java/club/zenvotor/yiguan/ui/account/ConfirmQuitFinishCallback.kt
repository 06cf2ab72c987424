package club.zenvotor.yiguan.ui.account

import club.zenvotor.yiguan.ui.widgets.UserAgreementDialog

// Finishes the activity hosting the dialog.
private class ConfirmQuitFinishCallback(private val dialog: UserAgreementDialog) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the dialog is not attached to an activity.
        dialog.requireActivity().finish()
    }
}
