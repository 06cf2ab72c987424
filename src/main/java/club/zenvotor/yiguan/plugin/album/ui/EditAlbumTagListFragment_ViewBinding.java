/*
 * Binds the layout's back view to onBackClick through a debounced click listener. unbind clears
 * that listener and both references, and it throws if called a second time.
 */
package club.zenvotor.yiguan.plugin.album.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import club.zenvotor.yiguan.R;

public final class EditAlbumTagListFragment_ViewBinding implements Unbinder {

    private EditAlbumTagListFragment target;

    private View backView;

    public EditAlbumTagListFragment_ViewBinding(final EditAlbumTagListFragment fragment, View source) {
        target = fragment;
        // Throws while binding if the layout has no view with id back.
        View view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onBackClick();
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
            backView.setOnClickListener(null);
            backView = null;
        }
    }

}
