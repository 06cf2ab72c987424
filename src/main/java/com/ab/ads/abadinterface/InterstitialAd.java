/*
 * Interstitial ad shown inside a ViewGroup, reporting to a listener until destroy.
 */
package com.ab.ads.abadinterface;

import android.view.ViewGroup;

public interface InterstitialAd extends AdCreativeInfo {
    void showAd(ViewGroup contentView);

    void destroy();

    void setListener(com.ab.ads.abadinterface.callback.interaction.AdInteractionListener listener);
}
