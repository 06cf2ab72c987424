/*
 * Immutable event holding a single intercept flag, with value equality, so any two events carrying
 * the same flag compare equal and hash alike.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class AudioInterceptEvent {
   private final boolean intercept;

   public AudioInterceptEvent(boolean intercept) {
      this.intercept = intercept;
   }

   public final boolean isIntercept() {
      return this.intercept;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof AudioInterceptEvent)) {
         return false;
      } else {
         AudioInterceptEvent other = (AudioInterceptEvent)o;
         return this.intercept == other.intercept;
      }
   }

   @Override
   public int hashCode() {
      // Hashes true to 1 and false to 0; the following branch only reassigns 1 where the value is
      // already 1.
      int value = this.intercept ? 1 : 0;
      int result = value;
      if (value != 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public String toString() {
      return "AudioInterceptEvent(intercept=" + this.intercept + ")";
   }
}
