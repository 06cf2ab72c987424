/*
 * Supplies TT ad loaders: each createLoader call asks the TT SDK for a fresh TTAdNative bound to
 * the given context and wraps it, with the placement id and flag, in a TtAdLoader, while
 * getSdkBridge reports the platform as TT.
 */
package com.ab.ads.tt;

import android.content.Context;

import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdProvider;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.splash.TtAdLoader;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TtAdFactory implements AdProvider {
    @Override
    public ExtendedAdRequester createLoader(Context context, String placeId, AdFlag flag, Object obj) {
        //获取广告实例
        TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(context);
        return new TtAdLoader(context, ttan, placeId,flag);
    }

    @Override
    public AdPlatformType getSdkBridge() {
        return AdPlatformType.TT;
    }
}
