package com.ab.ads.abadinterface.callback.listener;

import com.ab.ads.abadinterface.callback.AdResultCallback;
import com.ab.ads.abadinterface.callback.load.BannerLoadCallback;

/** A loader's listener: the requesters' answers and the app's. */
public interface AdEventListener extends BannerLoadCallback, AdResultCallback {
}
