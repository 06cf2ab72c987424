/*
 * Shows the settings page: the title bar's back goes to the activity's back handling, feedback
 * opens FeedBackActivity, and account deletion shows the cancellation warning dialog.
 */
package club.zenvotor.yiguan.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.ui.activities.feedback.FeedBackActivity
import club.zenvotor.yiguan.ui.widgets.CancellationAccountWarningDialog
import kotlinx.android.synthetic.main.fragment_settings.*

/** The settings page; type names the entry that opened it ("type_setting"). It opens the feedback conversation and the account deletion. */
class SettingsFragment : GBaseFragment() {

    companion object {
        /**
         * The type is kept in arguments, which the framework restores when it re-creates the
         * fragment, unlike constructor parameters.
         */
        fun newInstance(type: String) = SettingsFragment().apply {
            arguments = Bundle().apply { putString("type", type) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Synthetic view properties resolve against the inflated view, so they are only usable
        // from here on.
        topTitle.title = getString(R.string.settings_title)
        topTitle.setBackClickListener { requireActivity().onBackPressed() }
        tvSettingsFeedback.setOnClickListener { startActivity(Intent(requireContext(), FeedBackActivity::class.java)) }
        // Shown on childFragmentManager, so the dialog belongs to this fragment.
        tvSettingsCancellation.setOnClickListener { CancellationAccountWarningDialog().showDialog(childFragmentManager) }
    }
}
