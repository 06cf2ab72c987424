/*
 * Robolectric tests of RoomSessionViewModel's in-memory state, with no server: the rules for
 * merging game cards and the order of the member list.
 */
package club.zenvotor.yiguan.im.ui

import android.app.Application
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.im.models.CardActionType
import club.zenvotor.yiguan.im.models.CardMessage
import club.zenvotor.yiguan.im.models.ChannelStatus
import club.zenvotor.yiguan.im.services.RoomUserInfo
import club.zenvotor.yiguan.im.ui.viewmodels.RoomSessionViewModel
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
class RoomSessionViewModelTest {
    /**
     * Placed above the property initialisers, which run in declaration order, so AppConfig is set
     * up before the model is created.
     */
    init {
        AppConfig.init(RuntimeEnvironment.getApplication())
    }

    private val model = RoomSessionViewModel()
    private val card = CardActionType.INSTANCE.card
    private val update = CardActionType.INSTANCE.update

    /**
     * An online member whose nickname is "n" plus its uid.
     */
    private fun member(uid: String) = RoomUserInfo(uid, "n$uid", 1, ChannelStatus.INSTANCE.online, 0, 0, true, null, null, false)

    @Test
    fun aGameCardUpdateMergesItsTextAndAnOlderCardIsDropped() {
        assertTrue(model.updateGameCard(CardMessage(1, card, 2, "title", "content", "host")))
        // The update carries sequence 3 and only new content; title, nickname and sequence 2 are
        // kept from the first card.
        assertTrue(model.updateGameCard(CardMessage(1, update, 3, content = "next")))
        val merged = model.gameCard.value!!
        assertEquals(listOf("title", "next", "host", 2), listOf(merged.title, merged.content, merged.nickName, merged.sequenceId))

        // A card with sequence 1, lower than the held 2, is refused and leaves the held card as it
        // was.
        assertFalse(model.updateGameCard(CardMessage(1, card, 1, "old")))
        assertEquals("title", model.gameCard.value!!.title)
    }

    @Test
    fun aRejoiningMemberMovesToTheEndAndAMutedOneKeepsItsPlace() {
        // The list starts as a, b. Re-joining a moves it to the end, giving b, a, and muting b
        // changes its status but not its place at index 0.
        model.resetMembers(listOf(member("a"), member("b")))
        model.joinMember(member("a"))
        model.onMemberMute("b")

        assertEquals(listOf("b", "a"), model.roomMembers.value!!.map { it.uid })
        assertEquals(ChannelStatus.INSTANCE.mute, model.roomMembers.value!![0].channelStatus)
    }
}
