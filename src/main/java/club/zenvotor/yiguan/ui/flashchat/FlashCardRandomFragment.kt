/*
 * Runs the random-match wait. newInstance stores the filter in the arguments. onViewCreated fills
 * Fast1V1Layout with the texts of cards already in the store and sends the match request through
 * the API service to a DefaultObserver. While started, the fragment listens on EventBus for the
 * back event and for MatchMsg. It posts MatchStateEvent true on resume and false on pause. A match
 * message opens the session or the card's chat, then finishes the activity.
 */
package club.zenvotor.yiguan.ui.flashchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import club.zenvotor.yiguan.R
import club.zenvotor.yiguan.app.GBaseFragment
import club.zenvotor.yiguan.data.net.ResponseTransformer
import club.zenvotor.yiguan.domain.interactor.DefaultObserver
import club.zenvotor.yiguan.im.ChatNavigator
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.messages.MatchMsg
import club.zenvotor.yiguan.im.utils.observeOnMain
import club.zenvotor.yiguan.im.utils.subscribeOnIO
import club.zenvotor.yiguan.redux.AppStore
import club.zenvotor.yiguan.ui.SubscribeEvent
import club.zenvotor.yiguan.ui.flashchat.widgets.Fast1V1Layout
import club.zenvotor.yiguan.ui.flashchat.widgets.MatchStateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The random 1-v-1 match: asks the server to match one with someone of the filter (flashchat/random/v3)
 * and waits; the match comes over IM (MatchMsg), and its chat opens. FlashCardRandomActivity ends the wait.
 */
class FlashCardRandomFragment : GBaseFragment() {

    companion object {
        /**
         * A null sameCity is stored as false. A null city or name is stored as null and later left
         * out of the request.
         */
        fun newInstance(city: String?, gender: String, age: String, sameCity: Boolean?, name: String?) =
            FlashCardRandomFragment().apply {
                arguments = Bundle().apply {
                    putString("city", city)
                    putString("gender", gender)
                    putString("age", age)
                    putBoolean("sameCity", sameCity == true)
                    putString("name", name)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_flash_card_random, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cards of the feed pass by while one waits.
        val state = AppStore.store.state.flashCardState
        // Texts follow the feed's id order, and ids with no card in data are dropped.
        view.findViewById<Fast1V1Layout>(R.id.fast1v1).set(state.flashCard.mapNotNull { state.data[it]?.text })
        val args = requireArguments()
        // Missing gender or age become empty strings. sameCity is sent as the string "true" or
        // "false".
        val params = mutableMapOf("gender" to args.getString("gender").orEmpty(), "age" to args.getString("age").orEmpty(),
            "sameCity" to args.getBoolean("sameCity").toString())
        // city and nickname are added only when present, so a null city sends no city key at all.
        args.getString("city")?.let { params["city"] = it }
        args.getString("name")?.let { params["nickname"] = it }
        // The request runs on the IO scheduler and is delivered on the main thread.
        Injection.provideAPIService().getRandomFlashChat(params)
            .subscribeOnIO()
            .observeOnMain()
            .compose(ResponseTransformer())
            .subscribe(DefaultObserver())
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are paired, so listeners see true exactly while this fragment is
        // resumed.
        EventBus.getDefault().post(MatchStateEvent(true))
    }

    override fun onPause() {
        EventBus.getDefault().post(MatchStateEvent(false))
        super.onPause()
    }

    override fun onStop() {
        // Once unregistered, a MatchMsg posted while the fragment is stopped is not handled here.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Back: one stops waiting. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: SubscribeEvent) {
        activity?.finish()
    }

    /** Posted from the IM thread: the chat of the match opens on the main thread. */
    @Subscribe
    fun subscribeMatchMsg(msg: MatchMsg) {
        // There is no threadMode, so this method runs on the posting thread; the work is handed to
        // the injected handler instead of being done there.
        Injection.provideHandler().post {
            // Checked inside the posted block because the fragment may be detached by the time it
            // runs, in which case nothing happens.
            val context = context ?: return@post
            // An unknown type returns early and the wait goes on. A known type finishes the
            // activity even when its session or card is null and nothing opened.
            when (msg.type) {
                MatchMsg.TYPE_SESSION -> msg.session?.let { ChatNavigator.openSession(context, it) }
                MatchMsg.TYPE_CARD -> msg.card?.let { ChatNavigator.startChat(context, it) }
                else -> return@post
            }
            activity?.finish()
        }
    }
}
