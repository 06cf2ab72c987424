package club.zenvotor.yiguan.im.events

import androidx.fragment.app.DialogFragment

/** A dialog to show over the live room [roomId] only. */
class ShowLiveDialogEvent(val roomId: String, val dialog: DialogFragment)
