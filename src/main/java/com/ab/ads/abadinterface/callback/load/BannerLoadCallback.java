package com.ab.ads.abadinterface.callback.load;

import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.entity.AdExtra;

/** A platform requester's answer of a load of a banner ad. */
public interface BannerLoadCallback {
    void onSuccess(AdLoadCallback ad, AdExtra extra);

    void onError(int code, String msg, AdExtra extra);
}
