/*
 * Checks the app's navigation directions against nav_index. graph builds a NavController on a
 * FragmentActivity, adds a FragmentNavigator that places fragments in android.R.id.content, and
 * loads the graph. For each listed AppDirections value, the first test requires that its actionId
 * is an action of the graph, that the action's destination exists, and that every key in its
 * argument bundle is declared as an argument there. The second test reads the tag diary's bundle
 * keys directly and compares two equal directions.
 */
package club.zenvotor.yiguan.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import club.zenvotor.yiguan.AppDirections
import club.zenvotor.yiguan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    private fun graph(): NavController {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavController(activity)
        // The fragment navigator must be added before setGraph, since inflating the graph needs a
        // navigator for each destination type.
        controller.navigatorProvider.addNavigator(
            FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        controller.setGraph(R.navigation.nav_index)
        return controller
    }

    /** Every direction the code navigates by names an action of the graph, leading to a destination that takes its arguments. */
    @Test
    fun everyDirectionIsAnActionOfTheGraph() {
        val graph = graph().graph
        val directions: List<NavDirections> = listOf(
            AppDirections.toReal("r1"), AppDirections.toTradingRecord("type_spending"),
            AppDirections.toLiveRanking("source_normal"), AppDirections.toInteractiveUserList("m1", 2),
            AppDirections.toStartAudioLive(), AppDirections.toEditReal(),
            AppDirections.actionGlobalSettingsDestination(), AppDirections.actionGlobalSwitchEnv(),
            AppDirections.actionGlobalEditProfileDestination(),
            AppDirections.toTagDiary("t1", null, "teenager_mode"), AppDirections.toAddFlashCard(1),
            AppDirections.toSession(), AppDirections.toFlashCard(), AppDirections.toSelfFlashCard(),
            AppDirections.toFlashCardDetail("f1", 0), AppDirections.toMoodDiary("m1"),
            AppDirections.toDiaryDetail("d1", 1, 0, 0), AppDirections.toAlbum("a1", null, 0),
            AppDirections.toAlbumDiaryList("a1", "type_album_category", "n"), AppDirections.toChatRoomList("c1", "n"),
            AppDirections.toMoodTagList("m1"), AppDirections.toIndexTagList(), AppDirections.toEditAlbumTagList())
        for (direction in directions) {
            // getAction on the graph itself finds only actions declared on the graph, not actions
            // declared inside a single destination.
            val action = graph.getAction(direction.actionId)
            assertNotNull("no action for $direction", action)
            val destination = graph.findNode(action!!.destinationId)
            assertNotNull("no destination for $direction", destination)
            // Copies the direction's arguments, so the check only reads them.
            val args = Bundle(direction.arguments)
            for (key in args.keySet()) {
                // Only presence is checked; argument types and required arguments missing from the
                // bundle are not.
                assertNotNull("$key is no argument of the destination of $direction", destination!!.arguments[key])
            }
        }
    }

    /** Teenager mode reads the tag diary's arguments, refer included, from the direction. */
    @Test
    fun tagDiaryCarriesItsRefer() {
        val args = AppDirections.toTagDiary("erNl1nqbE03xyLwmdvV2", null, "teenager_mode").arguments
        // The id is passed through as the "tid" argument unchanged.
        assertEquals("erNl1nqbE03xyLwmdvV2", args.getString("tid"))
        assertEquals("teenager_mode", args.getString("refer"))
        // Two directions built separately with the same argument must compare equal.
        assertEquals(AppDirections.toReal("r1"), AppDirections.toReal("r1"))
    }
}
