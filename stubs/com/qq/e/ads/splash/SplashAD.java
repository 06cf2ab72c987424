// Stand-in for the Tencent GDT ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.qq.e.ads.splash;

import android.view.ViewGroup;

/** A splash ad of the network; the stand-in network serves none, so there is nothing to show. */
public class SplashAD {
    public void showAd(ViewGroup container) {
    }
}
