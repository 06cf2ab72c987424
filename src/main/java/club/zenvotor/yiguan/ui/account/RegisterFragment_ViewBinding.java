/*
 * Connects views in a RegisterFragment layout to the fragment's handlers and later detaches them.
 * The constructor looks up each required view by id and adds debounced click listeners, focus
 * listeners and text watchers that forward into the fragment, keeping each view and watcher in a
 * field. unbind walks those fields to remove the identical listener instances, then clears the
 * references. Construction happens once and unbind at most once; a repeat unbind throws.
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind checks it to detect a binding already
     * cleared.
     */
    private RegisterFragment target;

    private View codeRequireView;
    private View pwdSecretView;
    private View phoneView;
    /**
     * Kept because removeTextChangedListener matches by instance, so only the watcher that was
     * added can be removed.
     */
    private TextWatcher phoneTextWatcher;
    private View pwdView;
    private TextWatcher pwdTextWatcher;
    private View codeView;
    private TextWatcher codeTextWatcher;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // A missing id fails immediately at construction; the quoted text names the handler
        // methods, so the error points at the unbound one.
        view = Utils.findRequiredView(source, R.id.codeRequire, "method 'onCodeRequireClick'");
        codeRequireView = view;
        // These callbacks hold the constructor parameter rather than the field, so they keep
        // calling the fragment until unbind detaches them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCodeRequireClick();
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
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                // VdsAgent is notified of the focus change before the fragment's own handler.
                VdsAgent.onFocusChange(this, v, hasFocus);
                target.onPhoneFocusChanged(v, hasFocus);
            }
        });
        // Only onTextChanged calls the fragment, passing the whole text after each edit, including
        // an empty one; a view that is not a TextView makes the cast below throw
        // ClassCastException.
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
        view = Utils.findRequiredView(source, R.id.pwd, "method 'onPwdFocusChanged' and method 'onPwdTextChanged'");
        pwdView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                target.onPwdFocusChanged(v, hasFocus);
            }
        });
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
        // The code view has only a text watcher and no focus listener, so unbind clears just the
        // watcher for it.
        view = Utils.findRequiredView(source, R.id.code, "method 'onCodeTextChanged'");
        codeView = view;
        codeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onCodeTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(codeTextWatcher);
    }

    @Override
    public void unbind() {
        // A repeated unbind throws here instead of dereferencing view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed while its field still points at the view, then the field is
        // cleared.
        codeRequireView.setOnClickListener(null);
        codeRequireView = null;
        pwdSecretView.setOnClickListener(null);
        pwdSecretView = null;
        phoneView.setOnFocusChangeListener(null);
        ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneView = null;
        pwdView.setOnFocusChangeListener(null);
        ((TextView) pwdView).removeTextChangedListener(pwdTextWatcher);
        pwdTextWatcher = null;
        pwdView = null;
        ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
        codeTextWatcher = null;
        codeView = null;
    }
}
