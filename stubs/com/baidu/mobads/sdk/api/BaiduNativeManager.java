// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Every feed load answers, on the main thread, that the network has no ad. */
public class BaiduNativeManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public BaiduNativeManager(Context context, String placeId) {
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED);
            }
        });
    }

    public interface FeedAdListener {
        void onNativeFail(NativeErrorCode errorCode);

        void onNativeLoad(List<NativeResponse> responses);
    }
}
