/*
 * Wraps an AlertDialog that offers one save item and a cancel button, and forwards each choice to
 * an optional listener. The dialog is built once in the constructor. setActionListener can be
 * called at any time before a click, because the handlers read the listener field when they run.
 */
package com.ab.ads.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import club.zenvotor.yiguan.R;

/** Offers to save the image that was long-pressed on a landing page. */
public class ImageActionDialog {
    public interface ActionListener {
        void onSave();

        void onCancel();
    }

    private final AlertDialog dialog;
    /**
     * May be null, in which case clicks only close the dialog.
     */
    private ActionListener listener;

    public ImageActionDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{context.getString(R.string.ab_save_image)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Reads the field at click time, so a listener set after construction
                        // still receives the choice.
                        if (listener != null) listener.onSave();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onCancel();
                    }
                })
                .create();
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
