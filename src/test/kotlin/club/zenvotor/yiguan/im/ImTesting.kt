package club.zenvotor.yiguan.im

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import club.zenvotor.im.protos.CommandGroup
import club.zenvotor.im.protos.MessageType
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.im.db.entity.RoomMsgEntity
import club.zenvotor.yiguan.im.events.UserAvatarClickEvent
import club.zenvotor.yiguan.im.messenger.ClientMessenger
import club.zenvotor.yiguan.im.services.IMService
import club.zenvotor.yiguan.im.services.SocketStatus
import club.zenvotor.yiguan.im.ui.adapters.RoomAdapter
import club.zenvotor.yiguan.im.utils.dataOutput
import club.zenvotor.yiguan.library.im.packet.LevelCommand
import java.io.DataInputStream
import java.net.Socket
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** Writes [packet] on another user's own connection and reads up to the server's answer. */
fun sendOver(socket: Socket, reader: DataInputStream, packet: LevelCommand) {
    socket.getOutputStream().write(dataOutput(packet))
    while (true) {
        val frame = LevelCommand.readFrame(reader)
        if (frame.type == MessageType.COMMAND && CommandGroup.parseFrom(frame.body).commandsList.any { it.hasRespCommand() }) return
    }
}

/** The room or group messages that [list] shows, laid out first. */
fun shownRoomMessages(list: RecyclerView): List<RoomMsgEntity> {
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    return (list.adapter as RoomAdapter).currentList.orEmpty().filterNotNull()
}

/** Runs the main looper until [done], for at most ten seconds. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Binds the app to an IM service of this process, as the signed-in user, and waits until it is connected. */
fun connectIm(app: Application): ServiceController<IMService> {
    ClientMessenger.onDisconnected()
    ChatNavigator.updateSocketStatus(SocketStatus(false))
    val service = Robolectric.buildService(IMService::class.java).create()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, IMService::class.java), service.get().onBind(null))
    ClientMessenger.bindService(app)
    waitFor { ChatNavigator.socketStatus?.connected == true }
    return service
}

/** Lays [list] out until [position] finds a row, and gives that row's view. */
fun rowOf(list: RecyclerView, position: () -> Int): View {
    var found: View? = null
    waitFor {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val at = position()
        if (at >= 0) {
            list.scrollToPosition(at)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            found = list.findViewHolderForAdapterPosition(at)?.itemView
        }
        found != null
    }
    return found!!
}

/** The row of [list] (a group's or room's messages) whose message passes [test], laid out. */
fun roomRow(list: RecyclerView, test: (RoomMsgEntity) -> Boolean): View =
    rowOf(list) { (list.adapter as RoomAdapter).currentList.orEmpty().indexOfFirst { it != null && test(it) } }

/** Long-presses [view] and picks [title] in the popup menu that the press shows. */
fun pickFromMenu(view: View, title: String) {
    assertTrue(view.performLongClick())
    fun listIn(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
    val list = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
    val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    list.performItemClick(null, at, list.adapter.getItemId(at))
}

/** Clicks [name]'s avatar in a group or chat room, picks [item] in the member menu and, with [confirm], answers its question yes. */
fun memberMenu(uid: String, name: String, item: String, confirm: Boolean = true) {
    EventBus.getDefault().post(UserAvatarClickEvent(uid, name, 0, null))
    val menu = ShadowDialog.getLatestDialog() as AlertDialog
    val list = menu.listView
    val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == item }
    list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
    shadowOf(Looper.getMainLooper()).idle()
    if (!confirm) return
    val question = ShadowDialog.getLatestDialog()
    assertTrue(question !== menu)
    // The question's first answer is its positive one.
    question.findViewById<ViewGroup>(R.id.layAnswers).getChildAt(0).performClick()
}
