/*
 * Runs a phone login against the server that StoreTesting provides. It requests a code, tries a
 * wrong code, logs in with the code the server holds, then sends the token back on the boot call.
 * Every call blocks or awaits, so the steps run in order on the test thread.
 */
package club.zenvotor.yiguan.data.net

import club.zenvotor.yiguan.plugin.StoreTesting
import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.exception.StateException
import club.zenvotor.yiguan.im.Injection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginTest {
    private val server = StoreTesting.server


    @Test
    fun phoneCodeLoginThenBootCarriesTheToken() {
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        val phone = "13800000001"
        // blockingFirst waits for the send, so the server holds a code before pendingCode reads
        // it.
        api.sendVerifyCode(phone, "1").compose(ResponseTransformer()).blockingFirst()

        // A wrong code reaches the caller as the server's error, not a crash.
        api.loginOrRegisterByPhone(phone, "x").map(ResponseMapper()).test().await()
            .assertError { it is StateException && it.message == "wrong verification code" }

        // pendingCode returns the code the server issued for this phone; the non-null assertion
        // fails the test if none was issued.
        val token = api.loginOrRegisterByPhone(phone, server.pendingCode(phone)!!)
            .map(ResponseMapper()).blockingFirst()
        // The token must be set before getBootInfo so that the request carries it.
        AppConfig.setToken(token.YGT)

        // The token goes back in the YGT header; the server only echoes a token it issued.
        val boot = api.getBootInfo().map(ResponseMapper()).blockingFirst()
        assertEquals(token.YGT, boot.YGT)
        assertTrue(boot.isLiveRoomBeta())
    }
}
