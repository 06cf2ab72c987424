package com.ab.ads.abadinterface.callback.listener;

import com.ab.ads.abadinterface.callback.NativeAdResultCallback;
import com.ab.ads.abadinterface.callback.load.FeedLoadCallback;

/** A loader's listener: the requesters' answers and the app's. */
public interface NativeAdEventListener extends FeedLoadCallback, NativeAdResultCallback {
}
