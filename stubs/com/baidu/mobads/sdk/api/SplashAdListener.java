// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String message);

    void onAdClick();
}
