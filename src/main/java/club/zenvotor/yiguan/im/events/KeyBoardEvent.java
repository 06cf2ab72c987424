/*
 * Immutable event carrying one show flag for the keyboard. Equality and hashing use that flag
 * alone, so events with equal flags are interchangeable.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class KeyBoardEvent {
   private final boolean show;

   public KeyBoardEvent(boolean show) {
      this.show = show;
   }

   public final boolean isShow() {
      return this.show;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof KeyBoardEvent)) {
         return false;
      } else {
         KeyBoardEvent other = (KeyBoardEvent)o;
         return this.show == other.show;
      }
   }

   @Override
   public int hashCode() {
      // Maps true to 1 and false to 0; the branch below leaves that unchanged.
      int value = this.show ? 1 : 0;
      int result = value;
      if (value != 0) {
         result = 1;
      }

      return result;
   }

   @Override
   public String toString() {
      return "KeyBoardEvent(show=" + this.show + ")";
   }
}
