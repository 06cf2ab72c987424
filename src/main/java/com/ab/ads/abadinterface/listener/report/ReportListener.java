package com.ab.ads.abadinterface.listener.report;

import com.ab.ads.nativeimpl.AdBrightFeedAd;

/** Hears that a feed video ad started playing, to report it. */
public interface ReportListener {
    void onReport(AdBrightFeedAd ad);
}
