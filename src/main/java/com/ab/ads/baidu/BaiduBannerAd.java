/*
 * Wraps one Baidu banner AdView created by BaiduAdProvider, together with the container it was
 * added to, so the framework can show it and receive its events. When the SDK reports a show or
 * click, the provider reaches the framework's listener through getCallback and getAdView. refresh
 * makes the view visible on the main thread and reports a show through the Baidu manager's ad
 * handler.
 */
package com.ab.ads.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.Refreshable;
import com.ab.ads.abadinterface.entity.AdSize;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.callback.interaction.AdShowCallback;
import com.ab.ads.baidu2.BaiduAdManager;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.adapter.BaseAd;
import com.adbright.commonlib.utils.LogUtil;
import com.baidu.mobads.sdk.api.AdView;

public class BaiduBannerAd extends BaseAd implements AdLoadCallback,Refreshable {

    public AdView getAdView() {
        return adView;
    }

    private AdView adView;

    private ViewGroup container;
    private Context context;

    private AdSize adSize;

    private boolean visible = false;
    private boolean reported = false;

    private String placeId;


    private String adUnitId;

    private AdExtra adInfo;
    private AdShowCallback adListener;

    public BaiduBannerAd(AdView adView, ViewGroup container, Context context,
                         AdSize adSize, String appKey, String appId, AdExtra adEntity) {
        this.adView = adView;
        this.container = container;
        this.context = context;
        this.adSize = adSize;
        this.placeId = appKey;
        // The app id is stored here, and refresh sends it as the last argument of the show report.
        this.adUnitId = appId;
        this.adInfo = adEntity;
    }




    @Override
    public void setCallback(AdShowCallback adListener) {
        this.adListener = adListener;
    }

    public AdShowCallback getCallback() {
        return adListener;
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
    public String getCreativeUid() {
        return null;
    }

    /**
     * 当前线程是否为主线程
     */
    public boolean isMainThread() {
        // Compares loopers; on a thread without a looper, myLooper is null, so the result is
        // false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * On the main thread the view is shown directly. Off it, the change is posted to the main
     * looper, whatever the context.
     */
    @Override
    public void refresh() {
        // The flag is set before the view change, which may run later when it is posted.
        visible = true;
        if (isMainThread()) {
            adView.setVisibility(View.VISIBLE);
            container.requestLayout();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.VISIBLE);
                    container.requestLayout();
                }
            });
        }
        LogUtil.info("DensityUtils width " + adView,true);
        // The show is reported on every refresh at once, even while the view change is still
        // queued; adInfo and its link data must be non-null here.
        reportAdShow(
                BaiduAdManager.getInstance().getAdHandler(),
                adInfo.getLinkData().copyBaseData(),
                AdPlatformType.BD.getPlatformType(),
                getSlotId(),
                adUnitId);
    }


}
