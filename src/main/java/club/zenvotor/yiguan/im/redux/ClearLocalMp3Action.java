/*
 * Payload-free rekotlin Action, told apart from other actions only by its class.
 */
package club.zenvotor.yiguan.im.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class ClearLocalMp3Action implements Action {
    public ClearLocalMp3Action() {
    }
}
