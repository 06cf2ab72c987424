package com.ab.ads.abadimpl;

import android.content.Context;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdProvider;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.enums.AdPlatform;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/** Makes the platform requesters of a load, in the configured platform order. */
public final class ABAdFactoryImpl {
    /** The kinds of ads the factory makes requesters for. */
    public enum AdKind {
        SPLASH,
        BANNER,
        NATIVE
    }

    private static AdFlag closeFlag;

    private ABAdFactoryImpl() {
    }

    /** The close flag of the banner being loaded, handed to the requesters. */
    static void setCloseFlag(AdFlag flag) {
        closeFlag = flag;
    }

    /** The requesters of the platforms configured for an ad type. */
    public static Deque<ExtendedAdRequester> createRequesters(int adType, Map<AdPlatform, String> placementIds) {
        return create(AdConfig.getInstance().getPlatformIdsForPosition(adType), placementIds);
    }

    /** The requesters of the platforms configured for a placement (impression control). */
    public static Deque<ExtendedAdRequester> createImpressionRequesters(String placementId, Map<AdPlatform, String> placementIds) {
        return create(AdConfig.getInstance().getPlatformIdsForPlacement(placementId), placementIds);
    }

    /** One requester per platform that has a provider and a placement id; the SDK's own platform is the loaders' fallback. */
    private static Deque<ExtendedAdRequester> create(List<Integer> platformIds, Map<AdPlatform, String> placementIds) {
        Deque<ExtendedAdRequester> requesters = new ArrayDeque<>();
        Context context = LoadStateHolder.getContext();
        for (Integer id : platformIds) {
            if (id == AdPlatform.kABPlatform.ordinal()) {
                continue;
            }
            AdPlatform platform = id >= 0 && id < AdPlatform.values().length ? AdPlatform.values()[id] : null;
            if (platform == null || placementIds == null || placementIds.get(platform) == null) {
                continue;
            }
            for (AdProvider provider : AdConfig.getInstance().getProviders()) {
                if (provider.getSdkBridge().getPlatformType() == id) {
                    String appId = AdConfig.getInstance().getPlatformIds().get(id);
                    requesters.add(provider.createLoader(context, appId, closeFlag, null));
                    break;
                }
            }
        }
        return requesters;
    }
}
