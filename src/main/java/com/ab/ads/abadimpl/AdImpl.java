/*
 * The SDK's requester factory and requester in one class. The public constructor makes a factory
 * with no context, and createRequester makes an instance bound to a context. Each loadAd builds
 * the SDK's own requester and the platform requesters, all sharing this instance's close flag, and
 * hands them to a kind-specific loader. Every requester built is recorded so that onStart can
 * reach it and then forget it.
 */
package com.ab.ads.abadimpl;

import android.content.Context;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdRequester;
import com.ab.ads.abadinterface.AdRequesterFactory;
import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.callback.AdResultCallback;
import com.ab.ads.abadinterface.callback.NativeAdResultCallback;
import com.ab.ads.abadinterface.callback.SplashAdResultCallback;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadimpl.banner.BannerAdLoader;
import com.ab.ads.abadimpl.nativead.NativeAdLoader;
import com.ab.ads.abadimpl.splash.SplashAdLoader;
import com.ab.ads.nativeimpl.AdBrightNativeLoader;
import com.ab.ads.types.AdSlotType;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The SDK's requester factory and requester: a load goes to the SDK's own server first and then
 * down the configured platforms.
 */
public class AdImpl implements AdRequesterFactory, AdRequester {
    /**
     * This is null in the factory made by the public constructor; only instances from
     * createRequester carry a context.
     */
    private final Context context;
    /**
     * Requesters accumulate across loads and are dropped only when onStart clears the list.
     */
    private final List<ExtendedAdRequester> requesters = new ArrayList<>();
    /**
     * One flag per instance, starting disabled. The own requester, the banner loader and, through
     * ABAdFactoryImpl's static field, the platform requesters all share it.
     */
    private final AdFlag closeFlag = new AdFlag() {
        private boolean enabled;

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    };

    public AdImpl() {
        this(null);
    }

    private AdImpl(Context context) {
        this.context = context;
    }

    @Override
    public AdRequester createRequester(Context context) {
        return new AdImpl(context);
    }

    private ExtendedAdRequester ownRequester() {
        ExtendedAdRequester own = new AdBrightNativeLoader(context, closeFlag);
        requesters.add(own);
        return own;
    }

    /**
     * The two static setters must run before createRequesters, because ABAdFactoryImpl.create
     * reads the context from LoadStateHolder and the close flag from its static field.
     */
    private Deque<ExtendedAdRequester> platformRequesters(AdSlotType slot, AdRequestInfo info) {
        LoadStateHolder.setContext(context);
        ABAdFactoryImpl.setCloseFlag(closeFlag);
        Deque<ExtendedAdRequester> queue = ABAdFactoryImpl.createRequesters(slot.getAdType(), info.getPlatformPlacementIds());
        requesters.addAll(queue);
        return queue;
    }

    /**
     * The full configured list, including the SDK's own platform id, which ABAdFactoryImpl.create
     * skips when it builds the platform requesters.
     */
    private List<Integer> platformIds(AdSlotType slot) {
        return AdConfig.getInstance().getPlatformIdsForPosition(slot.getAdType());
    }

    /** Destroys what the requesters still show (banner and express views). */
    @Override
    public void onStart() {
        for (ExtendedAdRequester requester : requesters) {
            requester.onStart();
        }
        // After clearing, a later onStart does not reach the same requesters again.
        requesters.clear();
    }

    @Override
    public void loadAd(AdRequestInfo placement, NativeAdResultCallback callback) {
        // Java evaluates the constructor arguments first and then the loadAds arguments left to
        // right, so the own requester is recorded before the platform queue is built.
        new NativeAdLoader(ownRequester(), platformIds(AdSlotType.NATIVE_AD), context)
                .loadAds(placement, platformRequesters(AdSlotType.NATIVE_AD, placement), callback);
    }

    @Override
    public void loadAd(AdRequestInfo placement, SplashAdResultCallback callback) {
        new SplashAdLoader(ownRequester(), platformIds(AdSlotType.SPLASH_AD), context)
                .loadAds(placement, platformRequesters(AdSlotType.SPLASH_AD, placement), callback);
    }

    @Override
    public void loadAd(AdRequestInfo placement, AdResultCallback callback) {
        // Only the banner loader also receives the close flag directly.
        new BannerAdLoader(ownRequester(), platformIds(AdSlotType.BANNER_AD), context, closeFlag)
                .loadAds(placement, platformRequesters(AdSlotType.BANNER_AD, placement), callback);
    }

}
