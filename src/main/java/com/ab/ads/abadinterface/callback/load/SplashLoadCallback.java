package com.ab.ads.abadinterface.callback.load;

import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.entity.AdExtra;

/** A platform requester's answer of a load of a splash ad. */
public interface SplashLoadCallback {
    void onSuccess(InterstitialAd ad, AdExtra extra);

    void onError(int code, String msg, AdExtra extra);
}
