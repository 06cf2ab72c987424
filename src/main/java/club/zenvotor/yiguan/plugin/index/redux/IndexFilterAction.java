/*
 * Stateless final class whose only trait is implementing the rekotlin Action interface.
 */
package club.zenvotor.yiguan.plugin.index.redux;

import org.rekotlin.Action;

public final class IndexFilterAction implements Action {
}
