/*
 * Drives the app's writing screens through a NavHostFragment on the nav_index graph, hosted in a
 * bare FragmentActivity. Results are checked by reading the server's own maps rather than the
 * screens. Each test signs in, seeds data through the API service and navigates with
 * AppDirections. It then finds views by id or exact text and clicks them. Every wait goes through
 * eventually, which idles the main looper between polls so network replies and store updates can
 * land. EditDiaryStore is reached as one shared object, so setUp clears its draft before every
 * test; otherwise one test's text and pictures could carry into the next.
 */
package club.zenvotor.yiguan.plugin.writing

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.TestGApplication
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.AlbumTag
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.album.ui.viewmodel.EditAlbumViewModel
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.ClearDraftAction
import club.zenvotor.yiguan.plugin.edit.ui.EditDiaryTagFragment
import club.zenvotor.yiguan.plugin.edit.ui.viewmodel.EditDiaryViewModel
import club.zenvotor.yiguan.plugin.self.SelfStore
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.feed
import club.zenvotor.yiguan.ui.activities.IndexActivity
import club.zenvotor.yiguan.standin.writing
import club.zenvotor.yiguan.utils.PhotoPicker
import androidx.lifecycle.ViewModelProviders
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The writing screens in the app's navigation graph, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WritingScreensTest {
    /**
     * Getters rather than stored values, so each use reads StoreTesting's current server and API
     * service instead of ones captured before setUp ran.
     */
    private val server get() = StoreTesting.server
    private val api get() = Injection.provideAPIService()
    /**
     * Set in setUp. The mood test replaces both with IndexActivity and that activity's own host,
     * and because nav is a getter it then follows the new host.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    @Before
    fun setUp() {
        // Read only for whatever its getter does before AppConfig starts. The value itself is
        // discarded.
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
        // The draft lives in a shared store, so it is cleared here; without this, a test could
        // publish text or pictures left by an earlier one.
        EditDiaryStore.dispatch(ClearDraftAction())
        // setup() takes the activity through create, start and resume, so the host can be added
        // with commitNow straight away.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host = NavHostFragment.create(R.navigation.nav_index)
        // commitNow adds the host synchronously, so navigation can begin on the next line. Making
        // it the primary navigation fragment lets its child manager report the current
        // destination, which screen() reads.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so posted work runs, returns the
     * first non-null value, and otherwise sleeps 50 ms. After the deadline it throws
     * AssertionError. Only null means "not yet", so callers wait on a condition with takeIf:
     * eventually { x.takeIf { it == 3 } } returns 3 as soon as x becomes 3. A value of false is
     * non-null, so it counts as found.
     */
    private fun <T> eventually(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not seen in time")
    }

    /**
     * The destination fragment the host currently shows, waited for until its view exists, so
     * callers may call requireView() at once.
     */
    private fun screen(): Fragment = eventually { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.view != null } }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * string exactly. Children are searched in order, and the result is null when nothing matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    /**
     * Waits until a view with this exact label is in the fragment's tree, then clicks it.
     */
    private fun click(fragment: Fragment, text: String) = eventually { fragment.requireView().withText(text) }.performClick()

    /** Types [name] into the share step's naming dialog and confirms. */
    private fun name(fragment: Fragment, name: String) {
        // The naming dialog is found by the tag "naming" in the fragment's child manager. The wait
        // lasts until the dialog's view has been created.
        val dialog = eventually { fragment.childFragmentManager.findFragmentByTag("naming")?.view }
        dialog.findViewById<EditText>(R.id.namingInput).setText(name)
        dialog.findViewById<View>(R.id.namingConfirm).performClick()
    }

    private fun clickRow(fragment: Fragment, title: String) {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Each round measures the list and lays it out at 480×1600 by hand. A RecyclerView creates
        // row views only in a layout pass, so without this, rows for data that arrived since would
        // never exist to be searched. The match is usually a TextView inside a row. The walk up
        // its parents stops at the view whose parent is the list, which is the row that gets
        // clicked. first() throws if the text sits outside the list.
        eventually {
            list.measure(0, 0)
            list.layout(0, 0, 480, 1600)
            list.withText(title)
        }.let { row -> generateSequence(row) { it.parent as? View }.first { it.parent === list } }.performClick()
    }

    private fun picture(bytes: ByteArray) = File.createTempFile("picture", ".jpg").apply { writeBytes(bytes) }

    /**
     * Hands the fragment a RESULT_OK under PhotoPicker's request code, with the file's Uri, as if
     * the picker had returned it. No picker is opened.
     */
    private fun pick(fragment: Fragment, file: File) =
        fragment.onActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

    /**
     * The user id the server links to the saved token. The !! fails the test when no one is signed
     * in or the server does not know the token.
     */
    private fun me() = server.userIdOf(AppConfig.getToken()!!)!!

    @Test
    fun aDiaryWrittenWithAPictureIsPublishedIntoAnAlbum() {
        signIn("13800001001")
        // The album is made before the writing screen opens, so the share step already has it to
        // list. blockingFirst waits for the reply.
        val album = api.createAlbum("sea", null, "11").map(ResponseMapper()).blockingFirst()
        nav.navigate(AppDirections.toAddDiary(null, null))
        val write = screen()
        write.requireView().findViewById<EditText>(R.id.input).setText("the tide came in")
        val bytes = byteArrayOf(7, 1, 7, 0, 13, 10)
        // Taken from the activity's scope. The wait lasts until its draft has an interactiveKey,
        // and only then is the picture handed over.
        val model = ViewModelProviders.of(activity).get(EditDiaryViewModel::class.java)
        eventually { model.draft.value?.interactiveKey }
        pick(write, picture(bytes))
        // Publishing starts only once the picked image is in the store's draft; otherwise the
        // diary could go out without it.
        eventually { EditDiaryStore.state.draft.imgItems?.takeIf { it.isNotEmpty() } }
        click(write, "发布")

        // The share step is whichever screen replaces the writing screen after publishing.
        val share = eventually { screen().takeIf { it !== write } }
        clickRow(share, "sea")
        name(share, "owl")
        // Published diaries are found by their text in the server's feed. The checks are that the
        // signed-in user owns it and that the album created above lists it.
        val diary = eventually { server.feed.diaries.values.firstOrNull { it.text == "the tide came in" } }
        assertEquals(me(), diary.owner)
        assertTrue(diary.id in server.writing.albums.getValue(album.id).diaries)
        // The diary's "photos" extra is a list of maps. single() also checks that exactly one
        // photo was sent, and its "key" indexes the uploaded bytes, which must equal the picked
        // ones.
        @Suppress("UNCHECKED_CAST")
        val key = (server.feed.extras.getValue(diary.id)["photos"] as List<Map<String, Any?>>).single()["key"]
        assertTrue(server.writing.files.getValue(key as String).contentEquals(bytes))
        // Published, the share step leaves the writing screens and the draft is cleared.
        eventually { nav.currentDestination?.takeIf { it.id == R.id.indexPlaceHolderFragment } }
        eventually { EditDiaryStore.state.draft.takeIf { it.text.isNullOrEmpty() } }
    }

    @Test
    fun theWritingScreenOpenedWithoutAMoodTakesTheDefaultOne() {
        signIn("13800001017")
        // A diary under the mood m-hills is posted first. The writing screen, opened with no mood,
        // must then show that id in topTag.
        api.addDiary(false, "m-hills", null, "fog on the hills", "[]", false, null, null, null, null, 2, null, null).blockingFirst()
        nav.navigate(AppDirections.toAddDiary(null, null))
        val write = screen()
        eventually { write.requireView().findViewById<TextView>(R.id.topTag).takeIf { it.text.toString() == "m-hills" } }
    }

    @Test
    @Config(application = TestGApplication::class)
    fun aDiaryWrittenOnAMoodsPageGetsATagIsPublishedAndTheMoodsPageComesBack() {
        signIn("13800001007")
        // Stores a local User carrying the server's id for this token, so the app's saved profile
        // matches the signed-in account.
        AppConfig.saveUser(User(me(), 1, "20", null, "13800001007", lastNickname = null, commentNickname = null, filterWords = null, userProp = null))
        api.addDiary(false, "m-sea", "t-waves", "low tide", "[]", false, null, null, null, null, 2, null, null)
            .map(ResponseMapper()).blockingFirst()
        // From the home, whose pages report what the user sees.
        activity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // The host now comes from IndexActivity's own nav_host_fragment, and nav follows it.
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav.navigate(AppDirections.toMoodDiary("m-sea"))
        val mood = screen()
        eventually { mood.requireView().findViewById<View>(R.id.moodWrite) }.performClick()
        val write = eventually { screen().takeIf { it !== mood } }
        write.requireView().findViewById<EditText>(R.id.input).setText("the waves came back")
        // The mood from the mood page must be in the draft before a tag is picked, so the diary
        // carries both ids.
        eventually { EditDiaryStore.state.draft.mood?.id }
        // topTag opens the tag picker. Its list sits in an EditDiaryTagFragment child, so the row
        // is clicked on that child once it has a view.
        write.requireView().findViewById<View>(R.id.topTag).performClick()
        val tags = eventually { screen().takeIf { it !== write } }
        clickRow(eventually { tags.childFragmentManager.fragments.firstOrNull { it is EditDiaryTagFragment && it.view != null } }, "t-waves")
        // Choosing a tag returns to the same writing fragment instance, not a new one.
        eventually { screen().takeIf { it === write } }
        click(write, "发布")
        val share = eventually { screen().takeIf { it !== write } }
        // The share step's skip button is clicked, and the naming dialog still follows.
        click(share, "跳过")
        name(share, "wren")

        val diary = eventually { server.feed.diaries.values.firstOrNull { it.text == "the waves came back" } }
        // Both ids are compared at once as a pair.
        assertEquals("m-sea" to "t-waves", diary.mid to diary.tid)
        // Published with a tag, the app shows the tag's diaries over the mood's page; back, the mood's page shows again.
        eventually { nav.currentDestination?.takeIf { it.id == R.id.tagDiaryFragment } }
        nav.popBackStack()
        // Matched by class rather than identity, so a new instance of the mood page also passes.
        // isLaidOut waits until it has been laid out again.
        eventually { screen().takeIf { it.javaClass == mood.javaClass && it.view?.isLaidOut == true } }
    }

    @Test
    fun aPublishedDiaryIsEditedToTakeNoComments() {
        signIn("13800001002")
        // The diary is posted through the API first, and its id opens the edit screen.
        val did = api.addDiary(false, null, null, "morning", "[]", false, null, null, null, null, 2, null, null)
            .map(ResponseMapper()).blockingFirst().id
        nav.navigate(AppDirections.toEditDiary(did))
        val edit = screen()
        // The screen's edits depend on the diary being loaded, so the wait lasts until the store's
        // draft holds its id.
        eventually { EditDiaryStore.state.draft.diaryId }
        // The row showing the current setting opens the privacy screen.
        click(edit, "公开，允许评论")
        val privacy = eventually { screen().takeIf { it !== edit } }
        clickRow(privacy, "公开，不允许评论")
        click(privacy, "完成")
        // Found again by class after the privacy screen closes.
        val back = eventually { screen().takeIf { it.javaClass == edit.javaClass } }
        click(back, "完成")
        name(back, "lark")
        // takeIf turns any value other than false into null, so this waits until the server stores
        // isCommentOpen as false.
        eventually { server.feed.extras[did]?.get("isCommentOpen")?.takeIf { it == false } }
        eventually { nav.currentDestination?.takeIf { it.id == R.id.indexPlaceHolderFragment } }
    }

    @Test
    fun aDiaryEditedToShowMyRealSelfLeavesMyAliasDiaries() {
        signIn("13800001018")
        // Every diary posted here carries the name "owl", so both start as alias diaries.
        val post = { text: String -> api.addDiary(false, null, null, text, "[]", false, null, null, null, null, 2, "owl", null)
            .map(ResponseMapper()).blockingFirst().id }
        // Only the first diary keeps its alias; the second is edited below.
        val kept = post("as an owl")
        val did = post("as myself")
        nav.navigate(AppDirections.toEditDiary(did))
        val edit = screen()
        eventually { EditDiaryStore.state.draft.diaryId }
        // The wait lasts until the draft's isReal becomes true before saving.
        click(edit, "以分身发布")
        eventually { EditDiaryStore.state.draft.isReal?.takeIf { it } }
        click(edit, "完成")
        // Saved, the edit refreshes my lists: my alias diaries are those still written under a name.
        eventually { SelfStore.instance.getState().shadowDiary.takeIf { it == listOf(kept) } }
    }

    @Test
    fun anAlbumIsCreatedWithACoverThenRenamed() {
        signIn("13800001003")
        nav.navigate(AppDirections.toAddAlbum())
        val add = screen()
        // A title is asked for first: nothing is sent without one.
        click(add, "完成")
        // No wait is needed: the toast has already been shown when the click returns.
        assertEquals("请添加标题", ShadowToast.getTextOfLatestToast())
        add.requireView().findViewById<EditText>(R.id.name).setText("winter")
        pick(add, picture(byteArrayOf(4, 4, 2)))
        // The album's tag is set straight on the activity-scoped view model, not through the
        // screen.
        ViewModelProviders.of(activity).get(EditAlbumViewModel::class.java).setTag(AlbumTag("12", "food"))
        click(add, "完成")
        // The new album is found by owner, since the test never receives its id.
        val album = eventually { server.writing.albums.values.firstOrNull { it.owner == me() } }
        assertEquals("winter", album.title)
        // photo is a key into the server's stored files, whose bytes must match the picked
        // picture.
        assertTrue(server.writing.files.getValue(album.photo!!).contentEquals(byteArrayOf(4, 4, 2)))

        eventually { nav.currentDestination?.takeIf { it.id == R.id.indexPlaceHolderFragment } }
        nav.navigate(AppDirections.toEditAlbum(album.id))
        val edit = screen()
        eventually { edit.requireView().findViewById<EditText>(R.id.name).text.toString().takeIf { it == "winter" } }
        edit.requireView().findViewById<EditText>(R.id.name).setText("deep winter")
        click(edit, "完成")
        // Polls the title of the album object read from the server's map above.
        eventually { album.title.takeIf { it == "deep winter" } }
    }

    @Test
    fun anotherWritersAlbumIsOpenedAndFollowed() {
        signIn("13800001004")
        // One user creates the album, then a second signs in, so the follow comes from someone
        // else.
        val album = api.createAlbum("letters", null, "22").map(ResponseMapper()).blockingFirst()
        signIn("13800001005")
        nav.navigate(AppDirections.toAlbum(album.id, null, 0))
        val page = screen()
        eventually { page.requireView().withText("letters") }
        click(page, "关注")
        // The wait lasts until the new user's id is among the album's followers on the server.
        eventually { server.writing.albums.getValue(album.id).followers.takeIf { me() in it } }
    }

    @Test
    fun aDiaryIsMovedToAnotherOfMyAlbums() {
        signIn("13800001006")
        val first = api.createAlbum("first", null, "11").map(ResponseMapper()).blockingFirst()
        api.createAlbum("second", null, "11").map(ResponseMapper()).blockingFirst()
        // The diary is posted straight into the first album through the album argument.
        val diary = api.addDiary(false, null, null, "moving", "[]", false, null, null, null, first.id, 2, null, null)
            .map(ResponseMapper()).blockingFirst()
        // The second album is read from the server's map, since the result of its createAlbum call
        // was not kept.
        val second = server.writing.albums.values.single { it.title == "second" }
        // The edit-album screen gets the diary with its album set to the first one.
        nav.navigate(AppDirections.toEditDiaryAlbum(diary.copy(album = first)))
        clickRow(screen(), "second")
        // Moving adds the diary to the second album, and the next line checks that it has left the
        // first.
        eventually { second.diaries.takeIf { diary.id in it } }
        assertTrue(diary.id !in server.writing.albums.getValue(first.id).diaries)
    }
}
