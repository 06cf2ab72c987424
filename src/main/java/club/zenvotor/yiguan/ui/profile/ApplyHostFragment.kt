package club.zenvotor.yiguan.ui.profile

import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.ui.SubscribeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The nav graph's applyHostFragment (applying to host lives), as far as the tree gives it: back,
 * which IndexActivity posts as a SubscribeEvent on this screen, leaves it. Nothing in the tree
 * navigates to it yet.
 */
class ApplyHostFragment : GBaseFragment() {

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SubscribeEvent) {
        findNavController().popBackStack()
    }
}
