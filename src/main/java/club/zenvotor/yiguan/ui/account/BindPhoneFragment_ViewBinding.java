/*
 * Connects views in a BindPhoneFragment layout to the fragment's handlers and later detaches them.
 * The constructor looks up each view by id, attaches debounced click listeners, focus listeners
 * and text watchers that forward to the fragment, and keeps every view and watcher in fields.
 * unbind uses those fields to remove the same listener instances and drop the references. One
 * construction is followed by at most one unbind; a second unbind throws.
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

public final class BindPhoneFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and doubles as the already-cleared flag checked
     * there.
     */
    private BindPhoneFragment target;

    private View codeRequireView;
    private View pwdSecretView;
    private View phoneView;
    /**
     * Watchers are kept because removeTextChangedListener needs the exact instance that was added;
     * a fresh TextWatcher would not match and the old one would stay attached.
     */
    private TextWatcher phoneTextWatcher;
    private View pwdView;
    private TextWatcher pwdTextWatcher;
    private View codeView;
    private TextWatcher codeTextWatcher;

    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        // A layout without this id fails here at construction rather than at first use; the quoted
        // text names the handler methods so the error says which binding could not be made.
        view = Utils.findRequiredView(source, R.id.codeRequire, "method 'onCodeRequireClick'");
        codeRequireView = view;
        // The listeners capture the constructor parameter, not the field, so nulling the field in
        // unbind does not silence them; only removing the listeners does.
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
                // VdsAgent is told about the focus change before the fragment's handler runs.
                VdsAgent.onFocusChange(this, v, hasFocus);
                target.onPhoneFocusChanged(v, hasFocus);
            }
        });
        // Only onTextChanged forwards, handing over the whole current text, so the handler also
        // sees deletions that leave it empty; the view must be a TextView such as an EditText or
        // the cast that follows throws ClassCastException.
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
        // The code view gets a text watcher but no focus listener, so unbind has only the watcher
        // to remove for it.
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
        // A second unbind throws instead of passing quietly, because the view fields it would
        // dereference are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is cleared before its field is nulled, since the field is the only route
        // back to the view.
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
