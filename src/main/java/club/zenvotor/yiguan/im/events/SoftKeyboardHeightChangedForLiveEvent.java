/*
 * Immutable event carrying a keyboard height, kept as a separate type from the non-live height
 * event so subscribers to one don't receive the other. Equality and hash rest on the height alone.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class SoftKeyboardHeightChangedForLiveEvent {
   private final int height;

   public SoftKeyboardHeightChangedForLiveEvent(int height) {
      this.height = height;
   }

   public final int getHeight() {
      return this.height;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SoftKeyboardHeightChangedForLiveEvent)) {
         return false;
      } else {
         SoftKeyboardHeightChangedForLiveEvent other = (SoftKeyboardHeightChangedForLiveEvent)o;
         return this.height == other.height;
      }
   }

   @Override
   public int hashCode() {
      // The hash equals the height, for example 512 gives 512.
      return Integer.hashCode(this.height);
   }

   @Override
   public String toString() {
      return "OnSoftKeyboardHeightChangedForLiveEvent(height=" + this.height + ")";
   }
}
