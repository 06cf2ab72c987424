/*
 * Connects click handlers on five required views of an EditRealFragment layout to five matching
 * fragment methods, and removes them on unbind. Each handler is a DebouncingOnClickListener that
 * forwards to the target captured as a final constructor parameter. The view fields exist so
 * unbind can clear each listener. unbind nulls the target field first, so a second call throws.
 */
package club.zenvotor.yiguan.plugin.real.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public final class EditRealFragment_ViewBinding implements Unbinder {
   private EditRealFragment target;
   private View avatarView;
   private View realNameView;
   private View emotionView;
   private View ageView;
   private View backgroundView;

   public EditRealFragment_ViewBinding(final EditRealFragment target, View source) {
      this.target = target;
      // Views are looked up in the order background, avatar, real name, age, emotion. If one is
      // absent, findRequiredView throws there and the views after it are never wired.
      View view = Utils.findRequiredView(source, 2131297025, "method 'onBackgroundClick'");
      this.backgroundView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Uses the captured constructor parameter rather than this.target, so it does not
            // depend on that field.
            target.onBackgroundClick();
         }
      });
      view = Utils.findRequiredView(source, 2131296475, "method 'onAvatarClick'");
      this.avatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onAvatarClick();
         }
      });
      // These three views are found by R.id constants, while the first two are found by raw
      // resource ints.
      view = Utils.findRequiredView(source, R.id.layRealName, "method 'onRealNameClick'");
      this.realNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onRealNameClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.layAge, "method 'onLayAgeClick'");
      this.ageView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLayAgeClick();
         }
      });
      view = Utils.findRequiredView(source, R.id.layEmotion, "method 'onLayEmotionClick'");
      this.emotionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onLayEmotionClick();
         }
      });
   }

   @Override
   public void unbind() {
      EditRealFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Listeners are removed in the same order the constructor set them, and each view
         // reference is dropped right after its listener.
         this.backgroundView.setOnClickListener(null);
         this.backgroundView = null;
         this.avatarView.setOnClickListener(null);
         this.avatarView = null;
         this.realNameView.setOnClickListener(null);
         this.realNameView = null;
         this.ageView.setOnClickListener(null);
         this.ageView = null;
         this.emotionView.setOnClickListener(null);
         this.emotionView = null;
      }
   }
}
