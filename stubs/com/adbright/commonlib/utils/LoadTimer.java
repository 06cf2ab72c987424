// Stand-in for the unpublished adbright common library (LoadTimer), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public class LoadTimer extends AdCountDownTimer {
    public LoadTimer(Context context, int millis, Callback callback) {
        super(context, millis, 1000, callback);
    }
}
