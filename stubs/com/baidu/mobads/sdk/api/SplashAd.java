// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** A load answers, on the main thread, that the network has no ad; so there is never one to show. */
public class SplashAd {
    private final SplashAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdFailed("no ad");
            }
        });
    }

    public void show(ViewGroup container) {
    }
}
