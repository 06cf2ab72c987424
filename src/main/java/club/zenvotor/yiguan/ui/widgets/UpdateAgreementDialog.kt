/*
 * Shows a notice text in a dialog and closes it when confirm is tapped. The text must be set with
 * setContent before the view is created, because onViewCreated copies it into the layout only
 * once; a later setContent call does not change a dialog already on screen.
 */
package club.zenvotor.yiguan.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GDialogFragment

/** Tells the user that the user agreement was updated (the boot data's notice); confirm closes it. */
class UpdateAgreementDialog : GDialogFragment() {

    /**
     * Held only in this instance; nothing here writes it to the saved state.
     */
    private var content: String = ""

    fun setContent(content: String) {
        this.content = content
    }

    fun show(manager: FragmentManager) = show(manager, "update_agreement")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_update_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvContent).text = content
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener { dismiss() }
    }
}
