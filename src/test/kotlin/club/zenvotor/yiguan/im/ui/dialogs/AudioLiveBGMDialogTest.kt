/*
 * Drives the live-room background-music panel end to end under Robolectric and checks what the
 * voice engine mixes. Tracks reach the playlist in three ways: from the Media provider standing in
 * for the phone's media store, from rows written straight to the database by saved, or by download
 * from the test server. Each test then taps rows and the panel's controls, and polls with waitFor
 * because the panel answers asynchronously. The result is read from the engine's private mixing
 * fields. setUp resets LiveBGMManager and builds a fresh activity per test, but creates the RTC
 * engine only while AudioChannelManager holds none, so later tests reuse it.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.AudioChannelManager
import club.zenvotor.yiguan.im.LiveBGMManager
import club.zenvotor.yiguan.im.db.entity.AudioLiveBGMEntity
import club.zenvotor.yiguan.im.ui.fragments.live.AudioLiveAddBGMFragment
import club.zenvotor.yiguan.im.ui.fragments.live.AudioLiveAddBGMListFragment
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.ui.widgets.VoicePlayingIconView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import club.zenvotor.yiguan.standin.bgm
import com.liulishuo.okdownload.OkDownloadProvider

/** The host's background music: tracks added from the phone, played, switched and paused from the panel. */
@RunWith(RobolectricTestRunner::class)
class AudioLiveBGMDialogTest {
    /** The phone's media store: one audio row for each file in [songs]. */
    class Media : ContentProvider() {
        /**
         * Returning true reports the provider as loaded; it keeps no state of its own beyond
         * songs.
         */
        override fun onCreate() = true
        /**
         * Ignores the uri, selection, args and sort, so every query gets all of songs, one row per
         * file, with columns in the caller's projection order; a projection must be passed.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                songs.forEachIndexed { i, f ->
                    addRow(projection!!.map {
                        // Any column not matched below, such as a duration, gets 180_000L.
                        when (it) {
                            // Ids count from 1, so the first added file is row 1 and the second is
                            // row 2.
                            MediaStore.Audio.Media._ID -> i + 1L
                            MediaStore.Audio.Media.IS_MUSIC -> 1
                            MediaStore.Audio.Media.TITLE -> f.nameWithoutExtension
                            MediaStore.Audio.Media.DATA -> f.path
                            MediaStore.Audio.Media.DISPLAY_NAME -> f.name
                            // Taken from the real file, so a file written by song reports 2048.
                            MediaStore.Audio.Media.SIZE -> f.length()
                            else -> 180_000L
                        }
                    })
                }
            }
        /**
         * The write side does nothing: getType and insert return null, and delete and update
         * report 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * A companion list, so it is shared by every test in the JVM; the provider only reads
             * it.
             */
            val songs = mutableListOf<File>()
        }
    }

    /**
     * Rebuilt before each test, so files written by song land in that activity's filesDir.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Evaluating the property runs its getter before any panel request is made.
        StoreTesting.server
        // Clears LiveBGMManager before each test, so the current track and playing flag checked
        // below start from its reset values.
        LiveBGMManager.reset()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets in the panel need an AppCompat theme on the activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // Created only once per JVM; mixedPath depends on it being non-null.
        if (AudioChannelManager.rtcEngine == null) AudioChannelManager.createRtcEngine(activity)
    }

    /**
     * Writes 2048 bytes counting 0..255 and wrapping, so the file exists with a known size; it is
     * not real audio.
     */
    private fun song(title: String) = File(activity.filesDir, "$title.mp3").apply { writeBytes(ByteArray(2048) { it.toByte() }) }

    /**
     * Finds the NavHostFragment tagged "live_bgm" and returns its first child of type F that still
     * has a view. A fragment whose view is gone is skipped, and null is returned while the host or
     * the fragment is missing.
     */
    private inline fun <reified F : Fragment> shown(): F? =
        (activity.supportFragmentManager.findFragmentByTag("live_bgm") as NavHostFragment?)
            ?.childFragmentManager?.fragments?.filterIsInstance<F>()?.firstOrNull { it.view != null }

    /**
     * RecyclerView creates its child rows only during layout: width is fixed at 1080, height at
     * most 1920.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * open only starts the navigation, so the panel is polled for until its view exists.
     */
    private fun openPanel(): AudioLiveBGMDialogFragment {
        AudioLiveBGMDialogFragment.open(activity, "live-bgm")
        var panel: AudioLiveBGMDialogFragment? = null
        waitFor { panel = shown(); panel != null }
        return panel!!
    }

    /** The playlist row of [title], laid out first. */
    private fun row(panel: Fragment, title: String, listId: Int = R.id.bgmList): View? {
        val list = panel.requireView().findViewById<RecyclerView>(listId)
        layOut(list)
        // Matches the exact text of tvMusicName among laid-out children only, so a row below the
        // 1920-pixel frame is not found.
        return list.children.firstOrNull { it.findViewById<TextView>(R.id.tvMusicName).text == title }
    }

    /**
     * Both must hold: the icon is visible and it reports it is animating.
     */
    private fun View.isShownPlaying() = findViewById<VoicePlayingIconView>(R.id.voiceIcon).let { it.visibility == View.VISIBLE && it.isPlaying }

    /** The path the voice engine mixes in, or null when it mixes nothing. */
    private fun mixedPath(): String? {
        val engine = AudioChannelManager.rtcEngine!!
        // getDeclaredField sees only fields declared on the engine's runtime class itself, not on
        // its superclasses; "mixing" false maps to null whatever "mixingPath" holds.
        val mixing = engine.javaClass.getDeclaredField("mixing").apply { isAccessible = true }.getBoolean(engine)
        return if (mixing) engine.javaClass.getDeclaredField("mixingPath").apply { isAccessible = true }.get(engine) as String? else null
    }

    /**
     * Later titles get a timestamp one millisecond newer: saved("a", "b") stamps "b" at now + 1,
     * so with newest first "b" is listed above "a". Returns the entities in argument order.
     */
    private fun saved(vararg titles: String): List<AudioLiveBGMEntity> = titles.mapIndexed { i, t ->
        val f = song(t)
        AudioLiveBGMEntity(t, t, 200_000, f.path, f.name, "本地", System.currentTimeMillis() + i)
    }.also { LiveBGMManager.saveListToDb(it) }

    @Test
    fun aLocalSongAddedToThePlaylistPlaysFromThePanel() {
        val file = song("晚风轻拂")
        Media.songs.add(file)
        // Registering under MediaStore.AUTHORITY routes the app's media-store queries to Media.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)

        openPanel().requireView().findViewById<TextView>(R.id.tvBgmAdd).performClick()
        var add: AudioLiveAddBGMFragment? = null
        waitFor { add = shown(); add != null }
        var local: AudioLiveAddBGMListFragment? = null
        // The local tab is found by its "type" argument "type_local". The add page is laid out on
        // each poll, so the pager builds the tab's view and the row can appear.
        waitFor {
            layOut(add!!.requireView())
            local = add!!.childFragmentManager.fragments.filterIsInstance<AudioLiveAddBGMListFragment>().firstOrNull { it.arguments?.getString("type") == "type_local" && it.view != null }
            local != null && row(local!!, "晚风轻拂", R.id.recyclerView) != null
        }
        // Selecting a row is what makes the confirm button appear, so visibility is awaited before
        // the tap.
        row(local!!, "晚风轻拂", R.id.recyclerView)!!.performClick()
        val confirm = add!!.requireView().findViewById<TextView>(R.id.tvConfirm)
        waitFor { confirm.visibility == View.VISIBLE }
        confirm.performClick()
        // The add page's view is dropped once it closes after confirming.
        waitFor { add!!.view == null }

        // Back in the room the panel is opened again: the song is in the playlist; a tap plays it.
        val panel = openPanel()
        waitFor { row(panel, "晚风轻拂") != null }
        row(panel, "晚风轻拂")!!.performClick()
        // The engine mixing the file's own path proves playback started from the local file.
        waitFor { mixedPath() == file.path }
        assertEquals(file.path, LiveBGMManager.getCurrentBgm()!!.path)
        assertTrue(row(panel, "晚风轻拂")!!.isShownPlaying())
        // The panel's play button is selected while a track plays.
        assertTrue(panel.requireView().findViewById<ImageView>(R.id.ivBgmPlay).isSelected)
    }

    @Test
    fun thePanelSwitchesToTheNextSongAndPauses() {
        saved("第一首歌", "第二首歌")
        val panel = openPanel()
        waitFor { row(panel, "第一首歌") != null && row(panel, "第二首歌") != null }
        row(panel, "第二首歌")!!.performClick()
        // Play must have started on the second song before "next" is tried, or next would start
        // from no current track.
        waitFor { mixedPath()?.endsWith("第二首歌.mp3") == true }

        // Newest first: the song after the second is the first.
        panel.requireView().findViewById<TextView>(R.id.tvBgmNext).performClick()
        // Waits for the engine and the row icon together, since both update after the switch.
        waitFor { mixedPath()?.endsWith("第一首歌.mp3") == true && row(panel, "第一首歌")!!.isShownPlaying() }
        assertFalse(row(panel, "第二首歌")!!.isShownPlaying())

        val play = panel.requireView().findViewById<ImageView>(R.id.ivBgmPlay)
        // A tap while playing pauses; the engine stops mixing, so mixedPath turns null.
        play.performClick()
        waitFor { mixedPath() == null }
        assertFalse(LiveBGMManager.isPlaying())
        assertFalse(play.isSelected)
        assertFalse(row(panel, "第一首歌")!!.isShownPlaying())
    }

    @Test
    fun aSongWhoseFileIsGoneIsToldAndNotPlayed() {
        // Destructures the single saved entity to get its file path.
        val (gone) = saved("被删掉的歌")
        // Only the file is removed; its database row stays, so the row still shows in the
        // playlist.
        File(gone.path).delete()
        val panel = openPanel()
        waitFor { row(panel, "被删掉的歌") != null }
        row(panel, "被删掉的歌")!!.performClick()
        // The toast says the music file was not found; playback is refused instead of starting.
        waitFor { ShadowToast.getTextOfLatestToast() == "啊哦，未找到该音乐文件" }
        waitFor { !panel.requireView().findViewById<ImageView>(R.id.ivBgmPlay).isSelected }
        assertFalse(LiveBGMManager.isPlaying())
        // Null means the engine is not mixing anything.
        assertEquals(null, mixedPath())
    }

    @Test
    fun aServerSongIsDownloadedIntoThePlaylist() {
        // 4096 bytes whose pattern repeats every 251, so the final comparison checks the
        // downloaded file is exactly this data.
        val bytes = ByteArray(4096) { (it % 251).toByte() }
        // Serves these bytes from the test server as a track under this title.
        StoreTesting.server.bgm.tracks["远方的歌"] = bytes
        // Started with the app by the system, as the library's manifest asks.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Every media source now reports a duration of 215_000 ms and no preparation delay, so
        // reading a downloaded track's length succeeds.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(215_000, 0) }

        openPanel().requireView().findViewById<TextView>(R.id.tvBgmAdd).performClick()
        var add: AudioLiveAddBGMFragment? = null
        waitFor { add = shown(); add != null }
        var network: AudioLiveAddBGMListFragment? = null
        waitFor {
            layOut(add!!.requireView())
            // Same search as the local tab, but for the tab whose "type" argument is
            // "type_network".
            network = add!!.childFragmentManager.fragments.filterIsInstance<AudioLiveAddBGMListFragment>().firstOrNull { it.arguments?.getString("type") == "type_network" && it.view != null }
            network != null && row(network!!, "远方的歌", R.id.recyclerView) != null
        }
        // The tap goes to the download icon inside the row, not to the row itself.
        row(network!!, "远方的歌", R.id.recyclerView)!!.findViewById<ImageView>(R.id.tvDownLoadState).performClick()
        // Download is over once the icon's drawable was created from icon_general_check.
        waitFor { shadowOf(row(network!!, "远方的歌", R.id.recyclerView)!!.findViewById<ImageView>(R.id.tvDownLoadState).drawable).createdFromResId == R.drawable.icon_general_check }
        // Back leaves the add page without a confirm; the downloaded song still reaches the
        // playlist.
        add!!.requireView().findViewById<ImageView>(R.id.navbarBack).performClick()

        // The downloaded song is in the playlist and plays from its file.
        val panel = openPanel()
        waitFor { row(panel, "远方的歌") != null }
        row(panel, "远方的歌")!!.performClick()
        waitFor { mixedPath() != null }
        // The engine mixes a local file, and its bytes must equal what the server served.
        assertTrue(File(mixedPath()!!).readBytes().contentEquals(bytes))
    }
}
