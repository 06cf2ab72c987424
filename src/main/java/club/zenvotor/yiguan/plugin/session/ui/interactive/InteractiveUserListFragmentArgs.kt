/*
 * Reads the two navigation arguments out of a Bundle and throws when either one is absent.
 */
package club.zenvotor.yiguan.plugin.session.ui.interactive

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of interactiveUserListFragment in nav_index (what AppDirections.toInteractiveUserList puts). */
class InteractiveUserListFragmentArgs(val messageId: String, val type: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractiveUserListFragmentArgs {
            // requireNotNull throws IllegalArgumentException with this message when messageId is
            // missing or null.
            val messageId = requireNotNull(bundle.getString("messageId")) { "Required argument \"messageId\" is missing" }
            // getInt would quietly return 0 for a missing key, so the key's presence is checked
            // first.
            require(bundle.containsKey("type")) { "Required argument \"type\" is missing" }
            return InteractiveUserListFragmentArgs(messageId, bundle.getInt("type"))
        }
    }
}
