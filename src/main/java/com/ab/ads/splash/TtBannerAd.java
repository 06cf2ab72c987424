/*
 * Wraps one loaded TTNativeExpressAd banner for the app. The constructor replaces the caller's
 * container contents with an empty RelativeLayout, and refresh puts the SDK's express view into it
 * on the UI thread. setCallback attaches the SDK interaction and dislike listeners, which forward
 * events to the app's AdShowCallback. Clicks and the first exposure are reported through
 * TtSdkManager's ad manager and an AdRequestFacade that answers back to this object as its
 * ResponseCallback.
 */
package com.ab.ads.splash;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.StringCipherTt;
import com.ab.ads.AdRequestFacade;
import com.ab.ads.abadinterface.AdFlag;
import com.ab.ads.abadinterface.AdLoadCallback;
import com.ab.ads.abadinterface.Refreshable;
import com.ab.ads.abadinterface.callback.interaction.AdShowCallback;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.types.AdSlotType;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.tt.InteractTypeMapper;
import com.ab.ads.tt.TtSdkManager;
import com.adbright.commonlib.utils.LogUtil;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class TtBannerAd extends BaseAd implements AdLoadCallback, Refreshable, ResponseCallback {
    /**
     * Created with this object as ResponseCallback, so its replies arrive at onSuccess and onError
     * below.
     */
    private AdRequestFacade reporter;
    /**
     * Set by the first onAdShow so that exposure is handled once per instance.
     */
    private boolean exposed = false;
    private boolean clicked = false;
    private boolean reported = false;

    private TTNativeExpressAd expressAd;
    private String appId;
    private String unionAppId;
    private String unionPlaceId;
    /**
     * Wrapper made by the constructor, not the container passed in; express views are added here.
     */
    private RelativeLayout container;
    private Activity activity;
    /**
     * One shared report record; each report sends it with whatever priority was last set on it.
     */
    private AdUnitInfo reportData;
    private AdRequestInfo adConfig;
    private AdExtra adSession;

    /**
     * Full width and content height for the express view inside the wrapper.
     */
    private ViewGroup.LayoutParams layoutParams;
    private final AdFlag closeListener;

    public TtBannerAd(TTNativeExpressAd expressAd, String appId, String unionAppId, String unionPlaceId, Activity activity, ViewGroup container, AdFlag closeListener, AdRequestInfo adConfig, AdExtra adExtra) {
        this.expressAd = expressAd;
        this.appId = appId;
        this.unionAppId = unionAppId;
        this.unionPlaceId = unionPlaceId;
        this.activity = activity;
        this.adConfig = adConfig;
        this.adSession = adExtra;
        this.closeListener = closeListener;

        // Everything already in the caller's container is removed, leaving the wrapper as its only
        // child; a null container throws a NullPointerException here.
        container.removeAllViews();
        this.container = new RelativeLayout(activity);
        this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        container.addView(this.container);

        reportData = new AdUnitInfo();
        reportData.setAdSlotId(adConfig.getUniqueId());
        reportData.setAdSourceName(appId);
        reportData.setUnion_app_id(unionAppId);
        reportData.setUnion_place_id(unionPlaceId);
        // The TT platform type is stored as its String form.
        reportData.setExtraData(""+ AdPlatformType.TT.getPlatformType());
        reporter = new AdRequestFacade(this);
    }

    @Override
    public void refresh() {
        if (isMainThread()) {
            if (null != expressAd) {
                container.addView(expressAd.getExpressAdView(), this.layoutParams);
            }
        } else {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (null != expressAd) {
                            container.addView(expressAd.getExpressAdView(), layoutParams);
                        }
                    }
                });
            }
        }

        // The show report goes out right away in every branch, without waiting for a posted add to
        // run.
        reportAdShow(TtSdkManager.getInstance().getAdManager(), adSession.getLinkData().copyBaseData(), AdPlatformType.TT.getPlatformType(), getSlotId(), unionAppId);
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    @Override
    public void setCallback(final AdShowCallback listener) {

        if (expressAd != null) {
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    if (listener != null) listener.onClick(view, InteractTypeMapper.toInteractType(expressAd.getInteractionType()), new AdClickInfo());
                    // Each click produces two reports: one through reportClick and one sending
                    // reportData with CLICK priority.
                    TtSdkManager.getInstance().getAdManager().reportClick(appId, unionAppId, unionPlaceId, AdPlatformType.TT.getPlatformType(), AdSlotType.BANNER_AD.getAdType(), adSession);
                    reportData.setPriority(ABAdReportType.CLICK.getReportType());
                    TtSdkManager.getInstance().getAdManager().report(reportData, adSession);
                }

                @Override
                public void onAdShow(View view, int i) {
                    //避免多次曝光
                    if (exposed) return;

                    if (listener != null) listener.onExpose(view, InteractTypeMapper.toInteractType(expressAd.getInteractionType()));
                    // The exposure record is stored in adSession before the reporter sends it, so
                    // a later onSuccess report uses the same record.
                    reportData.setPriority(ABAdReportType.EXPOSURE.getReportType());
                    adSession.setAdUnitInfo(reportData);
                    reporter.reportErrorAsync(appId, unionAppId, unionPlaceId, AdPlatformType.TT.getPlatformType(), AdSlotType.BANNER_AD.getAdType(), adSession);
                    expressAd.showInteractionExpressAd(activity);
                    exposed = true;
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogUtil.warn(StringCipherTt.decrypt(new byte[]{}, ""),  StringCipherTt.decrypt(new byte[]{}, "") + msg, false);

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });

            // The dislike callback is attached unless the request disables it. Picking an option
            // notifies the listener's onClose and calls setEnabled(true) on closeListener.
            if (!adConfig.isDislikeDisabled()) {
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        if (listener != null) listener.onClose();
                        if (closeListener != null) closeListener.setEnabled(true);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onShow() {
                    }
                });
            }
        }
    }


    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kTTPlatform;
    }

    @Override
    public String getSlotId() {
        return unionPlaceId;
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    /**
     * True only when the calling thread's looper is the main looper.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void onSuccess(int requestCode, Object result, String msg, Object extra) {
        // A reply with request code 109 and an AdExtra extra sends reportData again through the ad
        // manager; any other reply is ignored.
        if (requestCode == 109) {
            if (extra instanceof AdExtra) {
                TtSdkManager.getInstance().getAdManager().report(reportData, adSession);
            }
        }
    }

    @Override
    public void onError(int requestCode, String msg, int errorCode, Object result, Exception e) {
        // Failures are only logged, with their request code and message.
        LogUtil.info(requestCode + StringCipherTt.decrypt(new byte[]{}, "") + msg, true);
    }
}
