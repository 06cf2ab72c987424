package com.ab.ads.abadinterface.callback;

import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.entity.AdExtraVo;

/** The app's answer of a load of a banner ad. */
public interface AdResultCallback {
    void onSuccess(AdLoadCallback ad, AdExtraVo extra);

    void onError(int code, String msg, AdExtraVo extra);
}
