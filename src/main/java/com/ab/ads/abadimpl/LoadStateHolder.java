/*
 * Static, process-wide slots for the state of the load that runs now, each written by its own
 * setter. Only the context has a getter; ABAdFactoryImpl.create reads it while it builds
 * requesters. There is one slot per value, so a new load overwrites the previous load's values.
 */
package com.ab.ads.abadimpl;

import android.content.Context;

import com.ab.ads.abadinterface.ExtendedAdRequester;
import com.ab.ads.abadinterface.ListLoadListener;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;

import java.util.Deque;
import java.util.Map;

/** The state of the load that runs now; the requester factory reads its context. */
public final class LoadStateHolder {
    private static int adType;
    /**
     * AdImpl sets this right before it builds the platform requesters; it is null until the first
     * set.
     */
    private static Context context;
    private static ListLoadListener listener;
    private static Map<AdPlatform, String> platformPlacementIds;
    private static AdRequestInfo requestInfo;
    private static boolean debugMode;
    private static String debugPlacementId;
    private static Deque<ExtendedAdRequester> requesters;
    private static ExtendedAdRequester currentRequester;

    /**
     * The private constructor stops instances being made; all state is static.
     */
    private LoadStateHolder() {
    }

    public static void setAdType(int type) {
        adType = type;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setListener(ListLoadListener l) {
        listener = l;
    }

    public static void setPlatformPlacementIds(Map<AdPlatform, String> ids) {
        platformPlacementIds = ids;
    }

    public static void setRequestInfo(AdRequestInfo info) {
        requestInfo = info;
    }

    /**
     * The flag and its placement id are written together so that they always describe the same
     * request.
     */
    public static void setDebugMode(boolean debug, String placementId) {
        debugMode = debug;
        debugPlacementId = placementId;
    }

    public static void setRequesters(Deque<ExtendedAdRequester> queue) {
        requesters = queue;
    }

    /**
     * This is kept apart from the queue set by setRequesters.
     */
    public static void setCurrentRequester(ExtendedAdRequester requester) {
        currentRequester = requester;
    }
}
