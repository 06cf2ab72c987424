/*
 * Connects LoginInputPhoneFragment's screen to its handlers. There are debounced clicks on the
 * password-login, WeChat and QQ views, plus a focus listener and a text watcher on the phone
 * field. Each view is found with findRequiredView and stored, together with the watcher, so that
 * unbind can remove those same listeners. After unbind, target is null, and calling unbind again
 * throws.
 */
package club.zenvotor.yiguan.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

/** Binds the phone login screen's views to the fragment's handlers, in ButterKnife's generated style. */
public final class LoginInputPhoneFragment_ViewBinding implements Unbinder {
    private LoginInputPhoneFragment target;

    private View pwdView;
    private View wxView;
    private View qqView;
    private View phoneView;
    private TextWatcher phoneTextWatcher;

    public LoginInputPhoneFragment_ViewBinding(final LoginInputPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredView fails with the handler names in its message when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.pwd, "method 'onPwdClick'");
        pwdView = view;
        // Debounced, so a quick second tap is dropped instead of switching screens twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPwdClick();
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
        view = Utils.findRequiredView(source, R.id.qq, "method 'onQQClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "method 'onPhoneFocusChanged' and method 'onPhoneTextChanged'");
        phoneView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onPhoneFocusChanged(v, hasFocus);
            }
        });
        // Forwards the full current text on every change; the other two callbacks do nothing.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPhoneTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public void unbind() {
        // Guards against a double unbind, which would otherwise hit views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        pwdView.setOnClickListener(null);
        pwdView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        // The focus listener and the kept watcher instance are both removed before the field goes
        // null.
        phoneView.setOnFocusChangeListener(null);
        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
    }
}
