/*
 * Connects LoginFragment's password form to its handlers. There are debounced clicks on the reset
 * and show-password views, a focus listener and a text watcher on the phone field, and a text
 * watcher on the password field. The constructor finds each view with findRequiredView, which
 * fails when the layout lacks that id. It keeps every view and watcher in a field so that unbind
 * can detach exactly those listeners later. Bindings run once: after unbind, target is null and a
 * second unbind throws.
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

/** Binds the password login form's views to the fragment's handlers, in ButterKnife's generated style. */
public final class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it as the already-unbound check.
     */
    private LoginFragment target;

    private View pwdResetView;
    private View pwdSecretView;
    private View phoneView;
    private TextWatcher phoneTextWatcher;
    private View pwdView;
    private TextWatcher pwdTextWatcher;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the view is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.pwdReset, "method 'onPwdResetClick'");
        pwdResetView = view;
        // The debounced listener ignores a click that comes too soon after an accepted one, so a
        // double tap does not run onPwdResetClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPwdResetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pwdSecret, "method 'onPwdSecretClick'");
        pwdSecretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPwdSecretClick();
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
        // Only onTextChanged is forwarded, with the field's whole current text. The before and
        // after callbacks are left empty.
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
        view = Utils.findRequiredView(source, R.id.pwd, "method 'onPwdTextChanged'");
        pwdView = view;
        pwdTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onPwdTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(pwdTextWatcher);
    }

    @Override
    public void unbind() {
        // A second unbind fails loudly instead of acting on listeners that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is detached before its field is nulled. Nulling first would lose the
        // reference needed to detach it.
        pwdResetView.setOnClickListener(null);
        pwdResetView = null;
        pwdSecretView.setOnClickListener(null);
        pwdSecretView = null;
        phoneView.setOnFocusChangeListener(null);
        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        ((TextView) pwdView).removeTextChangedListener(pwdTextWatcher);
        pwdTextWatcher = null;
        pwdView = null;
    }
}
