/*
 * Empty final class implementing rekotlin's Action, with no fields or methods.
 */
package club.zenvotor.yiguan.plugin.real.redux;

import org.rekotlin.Action;

public final class EmotionTagsLoadAction implements Action {
}
