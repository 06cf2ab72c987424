// Stand-in for the ByteDance CSJ (Pangle) ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.List;

/** A feed ad of the network; the stand-in network serves none, so nothing implements it. */
public interface TTFeedAd extends TTNativeAd {
    String getTitle();

    String getDescription();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    View getAdView();
}
