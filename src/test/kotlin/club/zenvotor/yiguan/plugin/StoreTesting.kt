package club.zenvotor.yiguan.plugin

import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.standin.StandInServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.rekotlin.StoreSubscriber

/** The stand-in server the store tests share, started once and set as the app's server. */
object StoreTesting {
    private val started: StandInServer by lazy { StandInServer().start() }

    /** Points the app at this server each time: a test class with a server of its own may have run before. */
    val server: StandInServer
        get() = started.also { System.setProperty(AppConfig.SERVER_PROPERTY, it.baseUrl) }
}

/** Keeps every state it is told; [await] waits for one that passes. */
class Recorder<S> : StoreSubscriber<S> {
    private val states = LinkedBlockingQueue<S>()

    override fun newState(state: S) {
        states.add(state)
    }

    fun await(passes: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val left = deadline - System.currentTimeMillis()
            val s = states.poll(left.coerceAtLeast(0), TimeUnit.MILLISECONDS) ?: fail("no such state in time") as Nothing
            if (passes(s)) return s
        }
    }
}

/** Signs a new account in by phone code; its token is the app's from then on. */
fun signIn(phone: String) {
    val api = Injection.provideAPIService()
    api.sendVerifyCode(phone, "1").blockingFirst()
    val token = api.loginOrRegisterByPhone(phone, StoreTesting.server.pendingCode(phone)!!).map(ResponseMapper()).blockingFirst()
    AppConfig.setToken(token.YGT)
}
