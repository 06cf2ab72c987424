/*
 * Wraps a CSJSplashAd so the framework can treat it as an InterstitialAd and report its events.
 * The constructors build an AdUnitInfo holding the slot, app and place ids, tagged as the TT
 * platform, plus a RelativeLayout to hold the splash view. setListener forwards the SDK's show,
 * click and close callbacks to the caller's listener and sends exposure and click reports. showAd
 * and destroy place the splash view and send the show report, sharing the shown and reported
 * flags. onSuccess sends reportData when request 109 answers with an AdExtra.
 */
package com.ab.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ab.ads.AdRequestFacade;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.tt.TtSdkManager;
import com.adbright.commonlib.utils.LogUtil;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.StringCipherTt;

public class SplashAdAdapter extends BaseAd implements InterstitialAd,ResponseCallback {
    private String adSlotId;

    private String unionAppId;

    private String unionPlaceId;

    private CSJSplashAd ttSplashAd;

    private AdExtra reporter;

    private RelativeLayout container;

    /**
     * Fills the parent in both directions and is reused for every addView of the splash view.
     */
    private final ViewGroup.LayoutParams layoutParams;

    /**
     * Set by showAd and destroy. Once it is true, destroy returns without adding the view.
     */
    private boolean shown = false;

    private AdRequestFacade eventReporter;

    private AdUnitInfo reportData;

    /**
     * Set only by showAd after its first show report, so later showAd calls skip reporting.
     */
    private boolean reported = false;

    /**
     * Leaves the container unattached until showAd adds it to the view it is given. requestInfo's
     * unique id becomes the report's slot id, and the ad id becomes its source name.
     */
    public SplashAdAdapter(CSJSplashAd splashAd, String adId, String unionAppId, String unionPlaceId, Context context, AdRequestInfo requestInfo, AdExtra reporter) {
        this.ttSplashAd = splashAd;
        this.adSlotId = adId;
        this.unionAppId=unionAppId;
        this.unionPlaceId=unionPlaceId;
        this.reporter = reporter;
        container = new RelativeLayout(context);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reportData = new AdUnitInfo();
        reportData.setAdSlotId(requestInfo.getUniqueId());
        reportData.setAdSourceName(adId);
        reportData.setUnion_app_id(unionAppId);
        reportData.setUnion_place_id(unionPlaceId);
        // The TT platform type is stored as its decimal string.
        reportData.setExtraData(AdPlatformType.TT.getPlatformType() + "");
        // Passes this adapter, which is a ResponseCallback, to the facade that sends exposure
        // reports.
        eventReporter=new AdRequestFacade(this);
    }

    public SplashAdAdapter(CSJSplashAd splashAd, String adId,String unionAppId,String unionPlaceId, Context context, ViewGroup parent, AdRequestInfo requestInfo, AdExtra reporter) {
        this.ttSplashAd = splashAd;
        this.adSlotId = adId;
        this.unionAppId=unionAppId;
        this.unionPlaceId=unionPlaceId;
        this.reporter = reporter;
        container = new RelativeLayout(context);
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attaches the container to parent at once. showAd later detaches it from there before
        // adding it to the view it is given.
        parent.addView(container);

        reportData = new AdUnitInfo();
        reportData.setAdSlotId(requestInfo.getUniqueId());
        reportData.setAdSourceName(adId);
        reportData.setUnion_app_id(unionAppId);
        reportData.setUnion_place_id(unionPlaceId);
        reportData.setExtraData(AdPlatformType.TT.getPlatformType() + "");
        eventReporter=new AdRequestFacade(this);

    }

    public CSJSplashAd getSplashAd() {
        return ttSplashAd;
    }

    @Override
    public void setListener(final AdInteractionListener listener) {
        // The framework reports below are sent even when listener is null.
        ttSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onAdExposure();
                }
                // reportData is shared by the show and click callbacks, so its priority is set to
                // the event type just before each report reads it.
                reportData.setPriority(ABAdReportType.EXPOSURE.getReportType());
                reporter.setAdUnitInfo(reportData);

                // reporter now carries reportData with EXPOSURE priority and goes out with the TT
                // platform and splash slot types.
                eventReporter.reportErrorAsync(adSlotId,unionAppId,unionPlaceId,AdPlatformType.TT.getPlatformType(), AdSlotType.SPLASH_AD.getAdType(),reporter);
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                if (listener != null) {
                    listener.onAdClicked(csjSplashAd.getSplashView(), new AdClickInfo());
                }
                // A click is reported twice: first as a click call with the ids and reporter, then
                // as reportData with CLICK priority.
                TtSdkManager.getInstance().getAdManager().reportClick(adSlotId,unionAppId,unionPlaceId,AdPlatformType.TT.getPlatformType(), AdSlotType.SPLASH_AD.getAdType(), reporter);
                reportData.setPriority(ABAdReportType.CLICK.getReportType());
                TtSdkManager.getInstance().getAdManager().report(reportData,reporter);

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                // Close only informs the listener. No report is sent, and the close type in i is
                // not read.
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public String getSlotId() {
        // The union place id serves as the slot id, including in show reports.
        return unionPlaceId;
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    @Override
    public void destroy() {
        // An ad already shown is not added or reported again.
        if (shown) return;
        shown = true;
        // The show report here does not set reported, so a later showAd call still sends its own.
        container.addView(ttSplashAd.getSplashView(), layoutParams);
        reportAdShow(TtSdkManager.getInstance().getAdManager(), reporter.getLinkData().copyBaseData(), AdPlatformType.TT.getPlatformType(), getSlotId(),unionAppId);
    }

    @Override
    public void showAd(ViewGroup container) {
        // showAd does not check shown. Setting it makes a later destroy skip adding the view
        // again.
        shown = true;
        this.container.addView(ttSplashAd.getSplashView(), layoutParams);
        // A view can have only one parent, so the container is first detached from wherever it
        // sits, such as the parent given to the second constructor.
        if (this.container.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.container.getParent()).removeView(this.container);
        }
        container.addView(this.container);
        //如果已经上报 不再上报否则重复上报
        if(reported){
            return;
        }

        // Sends the show report with the TT platform type, the union place id as slot and the
        // union app id.
        reportAdShow(TtSdkManager.getInstance().getAdManager(), reporter.getLinkData().copyBaseData(), AdPlatformType.TT.getPlatformType(), getSlotId(),unionAppId);
        reported = true;
    }


    @Override
    public void onSuccess(int requestId, Object result, String message, Object obj) {
        // Only the answer to request 109 leads to a report, and only when the extra object is an
        // AdExtra. Other ids are ignored.
        if (requestId == 109) {
            if(obj instanceof AdExtra){
                TtSdkManager.getInstance().getAdManager().report(reportData,reporter);
            }
        }
    }

    @Override
    public void onError(int requestId, String errorMessage, int failReason, Object obj, Exception exception) {
        // Logs the failing request id with the error message. Nothing is retried.
        LogUtil.log(requestId + StringCipherTt.decrypt(new byte[]{}, "") + errorMessage ,true);
    }
}
