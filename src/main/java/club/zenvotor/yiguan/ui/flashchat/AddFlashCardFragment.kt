/*
 * Lets the user write and publish a flash card. The title bar's menu item trims the input and,
 * when the text is not empty, calls publish, which dispatches an AddFlashCardAction to AppStore.
 * The fragment watches the add request's loading state in the activity-scoped FlashCardViewModel;
 * on success it resets that state to idle and pops back. Between onStart and onStop it is
 * registered on EventBus so the back event pops it. Subclasses override publish to send another
 * action while keeping the same screen and completion handling.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import club.zenvotor.yiguan.AppConfig
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.library.util.ToastUtils
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.redux.actions.AddFlashCardAction
import club.zenvotor.yiguan.redux.actions.LoadStatus
import club.zenvotor.yiguan.redux.actions.SetLoadingState
import club.zenvotor.yiguan.redux.utils.ReduxUtils
import club.zenvotor.yiguan.redux.utils.RequestType
import club.zenvotor.yiguan.services.NameService
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.ui.flashchat.viewmodels.FlashCardViewModel
import club.zenvotor.yiguan.ui.widgets.TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Writes a flash card (to_add_flash_card; type 1 is the real profile's top card): its text, under one's real
 * profile when one has it, else under one's alias name. It closes once the server has it.
 */
open class AddFlashCardFragment : GBaseFragment() {
    /**
     * Scoped to the activity, so this fragment shares one FlashCardViewModel with the activity's
     * other fragments.
     */
    protected val viewModel by lazy { ViewModelProviders.of(requireActivity()).get(FlashCardViewModel::class.java) }
    /**
     * A getter, not a cached field: each read looks the view up again. Reading it before
     * onViewCreated or after the view is gone throws from requireView.
     */
    protected val input: EditText get() = requireView().findViewById(R.id.input)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_flash_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TitleView>(R.id.topTitle)
        title.title = "闪卡"
        title.setBackClickListener { findNavController().popBackStack() }
        title.addMenu("发布") {
            val text = input.text.toString().trim()
            // Whitespace-only input counts as empty and shows a toast instead of publishing.
            if (text.isEmpty()) ToastUtils.show("写点什么吧") else publish(text)
        }
        // addFlashCardLoadingState builds a new LiveData on each call. This one lives as long as
        // the view.
        viewModel.addFlashCardLoadingState().observe(viewLifecycleOwner) {
            if (it?.refresh == LoadStatus.SUCCEED) {
                // Every add uses the same key, so resetting it to IDLE keeps a stale SUCCEED from
                // being read as the result of a later publish.
                AppStore.dispatch(SetLoadingState(ReduxUtils.buildKey(RequestType.AddFlashCard, ""), LoadStatus.IDLE))
                findNavController().popBackStack()
            }
        }
    }

    protected open fun publish(text: String) {
        // real is null when there is no current user or no real profile. The name then falls back
        // to the saved alias, or to an empty string if none is saved.
        val real = AppConfig.currentUser()?.real
        // With no arguments bundle or no type, the type check is false, so the card is not marked
        // as the top card.
        AppStore.dispatch(AddFlashCardAction(text, emptyList(), real?.nickname ?: NameService.getSavedName().orEmpty(),
            real != null, arguments?.getInt("type") == 1, emptyList()))
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so the back event reaches this screen only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Back (IndexActivity posts it on this screen): leaves without publishing. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SubscribeEvent) {
        findNavController().popBackStack()
    }
}
