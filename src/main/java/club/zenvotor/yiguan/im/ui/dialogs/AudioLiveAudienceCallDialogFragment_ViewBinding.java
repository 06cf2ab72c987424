/*
 * Connects five views of the audience call dialog to their click methods and takes those
 * connections down again. The constructor finds each view, keeps it in views, and gives each one a
 * listener that picks the fragment method from the clicked view's id. unbind removes the listeners
 * and drops target and views, and it may run only once per binding.
 */
package club.zenvotor.yiguan.im.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

/** Binds the call dialog's buttons to its @OnClick methods; unbind clears them. */
public final class AudioLiveAudienceCallDialogFragment_ViewBinding implements Unbinder {

    private AudioLiveAudienceCallDialogFragment target;

    private View[] views;

    public AudioLiveAudienceCallDialogFragment_ViewBinding(final AudioLiveAudienceCallDialogFragment fragment, View source) {
        target = fragment;
        // findRequiredView throws if the layout lacks any of these ids; the text names the method
        // for that error.
        views = new View[] {
            Utils.findRequiredView(source, R.id.tvCloseConnect, "method 'onTvCloseConnectClick'"),
            Utils.findRequiredView(source, R.id.tvQuestion, "method 'onTvQuestionClick'"),
            Utils.findRequiredView(source, R.id.tvApplyConnect, "method 'onTvApplyConnectClick'"),
            Utils.findRequiredView(source, R.id.tvCancelWait, "method 'onTvCancelWaitClick'"),
            Utils.findRequiredView(source, R.id.avatar, "method 'onAvatarClick'")
        };
        for (final View view : views) {
            // The listener debounces, so a quick repeat of a tap does not call the method twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    int id = v.getId();
                    // Only the five views above carry this listener, so the last branch is the
                    // avatar.
                    if (id == R.id.tvCloseConnect) fragment.onTvCloseConnectClick();
                    else if (id == R.id.tvQuestion) fragment.onTvQuestionClick();
                    else if (id == R.id.tvApplyConnect) fragment.onTvApplyConnectClick();
                    else if (id == R.id.tvCancelWait) fragment.onTvCancelWaitClick();
                    else fragment.onAvatarClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views = null;
    }
}
