/*
 * Plug-in factory: createLoader builds an ExtendedAdRequester for one placement, and getSdkBridge
 * reports its platform type.
 */
package com.ab.ads.abadinterface;

import android.content.Context;

import com.ab.ads.platform.AdPlatformType;

public interface AdProvider {
    ExtendedAdRequester createLoader(Context context,
                             String placementId,
                             AdFlag adFlag,
                             Object object);

    AdPlatformType getSdkBridge();

}
