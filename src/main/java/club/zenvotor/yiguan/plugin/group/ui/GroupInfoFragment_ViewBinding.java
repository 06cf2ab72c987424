/*
 * Binds ten clickable views of a GroupInfoFragment layout with ButterKnife. The constructor looks
 * up each view under source, keeps it in a field and attaches a DebouncingOnClickListener that
 * forwards to one no-argument handler on the fragment. unbind clears the target and then every
 * listener and field, so it must follow the constructor and be called once. Some ids come from
 * R.id constants and others are literal values, and both are resolved the same way.
 */
package club.zenvotor.yiguan.plugin.group.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public final class GroupInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private GroupInfoFragment target;

  /**
   * Each view field is kept only so unbind can reach that view to remove its listener.
   */
  private View expandView;

  private View layGroupNameView;

  private View layNicknameView;

  private View layRuleView;

  private View backgroundView;

  private View layUnmaskView;

  private View layAvatarView;

  private View reportView;

  private View quitView;

  private View layFriendView;

  @UiThread
  public GroupInfoFragment_ViewBinding(final GroupInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup uses findRequiredView, so the constructor throws as soon as any of the ten ids
    // is absent, leaving the views after it unbound.
    view = Utils.findRequiredView(source, 2131296751, "method 'onExpandClick'");
    expandView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until the main thread re-enables it. Two fast taps therefore call a handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener captures the final constructor parameter, not the field, so nulling the
        // field in unbind does not stop the call; only removing the listener does.
        target.onExpandClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297076, "method 'onLayGroupNameClick'");
    layGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayGroupNameClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297112, "method 'onLayNicknameClick'");
    layNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayNicknameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layRule, "method 'onLayRuleClick'");
    layRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayRuleClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297025, "method 'onBackgroundClick'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackgroundClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297169, "method 'onLayUnmaskClick'");
    layUnmaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayUnmaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layAvatar, "method 'onAvatarClick'");
    layAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297141, "method 'onReportClick'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onReportClick();
      }
    });
    view = Utils.findRequiredView(source, 2131297127, "method 'onQuitClick'");
    quitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onQuitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layFriend, "method 'onLayFriendClick'");
    layFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLayFriendClick();
      }
    });
  }

  @Override
  public void unbind() {
    // This check runs before anything is cleared, so a repeated call fails cleanly rather than
    // with a NullPointerException on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is removed before its field is nulled, since the field is the only
    // reference unbind has to that view.
    expandView.setOnClickListener(null);
    expandView = null;
    layGroupNameView.setOnClickListener(null);
    layGroupNameView = null;
    layNicknameView.setOnClickListener(null);
    layNicknameView = null;
    layRuleView.setOnClickListener(null);
    layRuleView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    layUnmaskView.setOnClickListener(null);
    layUnmaskView = null;
    layAvatarView.setOnClickListener(null);
    layAvatarView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    quitView.setOnClickListener(null);
    quitView = null;
    layFriendView.setOnClickListener(null);
    layFriendView = null;
  }
}
