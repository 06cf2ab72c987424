/*
 * Drives EditDiaryStore, AlbumStore and RealStore's avatar edit against the shared test server and
 * checks what the server ends up holding. Uploads go through an SDK that answers on the main
 * thread. For that reason, waits use eventually, which drains the Robolectric main looper before
 * each poll, rather than a Recorder. Pictures are written to temp files, and their bytes are later
 * compared with what the server stored or serves back.
 */
package club.zenvotor.yiguan.plugin

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.data.net.model.Audio
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.plugin.album.AlbumStore
import club.zenvotor.yiguan.plugin.album.redux.AlbumCreateAction
import club.zenvotor.yiguan.plugin.album.redux.AlbumDeleteAction
import club.zenvotor.yiguan.plugin.edit.EditDiaryStore
import club.zenvotor.yiguan.plugin.edit.redux.AddDiaryAction
import club.zenvotor.yiguan.plugin.edit.redux.ClearDraftAction
import club.zenvotor.yiguan.plugin.edit.redux.EditDiaryState
import club.zenvotor.yiguan.plugin.edit.redux.ModifyDraftResultAction
import club.zenvotor.yiguan.plugin.edit.redux.RestoreDraftAction
import club.zenvotor.yiguan.plugin.edit.redux.SaveDraftToDeskAction
import club.zenvotor.yiguan.plugin.edit.ui.Draft
import club.zenvotor.yiguan.plugin.edit.ui.DraftStorage
import club.zenvotor.yiguan.plugin.real.RealStore
import club.zenvotor.yiguan.plugin.real.redux.RealEditAction
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.InitConfigAction
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.standin.feed
import club.zenvotor.yiguan.standin.writing
import android.os.Looper
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WritingStoreTest {
    /**
     * A getter, so each read points the app at the server again, just as reading
     * StoreTesting.server does.
     */
    private val server get() = StoreTesting.server

    @Before
    fun setUp() {
        StoreTesting.server
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Writes the given bytes to a new temp .jpg file and returns it; its path becomes a Photo or
     * Audio url.
     */
    private fun picture(bytes: ByteArray) = File.createTempFile("picture", ".jpg").apply { writeBytes(bytes) }

    /**
     * Polls value every 50 ms for up to ten seconds and returns its first non-null result. If none
     * appears, the test fails with an AssertionError.
     */
    private fun <T> eventually(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // The upload SDK answers on the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("not seen in time")
    }

    @Test
    fun aDiaryWithAPictureIsPublishedThroughTheEditStore() {
        signIn("13800000401")
        // These bytes are compared whole with what the server stored, so any change on the way
        // fails the test.
        val bytes = byteArrayOf(1, 2, 3, 0, 13, 10, 45, 45)
        EditDiaryStore.dispatch(AddDiaryAction(false, "m1", null, "rain on the roof",
                listOf(Photo(url = picture(bytes).path)), emptyList()))
        // Waits for the diary to reach the server's feed, matched by its text because the test
        // does not know its id.
        val stored = eventually { server.feed.diaries.values.firstOrNull { it.text == "rain on the roof" } }
        assertEquals("m1", stored.mid)
        // The picture must also reach the server's stored files unchanged; the result matters only
        // as being non-null.
        eventually { server.writing.files.values.firstOrNull { it.contentEquals(bytes) } }
    }

    @Test
    fun aDraftSavedToDiskComesBackOnceAfterItWasCleared() {
        val seen = Recorder<EditDiaryState>()
        EditDiaryStore.subscribe(seen, null)
        // The next modify names only the text, yet the nickname is asserted to still be owl, so a
        // modify keeps the fields it does not name.
        EditDiaryStore.dispatch(ModifyDraftResultAction(text = "half a thought", nickname = "owl"))
        EditDiaryStore.dispatch(ModifyDraftResultAction(text = "a whole thought"))
        val draft = seen.await { it.draft.text == "a whole thought" }.draft
        assertEquals("owl", draft.nickname)
        EditDiaryStore.dispatch(SaveDraftToDeskAction(draft))
        EditDiaryStore.dispatch(ModifyDraftResultAction(text = "typed later"))
        seen.await { it.draft.text == "typed later" }

        // Restores the draft saved to disk, replacing the text typed later.
        EditDiaryStore.dispatch(RestoreDraftAction())
        assertEquals(draft, seen.await { it.draft.text == "a whole thought" }.draft)
        // Restoring reads the draft off the disk; clearing empties the store.
        assertNull(DraftStorage.restoreDraft(RuntimeEnvironment.getApplication()))
        EditDiaryStore.dispatch(ClearDraftAction())
        assertEquals(Draft(), seen.await { it.draft == Draft() }.draft)
        EditDiaryStore.unsubscribe(seen)
    }

    @Test
    fun anAlbumIsCreatedWithItsUploadedCoverAndDeleted() {
        signIn("13800000402")
        // The cover is uploaded along with the album, and the test checks that the server's files
        // hold its bytes under the album's photo key.
        AlbumStore.dispatch(AlbumCreateAction("summer", Photo(url = picture(byteArrayOf(9, 8, 7)).path), "11"))
        // AlbumStore.state is read directly, and the first state with a non-empty list is taken.
        val state = eventually { AlbumStore.state.takeIf { it.list.isNotEmpty() } }
        val album = state.data.getValue(state.list.first())
        assertEquals("summer", album.title)
        assertEquals("travel", album.albumTag?.name)
        assertArrayEquals(byteArrayOf(9, 8, 7), server.writing.files[album.photo])

        AlbumStore.dispatch(AlbumDeleteAction(album.id, null))
        val after = eventually { AlbumStore.state.takeIf { album.id !in it.list } }
        assertNull(after.data[album.id])
        assertNull(server.writing.albums[album.id])
    }

    @Test
    fun anAvatarADiarysPictureAndItsVoiceNoteAreFetchedFromTheUploadHost() {
        signIn("13800000403")
        // The start loads the system config, which names the host of pictures and voice notes.
        AppStore.dispatch(InitConfigAction())
        // Waits until the config reports the test server as the picture host, so display urls
        // built after this point at it.
        eventually { SystemPlugin.config().dynamic?.imageDomain?.takeIf { it == server.baseUrl } }
        val (avatar, photo, voice) = listOf(byteArrayOf(8, 1, 0, 13, 10), byteArrayOf(5, 4, 0, 13, 10), byteArrayOf(9, 9, 0, 13, 10))
        val me = server.userIdOf(AppConfig.getToken()!!)!!
        Injection.provideAPIService().postRealProfile("Wen", null, null, null, "Xian", null, true).blockingFirst()
        RealStore.dispatch(RealEditAction(me, avatar = Photo(url = picture(avatar).path)))
        // The avatar counts as uploaded once it carries a non-empty key.
        val shown = eventually { RealStore.state.realUser[me]?.avatar?.takeIf { !it.key.isNullOrEmpty() } }
        // The avatar url, resized to 192 through ImageUrlHelper, is fetched over HTTP from the
        // server and must match the uploaded bytes.
        assertArrayEquals(avatar, URL(ImageUrlHelper.resizeUrl(shown.displayUrl, 192)).readBytes())

        EditDiaryStore.dispatch(AddDiaryAction(false, "m1", null, "a song at dusk",
                listOf(Photo(url = picture(photo).path)), listOf(Audio(url = picture(voice).path, duration = 3))))
        val id = eventually { server.feed.diaries.values.firstOrNull { it.text == "a song at dusk" } }.id
        val diary = Injection.provideAPIService().getDiary(id).map(ResponseMapper()).blockingFirst()
        // The diary is read back through the API, so its photo and audio urls are the ones the app
        // would display.
        assertArrayEquals(photo, URL(ImageUrlHelper.resizeUrl(diary.photos!!.single().displayUrl, 480)).readBytes())
        assertArrayEquals(voice, URL(diary.audio!!.getDisplayUrl()).readBytes())
    }
}
