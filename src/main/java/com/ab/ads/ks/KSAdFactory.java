/*
 * Supplies ad loaders for the KS platform: createLoader builds a KSAdRequester from the context,
 * app id and flags, and getSdkBridge tags this provider with AdPlatformType.KS.
 */
package com.ab.ads.ks;

import android.content.Context;

import com.ab.ads.abadinterface.AdProvider;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.loader.KSAdRequester;
import com.ab.ads.platform.AdPlatformType;

public class KSAdFactory implements AdProvider {

    @Override
    public ExtendedAdRequester createLoader(Context context, String appId, AdFlag adFlags, Object configExt) {
        return new KSAdRequester(context, appId, adFlags);
    }

    @Override
    public AdPlatformType getSdkBridge() {
        return AdPlatformType.KS;
    }
}
