/*
 * A function object that sets only the event name on a given EventInfo builder.
 */
package club.zenvotor.yiguan.library.ad

import com.ralrero.onecan.proto.EventInfo

internal object AdLoadFailedEventBuilder: (EventInfo.Builder) -> Unit {
    override fun invoke(builder: EventInfo.Builder) {
        builder.event = "banner_ad_error"
    }
}
