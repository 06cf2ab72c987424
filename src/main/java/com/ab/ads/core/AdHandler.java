package com.ab.ads.core;

import com.ab.ads.AdRequestFacade;
import com.ab.ads.entity.ABAdReqLinkData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.network.HttpRequest;
import com.adbright.commonlib.utils.GsonUtil;
import com.adbright.commonlib.utils.LogUtil;

import java.util.HashMap;

/** The SDK's reporter: ad events, clicks and flow links go to the SDK's report server. */
public class AdHandler implements ResponseCallback {
    private static final String TAG = "AdHandler";
    private static final AdHandler INSTANCE = new AdHandler();
    private AdRequestFacade facade;

    private AdHandler() {
    }

    public static AdHandler getInstance() {
        return INSTANCE;
    }

    private synchronized AdRequestFacade facade() {
        if (facade == null) {
            facade = new AdRequestFacade(this);
        }
        return facade;
    }

    /** Reports an ad event (request, exposure, click...) with the ad's unit data. */
    @SuppressWarnings("unchecked")
    public void report(AdUnitInfo unitInfo, AdExtra adExtra) {
        if (unitInfo == null) {
            return;
        }
        HashMap<String, Object> params = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(unitInfo), HashMap.class);
        facade().requestReportAsync(params);
    }

    /** Reports a click on a platform's ad. */
    public void reportClick(String slotId, String appId, String unionPlaceId, int platformType, int adType, AdExtra adExtra) {
        facade().reportErrorAsync(slotId, appId, unionPlaceId, platformType, adType, adExtra);
    }

    /** Sends the link data of a flow. */
    public void reportLink(ABAdReqLinkData linkData) {
        facade().sendLinkRequestAsync(linkData);
    }

    /** Calls the click tracking url of an ad. */
    public void trackClick(String url) {
        if (url != null && !url.isEmpty()) {
            HttpRequest.send(0, HttpRequest.GET_METHOD, 10000, false, "", "", url, null, null, null, null, null);
        }
    }

    @Override
    public void onSuccess(int code, Object obj, String transid, Object pid) {
        LogUtil.debug(TAG, "report " + code + " sent", true);
    }

    @Override
    public void onError(int code, String msg, int reqcode, Object pid, Exception err) {
        LogUtil.warn(TAG, "report " + reqcode + " failed: " + code + " " + msg, true);
    }
}
