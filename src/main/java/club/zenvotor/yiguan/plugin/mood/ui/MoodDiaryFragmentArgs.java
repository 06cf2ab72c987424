/*
 * Turns a navigation argument Bundle into a value object holding one required, non-null "mid"
 * string, stored in an untyped HashMap. The constructor is private and fromBundle is its only
 * caller, and fromBundle throws unless "mid" is present. So every instance holds a non-null mid,
 * and equals, hashCode and toString all derive from that single value.
 */
package club.zenvotor.yiguan.plugin.mood.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoodDiaryFragmentArgs implements NavArgs {
   private final HashMap arguments;

   private MoodDiaryFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static MoodDiaryFragmentArgs fromBundle(Bundle bundle) {
      MoodDiaryFragmentArgs args = new MoodDiaryFragmentArgs();
      // The class loader is set before any read, so unparcelling the bundle's values uses this
      // class's loader.
      bundle.setClassLoader(MoodDiaryFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("mid")) {
         String mid = bundle.getString("mid");
         // A key that is present with a null value is rejected, just as a missing key is, but with
         // a different message.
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
         MoodDiaryFragmentArgs that = (MoodDiaryFragmentArgs)o;
         // Key presence is compared first, so an object holding "mid" never equals one without it,
         // even if both getters would return null.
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
      // Starts from 1 and adds mid's hash; a null mid gives 31 * 1 + 0 = 31.
      result = 31 * result + (this.getMid() != null ? this.getMid().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "MoodDiaryFragmentArgs{mid=" + this.getMid() + "}";
   }
}
