/*
 * Tip dialog: set the title and content, then showDialog builds an AlertDialog whose single button
 * closes it.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A titled explanation with one button that closes it. */
class CustomTipDialog : DialogFragment() {
    /**
     * Held only in fields, so a re-created dialog shows empty text.
     */
    private var title: String = ""
    private var content: String = ""

    fun setTitle(title: String) { this.title = title }

    fun setContent(content: String) { this.content = content }

    /**
     * A null manager shows nothing; the tag is "custom_tip".
     */
    fun showDialog(manager: FragmentManager?) {
        if (manager != null) show(manager, "custom_tip")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
