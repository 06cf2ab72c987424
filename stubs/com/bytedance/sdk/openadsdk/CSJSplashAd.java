// Stand-in for the ByteDance CSJ (Pangle) ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A splash ad of the network; the stand-in network serves none, so nothing implements it. */
public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
