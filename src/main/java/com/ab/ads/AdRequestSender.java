/*
 * Builds and sends the SDK's ad requests and event reports through the sending methods inherited
 * from BaseReporter. Each public method assembles a parameter map and adds the common parameters
 * from AdParams. It then hands the map off with a numeric event type between 104 and 123, a
 * timeout of 10000 or the request's own, a URL, and the callback that receives the answer. Six of
 * the methods first pass the map through encodeParams, which adds an encrypted token built from a
 * flow id; requestConfig, requestUnit and requestReport skip it. URLs come from the AdParams API
 * or report paths, except in requestUnit, reportExposure and reportTemplate, which use the
 * caller's URL.
 */
package com.ab.ads;

import com.ab.ads.abadinterface.entity.AdRequestBody;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.entity.ABAdReqLinkData;
import com.ab.ads.entity.ABReportData;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.report.base.BaseReporter;
import com.ab.ads.network.Callback;
import com.ab.ads.util.AdParams;
import com.ab.ads.util.CipherUtil;
import com.ab.ads.util.DeviceInfo2;
import com.StringHelper;
import com.adbright.commonlib.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestSender extends BaseReporter {
     /**
      * Sends event type 104 with only the common parameters. The 10000 sits in the argument where
      * reportPlacements passes the request's own timeout.
      */
     public void requestConfig(Callback callback) {
        String url = AdParams.getApiPath(
                StringHelper.decode(new byte[] { }, "" ));
        sendTypedEvent(104, 10000, url, null,
                AdParams.withCommonParams(new HashMap<>()),
                callback, null);
    }

    /**
     * Requests ads for one or more placements as event 105, carrying the request body, the flow id
     * and the placement data.
     */
    public void reportPlacements(Object requestInfo, List<String> placementIds, boolean isAutoMode,
            Map<String, Map<String, String>> placementInfos, AdRequestInfo adRequestInfo, Callback callback, AdExtra adExtra) {
        HashMap<String, Object> params;

        String extraData = null;
        String url = null;
        JSONArray placementArray = null;

        adExtra.setPlatform(AdPlatform.kABPlatform);

        AdRequestBody adRequestBody = new AdRequestBody();
        // The body is built only when both the request info and its AdInfo exist. Otherwise
        // extraData stays null and is still put into the parameters below.
        if( adRequestInfo != null && adRequestInfo.getAdInfo() != null) {
            // Values set directly on the request info win and the AdInfo copy is the fallback, so
            // a request info with a null unique id still sends the ad's own id.
            if (adRequestInfo.getUniqueId() != null) {
                adRequestBody.setUniqueId(adRequestInfo.getUniqueId());
            } else {
                adRequestBody.setUniqueId(adRequestInfo.getAdInfo().getUniqueId());
            }

            if (adRequestInfo.getExtraData() != null) {
                adRequestBody.setExtra(adRequestInfo.getExtraData());
            } else {
                adRequestBody.setExtra(adRequestInfo.getAdInfo().getExtra());
            }
            // Gson serializes the body to a JSON string, which is sent as one string parameter.
            Gson gson = new GsonBuilder().create();
            String body = gson.toJson(adRequestBody);

            extraData = body;
        }

        url = AdParams.getApiPath(StringHelper.decode(new byte[] { }, "" ));

        params = new HashMap<>();
        if(adExtra != null ) {
            params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getFlowUniqueId());
        }

        params.put(StringHelper.decode(new byte[] { }, "" ), extraData);


        // With several placements the ids go as one JSON array string, so p1 and p2 become
        // ["p1","p2"], along with the auto-mode flag. With exactly one, the id goes as a plain
        // string and is also recorded on adExtra. An empty list adds neither.
        if (placementIds.size() > 1) {
            placementArray = new JSONArray(placementIds);
            params.put(StringHelper.decode(new byte[] { }, "" ), placementArray.toString());
            params.put(StringHelper.decode(new byte[] { }, "" ), Boolean.toString(isAutoMode));
        } else if (placementIds.size() == 1) {
            params.put(StringHelper.decode(new byte[] { }, "" ), placementIds.get(0));
            adExtra.setPlacementId(placementIds.get(0));

            if (placementInfos != null && placementInfos.size() > 0) {
                // Only the entry whose key equals the single id is merged, and putAll overwrites
                // any parameter of the same name set above.
                for (String key : placementInfos.keySet()) {
                    if (placementIds.get(0).equals(key)) {
                        Map<String, String> placementInfo = placementInfos.get(key);
                        params.putAll(placementInfo);
                    }
                }
            }
        }

        // This is the only send here timed by the request's own timeout instead of 10000.
        // encodeParams adds the token before withCommonParams adds the shared fields.
        sendTypedEvent(
                105,
                adRequestInfo.getTimeout(),
                url, null,
                AdParams.withCommonParams(encodeParams(adExtra.getFlowUniqueId(),params)),
                callback, adExtra);
    }

    /**
     * Uses sendEvent rather than sendEventWithCode and passes requestInfo in the last slot. Only
     * the common parameters go to the caller's URL.
     */
    public void requestUnit(Object requestInfo, String url, Callback callback) {
        sendEvent(111, 10000, url, null, AdParams
                .withCommonParams(new HashMap<String, Object>()), callback, requestInfo);
    }

    public void reportExposure(String url, AdExtra adExtra, Callback callback, Object requestInfo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getFlowUniqueId());

        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ) + adExtra.getFlowUniqueId(), true);

        // The flow id travels twice, once as a plain parameter and once inside the encrypted
        // token. Every sendEventWithCode call in this class passes the same trailing 10.
        sendEventWithCode(106, 10000, url, null, AdParams.withCommonParams(encodeParams(adExtra.getFlowUniqueId(),params)), callback,adExtra,10);
    }

    /**
     * Fills the caller's template URL with touch data and sends it as event 107.
     */
    public void reportTemplate(String url, AdExtra adExtra, int upX, int upY, int downX, int downY, int width, int height, int touchStatus, Callback callback, Object requestInfo) {

        // Zero values are sent as the placeholder 8888
        if (upX == 0) {
            upX = 8888;
        }

        if (upY == 0) {
            upY = 8888;
        }

        if (downX == 0) {
            downX = 8888;
        }

        if (downY == 0) {
            downY = 8888;
        }

        if (width == 0) {
            width = 8888;
        }

        if (height == 0) {
            height = 8888;
        }

        // Each replace swaps every occurrence of one placeholder, in the order upX, upY, downX,
        // downY, width, height, touchStatus. touchStatus is never replaced, so a zero there stays
        // 0. For example, upX 0 and upY 35 put 8888 and 35 into the URL.
        String newUrl = url.replace(StringHelper.decode(new byte[] { }, "" ), upX + "").replace(StringHelper.decode(new byte[] { },
                "" ), upY + "").replace(StringHelper.decode(new byte[] { }, "" ), downX + "").replace(StringHelper.decode(new byte[] { },
                "" ), downY + "").replace(StringHelper.decode(new byte[] { }, "" ), width + "").replace(StringHelper.decode(new byte[] { }, "" ), height + "").replace(StringHelper.decode(new byte[] { },
                "" ), touchStatus + "");

        HashMap<String, Object> params = new HashMap<>();
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getFlowUniqueId());

        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ) + adExtra.getFlowUniqueId(), true);

        // Unlike reportExposure, this passes requestInfo rather than adExtra to the sender.
        sendEventWithCode(107, 10000, newUrl, null, AdParams.withCommonParams(encodeParams(adExtra.getFlowUniqueId(),params)), callback, requestInfo,10);
    }

    public void reportData(List<ABReportData> list, AdExtra adExtra, Callback callback){

        String url = AdParams.getReportPath(StringHelper.decode(new byte[] { }, "" ));

        HashMap<String, Object> params = new HashMap<>();
        // The report list is stored as the list object itself, not as a string, and goes to the
        // sender that way.
        params.put(StringHelper.decode(new byte[] { }, "" ), list);
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getFlowUniqueId());
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getImpId());

        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ) + adExtra.getFlowUniqueId(), true);

        // The return value is not needed because encodeParams adds the token to the same map it
        // receives, so params already holds it.
        encodeParams(adExtra.getFlowUniqueId(), params);

        // Event 112 goes to a report path rather than an API path.
        sendEventWithCode(112, 10000, url, null, AdParams.withCommonParams(params), callback, adExtra,10);
    }

    public void requestReport(HashMap<String, Object> params, Callback callback) {
        String url = AdParams.getReportPath( StringHelper.decode(new byte[]{}, "" ));
        // The caller's map is sent with only the common parameters added, with no token, as event
        // 121.
        sendEventWithCode( 121,10000, url, null, AdParams.withCommonParams(params), callback, null,10 );
    }

    public void reportError(String domain, String errMessage, String errInfo, int errNum, int source, AdExtra adExtra, Callback callback) {
        String url = AdParams.getApiPath(
                StringHelper.decode(new byte[] { }, "" ));;

        // Common parameters are added here and again when the map is handed to sendEventWithCode.
        HashMap<String, Object> params = AdParams.withCommonParams(new HashMap<String, Object>());
        params.put(StringHelper.decode(new byte[] { }, "" ), domain);
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getFlowUniqueId());
        params.put(StringHelper.decode(new byte[] { }, "" ), adExtra.getImpId());

        String enParams = adExtra.getFlowUniqueId();
        String decryKey = StringHelper.decode(new byte[]{}, "");
        String de_flowUniqueId = adExtra.getFlowUniqueId();
        String decryIv = StringHelper.decode(new byte[]{}, "");
        long timeStamp = System.currentTimeMillis();
        String randomCode = StringHelper.decode(new byte[]{}, "");
        randomCode = String.valueOf(DeviceInfo2.generateRandomCode());
        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ) + adExtra.getImpId(), true);
        LogUtil.logInfo(StringHelper.decode(new byte[] { }, "" ) + adExtra.getFlowUniqueId(), true);


        // The error details are packed into one JSON object that is stored as a string parameter.
        // If a put throws JSONException, the error is logged and the partly filled object is still
        // sent.
        JSONObject errJson = new JSONObject();
        try {
            errJson.put(StringHelper.decode(new byte[] { }, "" ), errMessage);
            errJson.put(StringHelper.decode(new byte[] { }, "" ), errInfo);
            errJson.put(StringHelper.decode(new byte[] { }, "" ), errNum);
            errJson.put(StringHelper.decode(new byte[] { }, "" ), source);
        } catch (JSONException e) {
            LogUtil.logError(StringHelper.decode(new byte[] { }, "" ), false);
        }
        params.put(StringHelper.decode(new byte[] { }, "" ), errJson.toString());

        // Event 109 goes to an API path and carries adExtra for the sender.
        sendEventWithCode(109, 10000, url, null, AdParams.withCommonParams(encodeParams(adExtra.getFlowUniqueId(),params)), callback, adExtra,10);
    }

    public void sendLinkRequest(ABAdReqLinkData linkData,Callback callback){
        HashMap<String, Object> params = new HashMap() ;
        // Common parameters are added first, so any key put below with the same name replaces
        // them. They are added again when sending.
        params = AdParams.withCommonParams(params);

        // The send time is stored as a decimal string of epoch milliseconds.
        params.put(StringHelper.decode(new byte[] { }, "" ), System.currentTimeMillis() + "");
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getFlowUniqueId());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getPlacementId());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getAdType());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getTotalTimeout());

        // One timeout per ad network is sent, taken as-is from the link data.
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getAbTimeout());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getGdtTimeout());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getTtTimeout());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getBdTimeout());
        params.put(StringHelper.decode(new byte[] { }, "" ), linkData.getKsTimeout());


        // The TypeToken keeps the list's generic element type, so Gson serializes each
        // ABAdUnionReqData as an object. The resulting JsonArray is put into the map as a tree,
        // not as a string.
        JsonArray arr =new Gson().toJsonTree(linkData.getABAdUnionReqDataList(), new TypeToken<List<ABAdReqLinkData.ABAdUnionReqData>>(){}.getType()).getAsJsonArray();
        params.put(StringHelper.decode(new byte[] { }, "" ), arr);

        String url = AdParams.getReportPath( StringHelper.decode(new byte[]{}, "" ));
        // Event 123 goes to a report path with null in the slot where other reports pass adExtra.
        sendEventWithCode( 123,10000, url, null, AdParams.withCommonParams(encodeParams(linkData.getFlowUniqueId(),params)), callback, null,10 );
    }

    // Adds an encrypted, URL-encoded token built from the flow id, the time and a random code
    private HashMap<String, Object> encodeParams(String flowUniqueId,HashMap<String, Object> p){
        // The plaintext joins the flow id twice, the current time in milliseconds and a random
        // code from DeviceInfo2, with separators between the parts.
        StringBuilder paramsStr2enc= new StringBuilder();
        long timeStamp = System.currentTimeMillis();
        paramsStr2enc.append(flowUniqueId).append(StringHelper.decode(new byte[]{}, "" )).append(flowUniqueId).append(StringHelper.decode(new byte[]{}, "" )).append(timeStamp).append(StringHelper.decode(new byte[]{}, "" )).append(DeviceInfo2.generateRandomCode());
        String en_flowUniqueId;
        // If URL encoding throws UnsupportedEncodingException, the trace is printed and the map is
        // returned without the token, so the send still goes ahead.
        try {
            en_flowUniqueId = CipherUtil.encrypt(paramsStr2enc.toString(),CipherUtil.getIvString());
            p.put(StringHelper.decode(new byte[]{}, "" ), URLEncoder.encode(en_flowUniqueId, StringHelper.decode(new byte[]{}, "" )));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The same map is returned, so callers can either use the result or rely on the change
        // made in place.
        return p;

    }

}
