/*
 * Checks two shared UI pieces under Robolectric with a plain Application. The first is the text an
 * AvatarView shows when it has no picture, and the second is how the diff callback decides that
 * two list rows are the same item. The avatar is built straight from the application context and
 * bound several times in a row, so each assertion reads the state left by the bind just before it.
 */
package club.zenvotor.yiguan.ui

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.ui.adapters.ItemDiffCallbacks
import club.zenvotor.yiguan.ui.adapters.ItemType
import club.zenvotor.yiguan.ui.adapters.ItemWrapper
import club.zenvotor.yiguan.ui.widgets.AvatarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedWidgetsTest {
    @Test
    fun anAvatarWithoutPictureShowsTheFirstSymbolOfTheNameOrTheGender() {
        val avatar = AvatarView(RuntimeEnvironment.getApplication())
        // Layout params are set by hand because the view is never attached to a window or measured
        // in this test.
        avatar.layoutParams = ViewGroup.LayoutParams(144, 144)
        val name = avatar.findViewById<TextView>(R.id.nameView)

        avatar.bind(null, 1, "ada")
        assertEquals("A", name.text.toString())
        // The expected text is the name's first four UTF-16 units, which are two surrogate pairs,
        // so the avatar takes the first symbol as a whole rather than a single char.
        avatar.bind(null, 2, "\uD83D\uDC4D\uD83C\uDFFDok")
        assertEquals("\uD83D\uDC4D\uD83C\uDFFD", name.text.toString())

        // With no name given, the name view is hidden and the gender layout is shown in its place.
        avatar.bind(null, 2)
        assertEquals(View.GONE, name.visibility)
        assertEquals(View.VISIBLE, avatar.findViewById<View>(R.id.layGender).visibility)
    }

    @Test
    fun rowsOfOneIdUnderTwoTypesAreTwoRows() {
        val callback = ItemDiffCallbacks.itemCallback
        // Identity compares the type as well as the id, so an equal id under different types is
        // two rows.
        assertFalse(callback.areItemsTheSame(ItemWrapper(ItemType.Diary, "1"), ItemWrapper(ItemType.Comment, "1")))
        assertTrue(callback.areItemsTheSame(ItemWrapper(ItemType.Diary, "1"), ItemWrapper(ItemType.Diary, "1")))
    }
}
