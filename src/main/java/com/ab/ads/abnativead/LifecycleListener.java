package com.ab.ads.abnativead;

/** Hears the lifecycle of the activity that shows a video. */
public interface LifecycleListener {
    void onStart();

    void onResume();

    void onPause();

    void onStop();
}
