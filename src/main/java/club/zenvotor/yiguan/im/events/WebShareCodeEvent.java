/*
 * Marker event with no data; compared by identity.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class WebShareCodeEvent {
}
