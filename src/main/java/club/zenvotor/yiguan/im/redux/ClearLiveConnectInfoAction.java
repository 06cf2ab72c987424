/*
 * Payload-free rekotlin Action; it holds no fields, so every instance is interchangeable.
 */
package club.zenvotor.yiguan.im.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class ClearLiveConnectInfoAction implements Action {
    public ClearLiveConnectInfoAction() {
    }
}
