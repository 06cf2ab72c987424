// Stand-in for the unpublished adbright common library (AdTimer), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;

public class AdTimer extends AdCountDownTimer {
    public AdTimer(Context context, int millis, Callback callback) {
        super(context, millis, 1000, callback);
    }
}
