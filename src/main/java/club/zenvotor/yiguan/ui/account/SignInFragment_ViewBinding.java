/*
 * Binds the phone, qq and wx views of a SignInFragment layout to click handlers on the fragment
 * and detaches them in unbind. Every click goes through a debounced listener, the views are kept
 * in fields so unbind can clear their listeners, and a second unbind throws because target is
 * already null.
 */
package club.zenvotor.yiguan.ui.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public final class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    private View phoneView;
    private View qqView;
    private View wxView;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        // Construction fails here if the layout has no view with this id; the quoted text names
        // the handler for that error.
        view = Utils.findRequiredView(source, R.id.phone, "method 'onPhoneClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'onQQClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "method 'onWxClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWxClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wxView.setOnClickListener(null);
        wxView = null;
    }
}
