package com.ab.ads.adapter;

import com.ab.ads.core.AdHandler;
import com.ab.ads.entity.ABAdReqLinkData;

/** The base of every ad wrapper: reports the show of the ad to the flow's link. */
public abstract class BaseAd {
    protected void reportAdShow(AdHandler handler, ABAdReqLinkData linkData, int platformType, String slotId, String appId) {
        if (handler == null || linkData == null) {
            return;
        }
        ABAdReqLinkData.ABAdUnionReqData data = new ABAdReqLinkData.ABAdUnionReqData();
        data.setStartTime("" + System.currentTimeMillis());
        data.setPlatformType("" + platformType);
        data.setUnionPlacementId(slotId);
        data.setUnionAppId(appId);
        data.setGetAd(true);
        data.setCanShow(true);
        data.setAd_count(1);
        linkData.setAbAdUnionReqData(data);
        handler.reportLink(linkData);
    }
}
