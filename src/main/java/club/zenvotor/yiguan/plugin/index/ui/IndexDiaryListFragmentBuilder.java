/*
 * Builds IndexDiaryListFragment instances whose argument Bundle carries a "type" string, and
 * copies that string back into the fragment's type field. Callers use create, or the constructor
 * followed by build. restoreArguments reads the Bundle that build attached and throws if that
 * Bundle or its "type" key is missing.
 */
package club.zenvotor.yiguan.plugin.index.ui;

import android.os.Bundle;

public final class IndexDiaryListFragmentBuilder {
   private final Bundle mArguments = new Bundle();

   public IndexDiaryListFragmentBuilder(String type) {
      this.mArguments.putString("type", type);
   }

   public static IndexDiaryListFragment create(String type) {
      return (new IndexDiaryListFragmentBuilder(type)).build();
   }

   public static final void restoreArguments(IndexDiaryListFragment fragment) {
      Bundle arguments = fragment.getArguments();
      // Null arguments mean the fragment was made without going through build.
      if (arguments == null) {
         throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
      } else {
         if (arguments.containsKey("type")) {
            fragment.type = arguments.getString("type");
         } else {
            throw new IllegalStateException("required argument type is not set");
         }
      }
   }

   public IndexDiaryListFragment build() {
      IndexDiaryListFragment fragment = new IndexDiaryListFragment();
      fragment.setArguments(this.mArguments);
      return fragment;
   }
}
