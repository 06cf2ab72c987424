/*
 * Callbacks the app implements to follow a full-screen video ad from showing, through clicks and
 * video events, to closing.
 */
package com.ab.ads.abadinterface.api.listener;

import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdConfig;

/** The app's listener of a full-screen video ad. */
public interface AdEventListener2 {
    void onAdShow();

    void onAdClick(AdClickInfo clickInfo);

    void onAdClose();

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    /**
     * The config passed here carries the orientation and the reward extra of the reward ad.
     */
    void onRewardVerify(boolean verified, AdConfig config);
}
