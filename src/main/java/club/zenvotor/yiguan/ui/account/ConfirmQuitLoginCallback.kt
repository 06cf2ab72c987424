package club.zenvotor.yiguan.ui.account

// Runs the user agreement check of the login screen again.
private class ConfirmQuitLoginCallback(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        // Shows the agreement dialog again while the agreement flag is still unset.
        LoginActivity.recheckAgreement(activity)
    }
}
