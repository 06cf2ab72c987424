package com.ab.ads;

import android.content.Context;

import com.ab.ads.abadinterface.AdConfigAccessor;
import com.ab.ads.entity.AdConfig;

/** A platform initialiser, loaded by class name when the SDK starts: it registers its provider and reporter and starts the platform's SDK. */
public interface AdLoader {
    void setAdConfig(AdConfig adConfig);

    void init(Context context, AdConfigAccessor accessor, String appId);
}
