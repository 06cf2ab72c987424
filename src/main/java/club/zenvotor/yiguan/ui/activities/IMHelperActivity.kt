/*
 * Hosts one page of the nav_index graph for callers outside it. start packs a NavDirections'
 * action id and arguments into the intent. onCreate builds a NavHostFragment and makes the
 * action's destination the graph's start, so that page opens as the root with those arguments. An
 * intent whose action is not in the graph closes the activity.
 */
package club.zenvotor.yiguan.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.im.db.entity.EmoticonMsg
import club.zenvotor.yiguan.utils.ImageViewerHelper

/**
 * Opens a page of the app's navigation graph (a diary, a flash card, a profile) from the IM
 * screens, which have no graph of their own: the page the extras name is the graph's start.
 */
class IMHelperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container is built in code and given an id so the host fragment has somewhere to
        // attach.
        setContentView(FrameLayout(this).apply { id = R.id.im_helper_container })
        // After a restore, the fragment manager brings back the host and its graph, so building a
        // second one is skipped.
        if (savedInstanceState != null) return
        val host = NavHostFragment()
        // commitNow makes navController usable on the next line; a plain commit would not have
        // created it yet.
        supportFragmentManager.beginTransaction().replace(R.id.im_helper_container, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_index)
        // The extra defaults to 0 when missing. Either that or an unknown action id gives null
        // here.
        val destination = graph.getAction(intent.getIntExtra(EXTRA_ACTION, 0))?.destinationId
        if (destination == null) {
            finish()
            return
        }
        // Setting the start before setGraph makes the target page the root, so Back leaves the
        // activity.
        graph.startDestination = destination
        // The arguments become the start destination's arguments; a missing bundle passes null.
        host.navController.setGraph(graph, intent.getBundleExtra(EXTRA_ARGS))
    }

    /** The pages that IM rows open. */
    object ActivityLauncher {
        fun openCard(context: Context, cardId: String) = start(context, AppDirections.toFlashCardDetail(cardId, 0))

        fun openProfile(context: Context, uid: String) = start(context, AppDirections.toReal(uid))
    }

    companion object {
        private const val EXTRA_ACTION = "extra_action"
        private const val EXTRA_ARGS = "extra_args"

        val launcher = ActivityLauncher

        fun open(context: Context, diaryId: String) = start(context, AppDirections.toDiaryDetail(diaryId, 0, 0, 0))

        fun openAlbum(context: Context, albumId: String) = start(context, AppDirections.toAlbum(albumId, null, 0))

        /** An emoticon of a letter, shown large. */
        fun startByEmojiMsg(context: Context, emoticon: EmoticonMsg) {
            // A null key adds nothing after the base address, and the emoticon's hash goes with
            // the photo.
            val photo = Photo(url = "http://photo.cdn.example/" + emoticon.key.orEmpty(), hash = emoticon.hash)
            // A new, unattached ImageView is passed only as the view the viewer starts from.
            ImageViewerHelper.showPhotos(android.widget.ImageView(context), listOf(photo), 0)
        }

        fun start(context: Context, directions: NavDirections) {
            val intent = Intent(context, IMHelperActivity::class.java)
                .putExtra(EXTRA_ACTION, directions.actionId).putExtra(EXTRA_ARGS, directions.arguments)
            // Starting an activity from a context that is not an activity needs a new task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
