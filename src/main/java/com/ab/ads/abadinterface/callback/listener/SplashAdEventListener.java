package com.ab.ads.abadinterface.callback.listener;

import com.ab.ads.abadinterface.callback.SplashAdResultCallback;
import com.ab.ads.abadinterface.callback.load.SplashLoadCallback;

/** A loader's listener: the requesters' answers and the app's. */
public interface SplashAdEventListener extends SplashLoadCallback, SplashAdResultCallback {
}
