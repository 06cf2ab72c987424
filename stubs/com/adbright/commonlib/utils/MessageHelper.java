// Stand-in for the unpublished adbright common library (MessageHelper), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();
    private final Handler main = new Handler(Looper.getMainLooper());

    private MessageHelper() {
    }

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void showMessage(final String message) {
        final Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
