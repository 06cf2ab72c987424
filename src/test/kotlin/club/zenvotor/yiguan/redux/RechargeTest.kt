/*
 * Dispatches pay actions to AppStore with a bare activity and checks the toast each one leads to.
 * PayTask.answerPaid sets whether the Alipay step reports a completed payment.
 */
package club.zenvotor.yiguan.redux

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.redux.actions.AliPayAction
import club.zenvotor.yiguan.redux.actions.WechatPayAction
import com.alipay.sdk.app.PayTask
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RechargeTest {

    /** The next toast shown, waiting for the store and the network. */
    private fun nextToast(): String? {
        // Cleared first, so a toast from the previous step is not taken as this one's answer.
        // Returns null if none appears within 10 s.
        ShadowToast.reset()
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aRechargeSaysWhatThePayChannelAnswered() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        signIn("13800000301")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()

        // The WeChat channel is expected to report that WeChat is not installed.
        AppStore.dispatch(WechatPayAction(600, activity))
        assertEquals("未安装微信", nextToast())

        // With answerPaid still false, the Alipay channel reports an unfinished payment.
        AppStore.dispatch(AliPayAction(600, activity))
        assertEquals("支付未完成", nextToast())

        // answerPaid(true) makes the next Alipay payment succeed. The finally block sets it back
        // even if the assertion fails, so later tests start from the unpaid answer.
        PayTask.answerPaid(true)
        try {
            AppStore.dispatch(AliPayAction(1800, activity))
            assertEquals("支付成功", nextToast())
        } finally {
            PayTask.answerPaid(false)
        }
    }
}
