package club.zenvotor.yiguan.library.track

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import club.zenvotor.yiguan.im.utils.Logger
import com.ralrero.onecan.proto.ActionType
import com.ralrero.onecan.proto.AppAddInfo
import com.ralrero.onecan.proto.ContentAddInfo
import com.ralrero.onecan.proto.ContentInfo
import com.ralrero.onecan.proto.Event
import com.ralrero.onecan.proto.EventInfo
import com.ralrero.onecan.proto.PageName

/**
 * The app's analytics: builds one [Event] (event info, content, content extras) for the page of
 * the given source and records it in the local event log (no analytics service is contacted).
 */
class Tracker private constructor(pageName: PageName?) {
    private val eventInfo = EventInfo.newBuilder().apply { if (pageName != null) setPageName(pageName) }
    private val contentInfo = ContentInfo.newBuilder()
    private val contentAddInfo = ContentAddInfo.newBuilder()
    private val appAddInfo = AppAddInfo.newBuilder()

    fun event(name: String): Tracker = apply { eventInfo.event = name }

    /** An exposure (view action) event. */
    fun viewEvent(name: String): Tracker = event(name).applyEvent { action = ActionType.VIEW }

    /** A click event (the action types hold no click, so only the name is set). */
    fun clickEvent(name: String): Tracker = event(name)

    fun applyEvent(block: EventInfo.Builder.() -> Unit): Tracker = apply { eventInfo.block() }

    fun applyContent(block: ContentInfo.Builder.() -> Unit): Tracker = apply { contentInfo.block() }

    fun applyContentAddInfo(block: ContentAddInfo.Builder.() -> Unit): Tracker = apply { contentAddInfo.block() }

    fun applyAppAddInfo(block: AppAddInfo.Builder.() -> Unit): Tracker = apply { appAddInfo.block() }

    fun build(): Event = Event.newBuilder()
        .setEventInfo(eventInfo)
        .setContentInfo(contentInfo)
        .setContentAddInfo(contentAddInfo)
        .setAppAddInfo(appAddInfo)
        .build()

    /** Records the event; an event without a name is dropped. */
    /** The page's view event, tracked when a screen comes to the front. */
    fun trackPageView() = event("page_view").track()

    fun track() {
        val event = build()
        if (event.eventInfo.event.isEmpty()) return
        logger.i(event.toString().replace('\n', ' ').trim())
    }

    companion object {
        private val logger = Logger("Tracker")

        /** A tracker for [source]: a [TrackPage], a fragment, an activity or other context, or a view. */
        @JvmStatic
        fun from(source: Any?): Tracker = Tracker(pageOf(source))

        @JvmStatic
        fun of(source: Any?): Tracker = from(source)

        private fun pageOf(source: Any?): PageName? = when (source) {
            is TrackPage -> source.getPageName()
            is Fragment -> pageOf(source.parentFragment ?: source.activity)
            is View -> pageOf(source.context)
            is ContextWrapper -> pageOf(source.baseContext.takeIf { it !== source })
            else -> null
        }
    }
}
