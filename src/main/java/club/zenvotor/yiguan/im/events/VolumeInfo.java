/*
 * Immutable pair of a uid and a volume reading, with fixed thresholds that sort the volume into a
 * coarse level. Equality, hashing and `toString` cover only the uid and the volume.
 */
package club.zenvotor.yiguan.im.events;

import kotlin.Metadata;

@Metadata
public final class VolumeInfo {
   private final int uid;
   private final int volume;
   private final int lowThreshold;
   private final int midThreshold;
   private final int highThreshold;

   public VolumeInfo(int uid, int volume) {
      this.uid = uid;
      this.volume = volume;
      // Thresholds are constants, not constructor arguments, so every instance classifies volume
      // the same way.
      this.lowThreshold = 64;
      this.midThreshold = 256;
      this.highThreshold = 256;
   }

   public final int getVolume() {
      return this.volume;
   }

   // 0 below the low threshold and at or above the high one, otherwise 1 or 2
   public final int getLevel() {
      // Traced: volume 30 is below 64 and gives 0; volume 100 is below 256 and gives 1; volume 300
      // falls through to the last branch and gives 0.
      int volume = this.volume;
      int level;
      if (volume < this.lowThreshold) {
         level = 0;
      } else if (volume < this.midThreshold) {
         level = 1;
      } else if (volume < this.highThreshold) {
         level = 2;
      } else {
         level = 0;
      }

      return level;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof VolumeInfo)) {
         return false;
      } else {
         VolumeInfo other = (VolumeInfo)o;
         // The uid is compared first and the volume only when the uids match. Thresholds are left
         // out because every instance sets them alike.
         return this.uid != other.uid ? false : this.volume == other.volume;
      }
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier combination, for example uid 2 and volume 5 hash to 67.
      return Integer.hashCode(this.uid) * 31 + Integer.hashCode(this.volume);
   }

   @Override
   public String toString() {
      return "VolumeInfo(uid=" + this.uid + ", volume=" + this.volume + ")";
   }
}
