/*
 * A rekotlin Action with no fields and no equals override, so each instance equals only itself.
 */
package club.zenvotor.yiguan.plugin.group.redux;

import kotlin.Metadata;

import org.rekotlin.Action;

@Metadata
public final class GroupNoopAction implements Action {
}
