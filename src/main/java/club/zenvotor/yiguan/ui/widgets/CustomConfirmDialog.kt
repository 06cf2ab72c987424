/*
 * Confirmation dialog set up through setters before show. onCreateDialog builds an AlertDialog
 * from the stored title, content and callback, and the positive button runs the callback.
 */
package club.zenvotor.yiguan.ui.widgets

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A titled explanation with cancel and confirm; confirm runs the callback, both close it. */
class CustomConfirmDialog : DialogFragment() {
    /**
     * These values live only in fields, not in arguments, so a dialog re-created by the system has
     * an empty title and content and a no-op confirm.
     */
    private var title: String = ""
    private var content: String = ""
    private var confirm: () -> Unit = {}

    fun setTitle(title: String) { this.title = title }

    fun setContent(content: String) { this.content = content }

    fun setOnConfirm(confirm: () -> Unit) { this.confirm = confirm }

    /**
     * The tag is fixed at "custom_confirm".
     */
    fun show(manager: FragmentManager) = show(manager, "custom_confirm")

    /**
     * Values are read here, so the setters must be called before show.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirm() }
            .create()
}
