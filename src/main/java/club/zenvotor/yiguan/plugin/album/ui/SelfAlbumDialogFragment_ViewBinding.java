/*
 * Binds the layout's pass view to onPassClick through a debounced click listener. unbind clears
 * that listener and both references, and it throws if called a second time.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public final class SelfAlbumDialogFragment_ViewBinding implements Unbinder {

    private SelfAlbumDialogFragment target;

    private View passView;

    public SelfAlbumDialogFragment_ViewBinding(final SelfAlbumDialogFragment fragment, View source) {
        target = fragment;
        // Throws while binding if the layout has no view with id pass.
        View view = Utils.findRequiredView(source, R.id.pass, "method 'onPassClick'");
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onPassClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks the bindings as already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            passView.setOnClickListener(null);
            passView = null;
        }
    }

}
