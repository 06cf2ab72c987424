/*
 * Immutable event reporting whether a local music scan found nothing, through a single empty flag,
 * with value equality on that flag.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class LocalMusicScanCompleteEvent {
   private final boolean empty;

   public LocalMusicScanCompleteEvent(boolean empty) {
      this.empty = empty;
   }

   public final boolean isEmpty() {
      return this.empty;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LocalMusicScanCompleteEvent)) {
         return false;
      } else {
         LocalMusicScanCompleteEvent other = (LocalMusicScanCompleteEvent)o;
         return this.empty == other.empty;
      }
   }

   @Override
   public int hashCode() {
      // Hash is 1 for empty and 0 otherwise; the conditional reassignment keeps the same value.
      int value = this.empty ? 1 : 0;
      int result = value;
      if (value != 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public String toString() {
      // The label says isEmpty, matching the getter rather than the field.
      return "LocalMusicScanCompleteEvent(isEmpty=" + this.empty + ")";
   }
}
