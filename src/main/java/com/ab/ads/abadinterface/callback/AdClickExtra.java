package com.ab.ads.abadinterface.callback;

import android.view.View;

import com.ab.ads.abadinterface.NativeAd;

/** The app's listener of a bound native ad. */
public interface AdClickExtra {
    void onExposure(NativeAd ad);

    void onClick(View view, NativeAd ad);
}
