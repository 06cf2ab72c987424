/*
 * Connects the fans badge dialog's confirm and question views to its click methods through one
 * debouncing listener, and unbind takes both listeners off again. unbind may run only once per
 * binding.
 */
package club.zenvotor.yiguan.im.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

/** Binds the fans badge dialog's buttons to its @OnClick methods; unbind clears them. */
public final class LiveFansBadgeSettingDialogFragment_ViewBinding implements Unbinder {

    private LiveFansBadgeSettingDialogFragment target;

    private View[] views;

    public LiveFansBadgeSettingDialogFragment_ViewBinding(final LiveFansBadgeSettingDialogFragment fragment, View source) {
        target = fragment;
        // findRequiredView throws if either id is missing from the layout; the text names the
        // method for that error.
        views = new View[] {
            Utils.findRequiredView(source, R.id.tvConfirm, "method 'onTvConfirmClick'"),
            Utils.findRequiredView(source, R.id.tvQuestion, "method 'onTvQuestionClick'")
        };
        for (final View view : views) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Only the two views above get this listener, so any id but confirm is the
                    // question view.
                    if (v.getId() == R.id.tvConfirm) fragment.onTvConfirmClick();
                    else fragment.onTvQuestionClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) {
            // target is nulled on the first unbind, so a second call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
        views = null;
    }
}
