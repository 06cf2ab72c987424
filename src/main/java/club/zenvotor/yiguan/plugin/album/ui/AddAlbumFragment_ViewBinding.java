/*
 * Connects the album editor layout to its fragment. The constructor looks up six required views
 * and routes taps on five of them through debounced click listeners to the fragment's handlers. It
 * also forwards every text change of the name field to onPhoneTextChanged. unbind detaches each
 * listener and drops every reference so the views no longer point at the fragment. A second call
 * to unbind throws.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public class AddAlbumFragment_ViewBinding implements Unbinder {

    private AddAlbumFragment target;

    private View editTagView;

    private View tagDelView;

    private View editCoverView;

    private View menuView;

    private View backView;

    private View phoneView;

    /**
     * Kept because removeTextChangedListener only removes the exact instance that was added.
     */
    private TextWatcher phoneWatcher;

    public AddAlbumFragment_ViewBinding(final AddAlbumFragment fragment, View source) {
        target = fragment;

        View view;
        // findRequiredView throws if source has no view with this id; the quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.editTag, "method 'onEditTagClick'");
        editTagView = view;
        // Debouncing collapses rapid repeated taps, so a quick double tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onEditTagClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tagDel, "method 'onTagDelClick'");
        tagDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onTagDelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.editCover, "method 'onEditCoverClick'");
        editCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onEditCoverClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu, "method 'onMenuClick'");
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onMenuClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBackClick();
            }
        });
        // The view with id name is cast to TextView when the watcher is attached, so that id must
        // refer to a TextView or a subclass, or binding fails with ClassCastException.
        view = Utils.findRequiredView(source, R.id.name, "method 'onPhoneTextChanged'");
        phoneView = view;
        // Only onTextChanged forwards anything, and it passes the whole current text after each
        // edit; the before and after callbacks are deliberately empty.
        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
                fragment.onPhoneTextChanged(source);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(phoneWatcher);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            editTagView.setOnClickListener(null);
            editTagView = null;
            tagDelView.setOnClickListener(null);
            tagDelView = null;
            editCoverView.setOnClickListener(null);
            editCoverView = null;
            menuView.setOnClickListener(null);
            menuView = null;
            backView.setOnClickListener(null);
            backView = null;
            ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
            // The watcher is cleared only after it has been removed from the view, because removal
            // needs the same instance.
            phoneWatcher = null;
            phoneView = null;
        }
    }

}
