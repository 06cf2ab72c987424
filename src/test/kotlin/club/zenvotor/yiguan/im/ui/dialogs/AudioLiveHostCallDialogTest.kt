/*
 * Tests the host's side of a call. As the listener, the test opens a raw socket to the IM server,
 * registers it with ConnConfigPacket and applies to connect. It then signs back in as the host and
 * shows AudioLiveHostCallDialogFragment for the room. Answering the first waiting row must put the
 * listener on air on the server, set LiveConnectManager to CONNECTING and deliver an ACCEPT
 * channel action on the listener's socket. Hanging up must clear all three again.
 * nextChannelAction reads that socket frame by frame and skips everything but the awaited action
 * type.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.im.protos.ChannelActionMessage
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.MessageType
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.data.net.ResponseMapper
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.LiveConnectManager
import club.zenvotor.yiguan.im.LiveConnectStatus
import club.zenvotor.yiguan.im.models.ConnConfig
import club.zenvotor.yiguan.im.packet.ConnConfigPacket
import club.zenvotor.yiguan.im.sendOver
import club.zenvotor.yiguan.im.ui.viewholders.WaitingConnectViewHolder
import club.zenvotor.yiguan.im.waitFor
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import club.zenvotor.yiguan.plugin.StoreTesting
import club.zenvotor.yiguan.plugin.signIn
import club.zenvotor.yiguan.standin.imServer
import club.zenvotor.yiguan.standin.live
import java.io.DataInputStream
import java.net.Socket
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The host of a live room answers a listener who asked to go on air, then hangs up. */
@RunWith(RobolectricTestRunner::class)
class AudioLiveHostCallDialogTest {

    /** The next channel action of [type] that the listener's own connection gets. */
    private fun DataInputStream.nextChannelAction(type: ChannelActionMessage.Type): ChannelActionMessage {
        // Blocks until a match; with the socket's 10_000 ms soTimeout, a read that gets no data
        // for 10 s throws instead of hanging.
        while (true) {
            val frame = LevelCommand.readFrame(this)
            // Frames other than commands are read and dropped.
            if (frame.type != MessageType.COMMAND) continue
            // Each command in the group is reduced to its room channel message, and the first of
            // the asked type is returned. Groups without one are consumed, so earlier actions of
            // other types are lost to later calls.
            CommandGroup.parseFrom(frame.body).commandsList.map { it.roomCommand.channelMessage }
                .firstOrNull { it.type == type }?.let { return it }
        }
    }

    @Test
    fun theHostAnswersAWaitingListenerAndHangsUp() {
        val server = StoreTesting.server
        val api = Injection.provideAPIService()
        signIn("13800003301")
        val room = api.startLiveRoom("午夜电台", "", "", "", "").map(ResponseMapper()).blockingFirst()
        signIn("13800003302")
        val listener = server.userIdOf(AppConfig.getToken()!!)!!
        api.joinLiveRoom(room.id).map(ResponseMapper()).blockingFirst()
        // Connects to the IM server's port on the loopback address.
        val socket = Socket("127.0.0.1", server.imServer!!.port).apply { soTimeout = 10_000 }
        val reader = DataInputStream(socket.getInputStream())
        // Registers the listener's own connection before the request is made, so the listener has
        // a connection open when the host answers.
        sendOver(socket, reader, ConnConfigPacket(ConnConfig(uid = listener, token = AppConfig.getToken()!!, deviceId = "cohost-l")))
        // Applies under the listener's token; the host's dialog lists this request.
        api.applyLiveConnect(room.id).map(ResponseMapper()).blockingFirst()
        // Switches back to the host, so the dialog's calls are made as the host.
        signIn("13800003301")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val dialog = AudioLiveHostCallDialogFragment().apply { setAudioLiveId(room.id) }
        dialog.show(activity.supportFragmentManager, "hostCall")
        // Evaluated on every call: measures with both specs 0 (unspecified), lays out, and returns
        // the holder at position 0, or null while the list or its row is missing.
        val row = { dialog.view?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            measure(0, 0)
            layout(0, 0, 1080, 1920)
            findViewHolderForAdapterPosition(0) as? WaitingConnectViewHolder
        } }
        waitFor { row() != null }

        // The listener's row answers the call: the stand-in puts them on air and tells them so.
        row()!!.itemView.findViewById<View>(R.id.tvAnswerCall).performClick()
        waitFor { dialog.requireView().findViewById<View>(R.id.layConnecting).visibility == View.VISIBLE }
        // The room's connected pair names the listener as its second value.
        assertEquals(listener, server.live.rooms[room.id]!!.connected?.second)
        assertEquals(LiveConnectStatus.CONNECTING, LiveConnectManager.connectStatus)
        // The listener's own socket must carry an ACCEPT naming them.
        assertEquals(listener, reader.nextChannelAction(ChannelActionMessage.Type.ACCEPT).acceptedUser.uid)

        // Hanging up takes them off air.
        dialog.requireView().findViewById<TextView>(R.id.tvHangUp).performClick()
        waitFor { dialog.requireView().findViewById<View>(R.id.layConnecting).visibility == View.GONE }
        // Hanging up clears the pair entirely.
        assertEquals(null, server.live.rooms[room.id]!!.connected)
        assertEquals(LiveConnectStatus.IDLE, LiveConnectManager.connectStatus)
        // The OFF action is read after the ACCEPT above on the same stream.
        assertEquals(listener, reader.nextChannelAction(ChannelActionMessage.Type.OFF).offUser.uid)
        // The socket is closed only on the success path.
        socket.close()
    }
}
