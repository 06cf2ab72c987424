/*
 * Builds MoodDiaryListFragment instances with "mid" and "type" strings in their argument Bundle,
 * and copies both strings back into the fragment's fields. create wraps the constructor and build.
 * restoreArguments reads the Bundle that build attached and throws if that Bundle is missing or
 * lacks either key.
 */
package club.zenvotor.yiguan.plugin.mood.ui;

import android.os.Bundle;

public final class MoodDiaryListFragmentBuilder {
   private final Bundle mArguments = new Bundle();

   public MoodDiaryListFragmentBuilder(String mid, String type) {
      this.mArguments.putString("mid", mid);
      this.mArguments.putString("type", type);
   }

   public static MoodDiaryListFragment create(String mid, String type) {
      return (new MoodDiaryListFragmentBuilder(mid, type)).build();
   }

   public static final void restoreArguments(MoodDiaryListFragment fragment) {
      Bundle arguments = fragment.getArguments();
      if (arguments == null) {
         throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
      } else {
         // mid is checked and assigned before type, so a bundle that lacks both keys reports mid,
         // and a bundle that lacks only type still leaves mid assigned before the throw.
         if (arguments.containsKey("mid")) {
            fragment.mid = arguments.getString("mid");
         } else {
            throw new IllegalStateException("required argument mid is not set");
         }

         if (arguments.containsKey("type")) {
            fragment.type = arguments.getString("type");
         } else {
            throw new IllegalStateException("required argument type is not set");
         }
      }
   }

   public MoodDiaryListFragment build() {
      MoodDiaryListFragment fragment = new MoodDiaryListFragment();
      fragment.setArguments(this.mArguments);
      return fragment;
   }
}
