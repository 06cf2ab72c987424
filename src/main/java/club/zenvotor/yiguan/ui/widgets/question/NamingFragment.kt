/*
 * Inflates a layout with a title, an input and a confirm button, and on confirm passes the trimmed
 * input to a listener. The title and listener are plain fields that must be set before showing,
 * since onViewCreated copies the title only once. setOnNameConfirmed does the same as
 * setOnNameListener, and showDialog does nothing for a null manager.
 */
package club.zenvotor.yiguan.ui.widgets.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.library.util.ToastUtils

/**
 * Asks the writer for the name to sign this moment with: a title, a name input and a confirm
 * button that hands the typed name to the listener.
 */
open class NamingFragment : GDialogFragment() {

    var title: CharSequence? = null

    private var onName: ((NamingFragment, String) -> Unit)? = null

    fun setTitle(text: String) {
        title = text
    }

    fun setOnNameListener(listener: (NamingFragment, String) -> Unit) {
        onName = listener
    }

    fun setOnNameConfirmed(listener: (NamingFragment, String) -> Unit) = setOnNameListener(listener)

    override fun showDialog(manager: FragmentManager?) {
        manager?.let { show(it, "naming") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_naming, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.namingTitle).text = title
        val input = view.findViewById<EditText>(R.id.namingInput)
        view.findViewById<View>(R.id.namingConfirm).setOnClickListener {
            // Input made only of spaces trims to empty, so it gets the toast and the dialog stays
            // open.
            val name = input.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.show("请输入名字")
            } else {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dismissAllowingStateLoss()
                onName?.invoke(this, name)
            }
        }
    }
}
