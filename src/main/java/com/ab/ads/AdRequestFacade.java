/*
 * Wraps AdRequestSender so that callers start each ad request or report with only their own
 * arguments. The listener given to the constructor is handed up to ResponseDispatcher, and every
 * method passes that same inherited listener on to the sender. The sender is created once in the
 * constructor and shared by all methods. Each method forwards its arguments and never builds
 * request parameters itself.
 */
package com.ab.ads;

import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.entity.ABAdReqLinkData;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.net.response.ResponseDispatcher;
import com.StringHelper;
import com.adbright.commonlib.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequestFacade extends ResponseDispatcher {
    private AdRequestSender requestSender;

    public AdRequestFacade(ResponseCallback listener) {
        super(listener);
        requestSender = new AdRequestSender();
    }

    /**
     * Starts the configuration fetch. The result arrives through the shared listener, not as a
     * return value.
     */
    public void setupListener() {
        requestSender.requestConfig(listener);
    }

    public void reportPlacementsAsync(Object requestInfo, List<String> placementIds, boolean isAutoMode, Map<String, Map<String, String>> placementInfos, AdRequestInfo adRequestInfo, AdExtra adExtra) {
        requestSender.reportPlacements(requestInfo, placementIds,
                isAutoMode, placementInfos, adRequestInfo, listener, adExtra);
    }

    public void requestUnitAsync(Object requestInfo, String url) {
        requestSender.requestUnit(requestInfo, url, listener);
    }

    public void reportExposureAsync(String url, AdExtra adExtra, Object requestInfo) {
        requestSender.reportExposure(url, adExtra, listener, requestInfo);
    }
    /**
     * Coordinates, size and touch status go to the sender as given. The sender itself replaces any
     * zero position or size before filling the URL.
     */
    public void reportTemplateAsync(String url, AdExtra adExtra, int upX, int upY, int downX, int downY, int width, int height, int touchStatus, Object requestInfo) {
        requestSender.reportTemplate(url, adExtra, upX, upY, downX, downY, width, height, touchStatus, listener, requestInfo);
    }

    public void reportDataAsync(List<ABReportData> list, AdExtra adExtra){
        requestSender.reportData(list,adExtra,listener);
    }

    public void requestReportAsync(HashMap params) {
        requestSender.requestReport( params, listener);
    }

    /**
     * The log call runs before the sender is called, so the entry is written whatever the sender
     * then does.
     */
    public void reportErrorAsync(String domain, String errMessage, String errInfo, int errNum, int source, AdExtra adExtra){

        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ), true);

        requestSender.reportError(domain,errMessage,errInfo,errNum,source, adExtra, listener);
    }

    public void sendLinkRequestAsync(ABAdReqLinkData linkData){
        requestSender.sendLinkRequest(linkData,listener);
    }
}
