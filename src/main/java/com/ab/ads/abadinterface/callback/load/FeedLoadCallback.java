package com.ab.ads.abadinterface.callback.load;

import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.entity.AdExtra;

import java.util.List;

/** A platform requester's answer of a load of native (feed) ads. */
public interface FeedLoadCallback {
    void onSuccess(List<NativeAd> ads, AdExtra extra);

    void onError(int code, String msg, AdExtra extra);
}
