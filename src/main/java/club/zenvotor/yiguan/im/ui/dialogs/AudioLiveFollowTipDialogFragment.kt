/*
 * Builds its two rows in code rather than from a layout: the host's name, which runs the profile
 * listener, and the follow prompt, which runs the follow listener. Each tap dismisses the dialog
 * after its listener runs. The setters must be called before the view is created to take effect.
 */
package club.zenvotor.yiguan.im.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import club.zenvotor.yiguan.app.GDialogFragment
import club.zenvotor.yiguan.im.db.entity.EmbeddedUser
import club.zenvotor.yiguan.utils.DisplayUtils

/** Asks a listener who has stayed a while to follow the host; the host's name opens the profile. */
class AudioLiveFollowTipDialogFragment : GDialogFragment() {

    private var host: EmbeddedUser? = null
    /**
     * No-op defaults, so a row tapped before any listener is set only closes the dialog.
     */
    private var onFollow: () -> Unit = {}
    private var onProfile: () -> Unit = {}

    fun setHost(host: EmbeddedUser?) {
        this.host = host
    }

    fun setOnFollowListener(listener: () -> Unit) {
        onFollow = listener
    }

    fun setOnProfileListener(listener: () -> Unit) {
        onProfile = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = DisplayUtils.dp2px(16)
        fun row(text: String, click: () -> Unit) = TextView(requireContext()).apply {
            this.text = text
            setPadding(padding, padding, padding, padding)
            setOnClickListener {
                click()
                // Allowing state loss, so a tap that comes after the state is saved still closes
                // the dialog instead of throwing.
                dismissAllowingStateLoss()
            }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(row(host?.nickname ?: "", onProfile))
            addView(row("喜欢主播就关注一下吧", onFollow))
        }
    }
}
