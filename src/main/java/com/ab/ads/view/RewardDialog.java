/*
 * Wraps a single AlertDialog that is built once in the constructor, with a message and two
 * buttons, and passes each button press to a listener set later. Cancel, touch-outside, show and
 * dismiss all act on that same dialog.
 */
package com.ab.ads.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import club.zenvotor.yiguan.R;

/** Asks whether to leave a reward video before the reward is earned. */
public class RewardDialog {
    public interface OnDialogClickListener {
        void onContinue();

        void onClose();
    }

    private final AlertDialog dialog;
    private OnDialogClickListener listener;

    public RewardDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.ab_reward_leave_message)
                .setPositiveButton(R.string.ab_reward_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The listener is read when the button is pressed, not when the dialog is
                        // built. So setListener works before or after construction, and with no
                        // listener a press just closes the dialog.
                        if (listener != null) listener.onContinue();
                    }
                })
                .setNegativeButton(R.string.ab_reward_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) listener.onClose();
                    }
                })
                .create();
    }

    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public RewardDialog setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
