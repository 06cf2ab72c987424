/*
 * An immutable rekotlin Action carrying one int, from, for dispatch to a store. Two actions are
 * equal when their from values match, and the hash is from itself, so GroupAction(3) hashes to 3.
 */
package club.zenvotor.yiguan.plugin.group.redux;

import kotlin.Metadata;

import org.rekotlin.Action;

@Metadata
public final class GroupAction implements Action {
   private final int from;

   public GroupAction(int from) {
      this.from = from;
   }

   public final int getFrom() {
      return this.from;
   }

   @Override
   public boolean equals(Object other) {
      return this == other || other instanceof GroupAction && this.from == ((GroupAction)other).from;
   }

   @Override
   public int hashCode() {
      return this.from;
   }

   @Override
   public String toString() {
      return "GroupAction(from=" + this.from + ")";
   }
}
