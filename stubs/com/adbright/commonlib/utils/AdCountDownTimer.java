// Stand-in for the unpublished adbright common library (AdCountDownTimer), written from the ad SDK's calls.
package com.adbright.commonlib.utils;


import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/** Counts down on the main thread: onTick with the milliseconds left, onOver at the end. */
public class AdCountDownTimer {
    public interface Callback {
        void onOver();

        void onTick(int millisUntilFinished);
    }

    private final long millisInFuture;
    private final long interval;
    private final Callback callback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private CountDownTimer timer;

    public AdCountDownTimer(Context context, long millisInFuture, long interval, Callback callback) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.callback = callback;
    }

    public void startTimer() {
        main.post(new Runnable() {
            @Override
            public void run() {
                stopTimer();
                timer = new CountDownTimer(millisInFuture, interval) {
                    @Override
                    public void onTick(long left) {
                        if (callback != null) callback.onTick((int) left);
                    }

                    @Override
                    public void onFinish() {
                        if (callback != null) callback.onOver();
                    }
                }.start();
            }
        });
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
