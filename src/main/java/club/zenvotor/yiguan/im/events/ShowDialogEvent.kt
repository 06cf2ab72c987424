package club.zenvotor.yiguan.im.events

import androidx.fragment.app.DialogFragment

/** A dialog to show over the live room. */
class ShowDialogEvent(val dialog: DialogFragment)
