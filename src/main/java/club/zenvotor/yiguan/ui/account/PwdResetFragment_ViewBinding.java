/*
 * Connects views in a PwdResetFragment layout to the fragment's handlers and later detaches them.
 * The constructor finds each required view by id and attaches debounced click listeners, focus
 * listeners and text watchers that call into the fragment, storing every view and watcher in
 * fields. unbind reads those fields to take off the same listener instances before dropping the
 * references. The binding is built once and unbound at most once; unbinding again throws.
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

public final class PwdResetFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * gone.
     */
    private PwdResetFragment target;

    private View codeRequireView;
    private View pwdSecretView;
    private View phoneView;
    /**
     * Held so unbind can pass removeTextChangedListener the identical watcher object; a new one
     * would not be found.
     */
    private TextWatcher phoneTextWatcher;
    private View pwdView;
    private TextWatcher pwdTextWatcher;
    private View codeView;
    private TextWatcher codeTextWatcher;

    public PwdResetFragment_ViewBinding(final PwdResetFragment target, View source) {
        this.target = target;

        View view;
        // Throws at construction when the layout lacks this id; the quoted text lists the handlers
        // so the error names the failed binding.
        view = Utils.findRequiredView(source, R.id.codeRequire, "method 'onCodeRequireClick'");
        codeRequireView = view;
        // Handlers reach the fragment through the final constructor parameter, so clearing the
        // target field does not stop them; removing the listeners in unbind does.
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
                // VdsAgent receives the focus event first, then the fragment's handler.
                VdsAgent.onFocusChange(this, v, hasFocus);
                target.onPhoneFocusChanged(v, hasFocus);
            }
        });
        // Only onTextChanged forwards, with the full current text, so clearing the field reports
        // an empty string; the view has to be a TextView such as an EditText or the cast below
        // throws ClassCastException.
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
        // No focus listener is set on the code view, which is why unbind only removes its watcher.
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
        // Repeating unbind throws here rather than reaching the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners come off before each field is nulled, because the field is the only reference
        // back to its view.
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
