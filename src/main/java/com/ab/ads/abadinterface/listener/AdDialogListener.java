package com.ab.ads.abadinterface.listener;

/** Hears the download confirmation dialog. */
public interface AdDialogListener {
    void onShow();

    void onConfirm();

    void onCancel();
}
