/*
 * Wraps the navigation arguments for a mood tag list screen as an immutable holder of one required
 * "mid" string. fromBundle is the only path that calls the private constructor, and it throws on a
 * missing or null "mid". As a result, every instance carries a non-null value, and equality, hash
 * and string form are computed from that value alone.
 */
package club.zenvotor.yiguan.plugin.mood.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoodTagListFragmentArgs implements NavArgs {
   private final HashMap arguments;

   private MoodTagListFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static MoodTagListFragmentArgs fromBundle(Bundle bundle) {
      MoodTagListFragmentArgs args = new MoodTagListFragmentArgs();
      // The loader is attached before containsKey and getString, so any parcelled contents are
      // unpacked with this class's loader.
      bundle.setClassLoader(MoodTagListFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("mid")) {
         String mid = bundle.getString("mid");
         // A null value under an existing key fails just as an absent key does, with its own
         // message.
         if (mid == null) {
            throw new IllegalArgumentException("Argument \"mid\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("mid", mid);
      } else {
         throw new IllegalArgumentException("Required argument \"mid\" is missing and does not have an android:defaultValue");
      }

      return args;
   }

   public String getMid() {
      return (String)this.arguments.get("mid");
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         MoodTagListFragmentArgs that = (MoodTagListFragmentArgs)o;
         // An instance holding "mid" and one lacking it are unequal, whatever their getters
         // return.
         if (this.arguments.containsKey("mid") != that.arguments.containsKey("mid")) {
            return false;
         } else {
            if (this.getMid() != null) {
               if (!this.getMid().equals(that.getMid())) {
                  return false;
               }
            } else if (that.getMid() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = 1;
      // Equals 31 * 1 + mid.hashCode(), or 31 when mid is null.
      result = 31 * result + (this.getMid() != null ? this.getMid().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "MoodTagListFragmentArgs{mid=" + this.getMid() + "}";
   }
}
