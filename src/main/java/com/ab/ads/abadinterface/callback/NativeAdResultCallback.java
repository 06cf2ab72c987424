package com.ab.ads.abadinterface.callback;

import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.entity.AdExtraVo;

import java.util.List;

/** The app's answer of a load of native (feed) ads. */
public interface NativeAdResultCallback {
    void onSuccess(List<NativeAd> ads, AdExtraVo extra);

    void onError(int code, String msg, AdExtraVo extra);
}
