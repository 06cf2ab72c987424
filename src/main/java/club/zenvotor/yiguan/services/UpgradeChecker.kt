/*
 * Queries the upgrade API on an IO thread and handles the reply on the main thread through
 * UpgradeSubscriber. A forced update shows a toast and starts an APK download. An optional update
 * opens a non-cancelable UpgradeDialog, unless an automatic check finds that the offered version
 * is not newer than the stored key_min_version value. Manual checks also show a toast when no
 * update exists.
 */
package club.zenvotor.yiguan.services

import android.app.Activity
import android.content.Context
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.BelvinorUpgrade
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.ui.widgets.question.UpgradeDialog
import club.zenvotor.yiguan.utils.update.AppUpdater
import club.zenvotor.yiguan.AppConfig
import kotlin.math.sign

object UpgradeChecker {

    private const val FIRST_CODE = 1001
    private const val SECOND_CODE = 1002

    /**
     * A true isManual skips the minimum-version gate and enables the no-update toast.
     */
    fun checkUpgrade(context: Context, isManual: Boolean = false) {
        Injection.provideAPIService()
                .checkUpdate("YOUR_UPGRADE_APP_KEY", "316024")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(UpgradeSubscriber(isManual, context))
    }

    class UpgradeSubscriber(
            private val isManual: Boolean,
            private val context: Context) : DefaultObserver<BelvinorUpgrade>() {

        override fun onNext(upgrade: BelvinorUpgrade) {
            if (upgrade.hasUpdate) {
                if (upgrade.forceUpdate) {
                    ToastUtils.show(R.string.force_update_tip)
                    // The download is started with the application context, not with the
                    // subscriber's context.
                    AppUpdater.downloadApk(AppConfig.getAppContext(), upgrade.downloadUrl, "yiguan.apk", upgrade.md5)
                } else {
                    // Stays true for manual checks or an empty stored tag, so the dialog is shown.
                    var compareToMinVersion = true
                    if (!isManual) {
                        val minVersionTag = PrefsHelper.getString(context, "key_min_version")
                        if (minVersionTag.isNotEmpty()) {
                            // Example: an available version of 2.10 against a stored 2.9 gives
                            // true; 2.9 against 2.9 gives false, so the dialog stays hidden.
                            compareToMinVersion = isNewerThan(upgrade.availableVersion, minVersionTag)
                        }
                    }
                    if(compareToMinVersion) {
                        showUpgradeDialog(context, upgrade)
                    }
                }
            } else {
                if (isManual) {
                    ToastUtils.show(R.string.not_found_new)
                }
            }
        }
    }

    fun showUpgradeDialog(context: Context, config: BelvinorUpgrade, dismissCallback: (String) -> Unit = {}) {
        // The context must be an Activity, or the cast throws ClassCastException.
        if(!(context as Activity).isFinishing) {
            UpgradeDialog.UpgradeDialogBuilder(context)
                .setCancelable(false)
                .setUpgrade(config)
                .setUpdateContent(config.releaseNotes)
                .setCallback { _, btnText -> dismissCallback(btnText ?: "") }
                .show()
        }
    }

    private fun isNewerThan(curVer: String, newVer: String): Boolean {
        val ret = compareVersions(curVer, newVer)
        // This is true only when compareVersions returns 1, meaning curVer is strictly greater.
        return ret != -1 && ret != 0
    }

    /**
     * version compare
     *
     * @return 0: the same; 1: curVer > newVer; -1: curVer < newVer
     */
    private fun compareVersions(curVer: String, newVer: String): Int {
        val curParts = curVer.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val newParts = newVer.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var i = 0
        val len = curParts.size
        val min = newParts.size
        // Skips the leading parts whose strings are equal. For 1.2.5 and 1.2.10, the loop stops at
        // index 2.
        while (i < len && i < min && curParts[i] == newParts[i]) {
            i++
        }
        // When one list is a prefix of the other, the longer one counts as greater: 2.1 against
        // 2.1.0 gives -1.
        return if (i < len && i < min) {
            // Parts are compared as integers, so 10 beats 5. A non-numeric part at this index
            // makes Integer.valueOf throw NumberFormatException.
            Integer.valueOf(curParts[i]).compareTo(Integer.valueOf(newParts[i])).sign
        } else (curParts.size - newParts.size).sign
    }
}
