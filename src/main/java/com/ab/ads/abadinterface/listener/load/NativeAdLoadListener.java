package com.ab.ads.abadinterface.listener.load;

import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.entity.AdExtra;

import java.util.List;

/** Hears Baidu's native ads of a load (code 0). */
public interface NativeAdLoadListener {
    void onAdWarp(int code, List<NativeAd> ads, AdRequestInfo requestInfo, AdExtra adExtra);
}
