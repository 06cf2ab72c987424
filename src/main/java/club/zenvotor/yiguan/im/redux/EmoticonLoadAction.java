/*
 * Payload-free rekotlin Action, recognised by reducers only through its class.
 */
package club.zenvotor.yiguan.im.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class EmoticonLoadAction implements Action {
    public EmoticonLoadAction() {
    }
}
