package com.ab.ads.abadinterface.callback;

import com.ab.ads.abadinterface.AdRequesterFactory;

/** The answer of the SDK start: the requester factory, or why it did not start. */
public interface InitCallback {
    void onSuccess(AdRequesterFactory factory);

    void onError(String msg);
}
