package com.ab.ads.abadinterface.callback;

import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.entity.AdExtraVo;

/** The app's answer of a load of a splash ad. */
public interface SplashAdResultCallback {
    void onSuccess(InterstitialAd ad, AdExtraVo extra);

    void onError(int code, String msg, AdExtraVo extra);
}
