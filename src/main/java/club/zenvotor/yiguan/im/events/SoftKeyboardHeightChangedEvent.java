/*
 * Immutable event carrying a keyboard height as a plain int. Two events are equal when their
 * heights match, and that height doubles as the hash.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class SoftKeyboardHeightChangedEvent {
   private final int height;

   public SoftKeyboardHeightChangedEvent(int height) {
      this.height = height;
   }

   public final int getHeight() {
      return this.height;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SoftKeyboardHeightChangedEvent)) {
         return false;
      } else {
         SoftKeyboardHeightChangedEvent other = (SoftKeyboardHeightChangedEvent)o;
         return this.height == other.height;
      }
   }

   @Override
   public int hashCode() {
      // `Integer.hashCode(int)` returns the value itself, so a height of 300 hashes to 300.
      return Integer.hashCode(this.height);
   }

   @Override
   public String toString() {
      return "OnSoftKeyboardHeightChangedEvent(height=" + this.height + ")";
   }
}
