/*
 * Wires clicks on one required view in the fragment's layout to the fragment's onWriteClick, and
 * undoes that wiring on unbind. The constructor looks the view up and fails if it is absent.
 * unbind clears the listener and both references, and it throws if called a second time because
 * target is already null.
 */
package club.zenvotor.yiguan.plugin.mood.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MoodDiaryFragment_ViewBinding implements Unbinder {
   private MoodDiaryFragment target;
   private View writeView;

   public MoodDiaryFragment_ViewBinding(final MoodDiaryFragment target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, 2131298090, "method 'onWriteClick'");
      this.writeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Calls through the captured constructor parameter, not the target field.
            target.onWriteClick();
         }
      });
   }

   @Override
   public void unbind() {
      MoodDiaryFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         this.writeView.setOnClickListener(null);
         this.writeView = null;
      }
   }
}
