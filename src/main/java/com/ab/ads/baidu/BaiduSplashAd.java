/*
 * Holds a Baidu SplashAd loaded by BaiduAdProvider and two containers: the request's container,
 * passed to the constructor, and a full-size frame set through setAdContainer. showAd adds that
 * frame to the caller's container, shows the splash in the caller's container, and reports a show
 * through the Baidu manager's ad handler. The provider calls setSplashAd after starting the load,
 * and showSplash does nothing until then.
 */
package com.ab.ads.baidu;

import android.view.ViewGroup;

import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener;
import com.ab.ads.baidu2.BaiduAdManager;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.adapter.BaseAd;
import com.adbright.commonlib.utils.LogUtil;
import com.baidu.mobads.sdk.api.SplashAd;

public class BaiduSplashAd extends BaseAd implements InterstitialAd {


    public void setSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }

    private SplashAd splashAd;


    private String placeId;

    private String adUnitId;

    private AdExtra adInfo;

    private ViewGroup container;
    /**
     * Set by the framework after onSuccess; the provider's splash adapter reads it through
     * getListener to pass on show, click and dismiss events.
     */
    private AdInteractionListener listener;
    private ViewGroup adContainer;

    public BaiduSplashAd(ViewGroup container,  String appKey, String appId, AdExtra adEntity) {
        this.container = container;
        this.placeId = appKey;
        // The app id is stored here and is sent as the last argument of each show report.
        this.adUnitId = appId;
        this.adInfo = adEntity;
    }


    private boolean showing = false;

    private boolean closed = false;

    @Override
    public void setListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kBDPlatform;
    }

    @Override
    public String getSlotId() {
        return placeId;
    }

    @Override
    public void destroy() {
         if (container != null) {
            showSplash(container);
        }
        reportAdShow(
            BaiduAdManager.getInstance().getAdHandler(),
            adInfo.getLinkData().copyBaseData(),
            AdPlatformType.BD.getPlatformType(),
            getSlotId(),
            adUnitId);
    }

    @Override
    public void showAd(ViewGroup container) {
        try{
            // addView throws if adContainer is null or already has a parent, as on a second call;
            // the exception is logged and showSplash is skipped.
            container.addView(adContainer);
            showSplash(container);
        }catch(Exception e){
            LogUtil.info("Baidu Splash 展示错误, 请检查调用loadSplashAd时是否已经传入Container",false);
            e.printStackTrace();
        }
        // Runs after the try block, so the show is reported whether or not the splash was
        // displayed.
        reportAdShow(
            BaiduAdManager.getInstance().getAdHandler(),
            adInfo.getLinkData().copyBaseData(),
            AdPlatformType.BD.getPlatformType(),
            getSlotId(),
            adUnitId);
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    public AdInteractionListener getListener() {
        return listener;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public void showSplash(ViewGroup container){
        // A null splashAd means setSplashAd has not run yet; the call is skipped without error.
        if(splashAd != null){
            this.showing = true;
            splashAd.show(container);
        }
    }
}
