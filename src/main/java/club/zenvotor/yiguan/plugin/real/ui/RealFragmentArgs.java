/*
 * Reads a navigation Bundle into a value object holding one required non-null "realId" string,
 * kept in an untyped HashMap. The constructor is private and is only called by fromBundle, which
 * throws if "realId" is missing or null. So every instance has realId set, and equals, hashCode
 * and toString all depend on that one value.
 */
package club.zenvotor.yiguan.plugin.real.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RealFragmentArgs implements NavArgs {
   private final HashMap arguments;

   private RealFragmentArgs() {
      this.arguments = new HashMap();
   }

   public static RealFragmentArgs fromBundle(Bundle bundle) {
      RealFragmentArgs args = new RealFragmentArgs();
      // The class loader is set before the bundle is read, so unparcelling its values uses this
      // class's loader.
      bundle.setClassLoader(RealFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("realId")) {
         String realId = bundle.getString("realId");
         // A present key holding null is rejected just as a missing key is, each with a distinct
         // message.
         if (realId == null) {
            throw new IllegalArgumentException("Argument \"realId\" is marked as non-null but was passed a null value.");
         }

         args.arguments.put("realId", realId);
      } else {
         throw new IllegalArgumentException("Required argument \"realId\" is missing and does not have an android:defaultValue");
      }

      return args;
   }

   public String getRealId() {
      return (String)this.arguments.get("realId");
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         RealFragmentArgs that = (RealFragmentArgs)o;
         // Presence of "realId" is compared before the values, so holders that differ in presence
         // are never equal.
         if (this.arguments.containsKey("realId") != that.arguments.containsKey("realId")) {
            return false;
         } else {
            if (this.getRealId() != null) {
               if (!this.getRealId().equals(that.getRealId())) {
                  return false;
               }
            } else if (that.getRealId() != null) {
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
      // Gives 31 * 1 + realId.hashCode(), or 31 when realId is null.
      result = 31 * result + (this.getRealId() != null ? this.getRealId().hashCode() : 0);
      return result;
   }

   @Override
   public String toString() {
      return "RealFragmentArgs{realId=" + this.getRealId() + "}";
   }
}
