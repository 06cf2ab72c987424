/*
 * Wires ButterKnife click handling for a GroupBgPreviewFragment. The constructor looks up two
 * views under source by resource id and attaches debounced listeners that call the fragment's
 * onMenuClick and onNavbarBack. unbind detaches them and clears every reference. The constructor
 * needs the fragment's view to exist, and unbind may run only once.
 */
package club.zenvotor.yiguan.plugin.group.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GroupBgPreviewFragment_ViewBinding implements Unbinder {
  private GroupBgPreviewFragment target;

  private View menuView;

  private View navbarBackView;

  @UiThread
  public GroupBgPreviewFragment_ViewBinding(final GroupBgPreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the string names the
    // handler for that error message.
    view = Utils.findRequiredView(source, 2131297233, "method 'onMenuClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMenuClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297322, "method 'onNavbarBack'");
    navbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNavbarBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is cleared first, a second unbind throws here instead of reaching the
    // already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // keep the fragment reachable.
    menuView.setOnClickListener(null);
    menuView = null;
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
  }
}
