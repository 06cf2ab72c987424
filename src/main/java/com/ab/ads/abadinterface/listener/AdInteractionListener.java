package com.ab.ads.abadinterface.listener;

import android.view.View;

import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.entity.AdClickInfo;

/** Hears the clicks and the exposure of the SDK's own ad views. */
public interface AdInteractionListener {
    void onClick(View view, AdClickInfo clickInfo);

    void onExposure(NativeAd ad);
}
