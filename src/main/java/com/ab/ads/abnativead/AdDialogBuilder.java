/*
 * Gathers a dialog's title, message, cancel behavior and two labeled buttons through chained
 * setters, and show() turns them into a platform AlertDialog. Button listeners are
 * View.OnClickListener, so they receive the clicked button view; show() achieves this by replacing
 * each button's click handler once the dialog is on screen. Settings changed after show() do not
 * affect a dialog already shown, and each show() call builds a new dialog.
 */
package com.ab.ads.abnativead;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** A confirmation dialog: title, message and two buttons whose listeners get the button view. */
public class AdDialogBuilder {
    private final Context context;
    private String title;
    private String message;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private String negativeText;
    private View.OnClickListener negativeListener;
    private String positiveText;
    private View.OnClickListener positiveListener;

    public AdDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * create, getDialog and setDefaultStyle do nothing but return this, so they can sit in a call
     * chain without changing any setting.
     */
    public AdDialogBuilder create() {
        return this;
    }

    public AdDialogBuilder getDialog() {
        return this;
    }

    public AdDialogBuilder setDefaultStyle() {
        return this;
    }

    public AdDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AdDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AdDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public AdDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AdDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public void show() {
        // The buttons get null dialog listeners here; their real handlers are attached in the show
        // listener below.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText, null)
                .setPositiveButton(positiveText, null)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Runs once the dialog is shown, when its button views can be fetched; binding before that
        // could find no buttons.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                bind(dialog, AlertDialog.BUTTON_NEGATIVE, negativeListener);
                bind(dialog, AlertDialog.BUTTON_POSITIVE, positiveListener);
            }
        });
        dialog.show();
    }

    private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) {
            return;
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the dialog closes even when the
                // listener is null or throws.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
