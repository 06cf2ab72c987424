package com.ab.ads.abadinterface.callback.interaction;

import android.view.View;

import com.ab.ads.abadinterface.entity.AdClickInfo;

/** The app's listener of a splash (interstitial) ad being shown. */
public interface AdInteractionListener {
    void onAdShow();

    void onAdExposure();

    void onAdClicked(View view, AdClickInfo clickInfo);

    void onAdDismiss();
}
