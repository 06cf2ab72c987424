/*
 * Payload-free rekotlin Action; dispatching it carries no data beyond its type.
 */
package club.zenvotor.yiguan.im.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class ClearRankItemsAction implements Action {
    public ClearRankItemsAction() {
    }
}
