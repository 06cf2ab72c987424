// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** A feed ad of the network; the stand-in network serves none, so nothing implements it. */
public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    int getMainPicWidth();

    int getMainPicHeight();

    String getAdMaterialType();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClick();

        void onAdShow();

        void onADExposed();

        void onADExposureFailed();

        void onAdClose();
    }
}
