/*
 * Connects the start button to StartFragment. The constructor finds the button by id and sets a
 * debouncing click listener and a touch listener, both forwarding to the fragment. unbind removes
 * both listeners and drops the references. target being null marks that unbind has already run.
 */
package club.zenvotor.yiguan.ui.fragments;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

/**
 * Binds the start button's click and touch handlers (ButterKnife's generated form). unbind may run only once.
 */
public final class StartFragment_ViewBinding implements Unbinder {
    private StartFragment target;

    private View actionStartView;

    /**
     * Silences the lint warning about setting a touch listener on a view without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public StartFragment_ViewBinding(final StartFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionStart, "method 'onActionStartClick' and method 'onActionStartTouch'");
        actionStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionStartClick();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The fragment's result is returned as is. When it is true the view's own touch
                // handling is skipped, and then the click listener does not fire.
                return target.onActionStartTouch(v, event);
            }
        });
    }

    @Override
    public void unbind() {
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        actionStartView.setOnClickListener(null);
        actionStartView.setOnTouchListener(null);
        actionStartView = null;
    }
}
