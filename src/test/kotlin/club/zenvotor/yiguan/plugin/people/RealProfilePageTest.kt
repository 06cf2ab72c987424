/*
 * Checks a real profile page through RealViewModel and RealStore. One user posts a real profile
 * with one diary flagged true and one flagged false, and a second user dispatches RealDetailAction
 * for the first. The profile's city must come through, and the diary list must begin with a
 * RealUser header followed only by the diary posted with the flag true.
 */
package club.zenvotor.yiguan.plugin.people

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealDetailAction
import club.zenvotor.yiguan.plugin.real.ui.viewmodels.RealViewModel
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.ui.adapters.ItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealProfilePageTest {
    @Test
    fun aProfilePageListsItsHeaderThenTheRealDiariesOnly() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        val api = Injection.provideAPIService()
        signIn("13800001101")
        api.postRealProfile("Lan", null, null, null, "Ningbo", null, true).blockingFirst()
        api.addDiary(true, null, null, "signed with my name", null, false, null, null, null, null, null, null, null).blockingFirst()
        api.addDiary(false, null, null, "under an alias", null, false, null, null, null, null, null, null, null).blockingFirst()
        // The owner's id is taken from the server before signIn replaces the token.
        val lan = StoreTesting.server.userIdOf(AppConfig.getToken()!!)!!
        signIn("13800001102")

        val model = RealViewModel()
        RealStore.dispatch(RealDetailAction(lan))
        assertEquals("Ningbo", awaitValue(model.real(lan)) { true }!!.city)
        // More than one item means the header and at least one diary have arrived.
        val page = awaitValue(model.realDiaryList(lan)) { it.size > 1 }
        assertEquals(ItemType.RealUser, page[0]!!.type)
        assertEquals(listOf("signed with my name"), page.drop(1).map { it.diary?.text })
    }
}
