/*
 * Fieldless event type; only its class distinguishes it.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class EventChangedEvent {
}
