/*
 * Keeps one native ad's data and placement, can build its video view, and wires touch and click
 * handling onto views supplied by the caller. registerInteraction attaches listeners and reports
 * an exposure. Each later click sends the last touch-down and touch-up coordinates and the view
 * size to the loader, then handleClick may act on it. handleClick branches on the ad's interact
 * type to open a landing page or start an app download. The touch coordinates and view size are
 * instance fields shared by the listeners of every registered view, and only the placement id and
 * ad data survive parceling.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.StringDecoder2;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abadinterface.listener.AdDialogListener;
import com.ab.ads.abadinterface.listener.AdEventListener;
import com.ab.ads.abadinterface.listener.AdInteractionListener;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.WebIntentData;
import com.ab.ads.util.DeviceInfo2;
import com.ab.ads.util.WebAdLauncher;
import com.ab.ads.service.DownloadService;
import com.ab.ads.view.ADVideoView;
import com.adbright.commonlib.utils.ClickUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.NetworkUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ABAdNative implements Parcelable {
    private static final String TAG = "";
    /**
     * Source of every URL, image and type read by the click handling, so it must be set before
     * createVideoView or registerInteraction.
     */
    private ABAdDataInfo mABAdDataInfo;
    private String placementId;
    private AdDialogListener mAbAdDialogListener;

    /**
     * Loader that receives exposure and click reports and supplies the click link for a placement.
     */
    private ABAdNativeLoader abAdNativeUnit;
    private ABAdNativeVideoPolicy policy;
    private boolean isSplash = false;
    /**
     * Held weakly so this ad object does not keep the view alive; handleClick reads it only to
     * capture the playback position.
     */
    private WeakReference<ADVideoView> adVideoView;
    /**
     * Raw screen coordinates of the latest touch-down and touch-up on any registered view; they
     * start at 0, and later touches overwrite them.
     */
    private float downX, downY;
    private float upX, upY;
    /**
     * Measured size of the view clicked most recently, refreshed on each accepted click rather
     * than at registration.
     */
    private int viewWidth, viewHeight;
    private AdInteractionListener abAdInteractionListener;


    public ABAdNative() {
    }


    public void setSplash(boolean splash) {
        isSplash = splash;
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. The
     * first image serves as the poster when the image list is non-empty, otherwise null is passed.
     * The policy is kept so that handleClick can forward it to the landing page.
     */
    public View createVideoView(Context context, ABAdNativeVideoPolicy mPolicy) {
        this.policy = mPolicy;
        ADVideoView mAdVideoView = new ADVideoView((Activity) context, mABAdDataInfo.getVideo_url(), mABAdDataInfo.getImages() == null || mABAdDataInfo.getImages().isEmpty() ? null : mABAdDataInfo.getImages().get(0), 0, mPolicy);
        adVideoView = new WeakReference<>(mAdVideoView);
        return mAdVideoView;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdNativeUnit(ABAdNativeLoader nativeAdUnit) {
        this.abAdNativeUnit = nativeAdUnit;
    }

    public ABAdDataInfo getAbAdDataInfo() {
        return mABAdDataInfo;
    }

    public void setAbAdDataInfo(ABAdDataInfo mABAdDataInfo) {
        this.mABAdDataInfo = mABAdDataInfo;
    }

    /**
     * A null clickViews map attaches no listeners, but the exposure is still reported. The loader
     * is told of it only when both the loader and the placement id are set, while the listener's
     * onExposure runs either way.
     */
    public void registerInteraction(
            boolean isSkipHandleInteract,
            boolean showDialogToUser, ViewGroup container, Map<ClickType, View> clickViews, AdExtra
                                    adExtra,
            AdInteractionListener adInteractionListener
    ) {
        this.abAdInteractionListener = adInteractionListener;
        if (clickViews != null) {
            for (Map.Entry<ClickType, View> entry : clickViews.entrySet()) {
                if (entry == null) {
                    continue;
                }
                final View clickView = entry.getValue();
                // Only records coordinates; it does not consume the event.
                clickView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = event.getRawX();
                            downY = event.getRawY();
                            LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + event.getRawX(), true);
                            LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + event.getRawY(), true);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            upX = event.getRawX();
                            upY = event.getRawY();
                            LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + event.getRawX(), true);
                            LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + event.getRawY(), true);
                        }
                        // Returning false lets the view go on with its own handling, so the click
                        // listener below still fires after the touch-up.
                        return false;
                    }
                });
                clickView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A click that ClickUtil.isFastClick treats as a repeat within 1000 ms is
                        // tracked for analytics but not reported or handled.
                        if (ClickUtil.isFastClick(1000L)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        viewWidth = clickView.getMeasuredWidth();
                        viewHeight = clickView.getMeasuredHeight();
                        LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + clickView.getMeasuredWidth(), true);
                        LogUtil.log(StringDecoder2.a(new byte[]{}, ""), StringDecoder2.a(new byte[]{}, "") + clickView.getMeasuredHeight(), true);


                        // Float coordinates are cast to int, which truncates them, so a raw X of
                        // 120.7 is sent as 120. The key's flag tells the loader which kind of view
                        // was clicked.
                        abAdNativeUnit.onClick(placementId, adExtra, entry.getKey().getFlag(), viewWidth, viewHeight, (int) downX, (int) downY, (int) upX, (int) upY);
                        LogUtil.log(TAG, StringDecoder2.a(new byte[]{}, ""), true);
                        // When isSkipHandleInteract is true the caller handles navigation itself;
                        // the loader report and the listener callback below still happen.
                        if (!isSkipHandleInteract) {
                            handleClick(clickView, showDialogToUser, adInteractionListener);
                        }

                        // Built after handleClick, so the listener sees the click only once any
                        // page or download has been started.
                        AdClickInfo adClickInfo = new AdClickInfo();
                        adClickInfo.setLandingUrl(mABAdDataInfo.getLanding_url());
                        adClickInfo.setDownloadUrl(mABAdDataInfo.getApp_download_url());
                        adClickInfo.setInteractType(mABAdDataInfo.getInteract_type());

                        adInteractionListener.onClick(v, adClickInfo);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }

                });


            }
        }

        LogUtil.log(TAG, StringDecoder2.a(new byte[]{}, "") + placementId, true);
        if (abAdNativeUnit != null && placementId != null) {
            abAdNativeUnit.onExpose(container, placementId, adExtra);
        }

        adInteractionListener.onExposure(null);


    }

    /**
     * Only interact types 0 and 1 lead to any action; any other type returns without doing
     * anything.
     */
    private void handleClick(final View view, boolean showDialogToUser, AdInteractionListener adInteractionListener1) {

        // Type 0 opens either the in-app web page or an outside handler for the landing URL.
        if (mABAdDataInfo.getInteract_type() == 0) {
            // 若是广告使用跳转deeplink或者落地页，则在这里进行相应的跳转

            WebIntentData webIntentData = new WebIntentData();
            webIntentData.SetLandingUrl(mABAdDataInfo.getLanding_url());

            // The click link comes from the loader for this placement, so the loader must be set
            // before any click is handled.
            webIntentData.SetClickUrl(abAdNativeUnit.getClickLink(placementId));

            if (mABAdDataInfo.getImages() != null && mABAdDataInfo.getImages().size() > 0) {
                webIntentData.SetShowImgUrl(mABAdDataInfo.getImages().get(0).getUrl());
            }

            // For creative type 3 the video URL, policy, current playback position and cover image
            // are passed on, so the page can carry on the video.
            if (this.mABAdDataInfo.getCreative_type() == 3) {
                webIntentData.SetVideoPolicy(this.policy);

                webIntentData.SetVideoUrl(this.mABAdDataInfo.getVideo_url());
                if (this.adVideoView != null && this.adVideoView.get() != null) {
                    ADVideoView adVideoView = this.adVideoView.get();
                    if (adVideoView != null) {
                        webIntentData.SetVideoPos(adVideoView.getCurrentPosition());
                    }
                }

                if (mABAdDataInfo.getImages() != null && mABAdDataInfo.getImages().size() > 0) {
                    webIntentData.SetCoverImage(mABAdDataInfo.getImages().get(0));
                }
            }


            // Landing URLs that start with either prefix from StringDecoder2 open through
            // WebAdLauncher inside the app. Any other URL goes to DeviceInfo2.openUrl.
            if (mABAdDataInfo.getLanding_url().startsWith(StringDecoder2.a(new byte[]{}, ""))
                    || mABAdDataInfo.getLanding_url().startsWith(StringDecoder2.a(new byte[]{}, ""))) {

                WebAdLauncher.openWebAd(view.getContext(), webIntentData);

                // The listener is passed to WebAdLauncher only when it also implements
                // AdEventListener.
                if (adInteractionListener1 instanceof AdEventListener) {
                    WebAdLauncher.setAdListener(((AdEventListener) adInteractionListener1));
                }


            } else {
                DeviceInfo2.openUrl(view.getContext(), mABAdDataInfo.getLanding_url());
            }
        }
        //下载APP  接口
        else if (mABAdDataInfo.getInteract_type() == 1) {


            // The download path is taken when the landing URL is null or ends with the suffix from
            // StringDecoder2. The null case returns at once, so only a matching suffix goes on to
            // a download.
            if (mABAdDataInfo.getLanding_url() == null ||
                    mABAdDataInfo.getLanding_url().endsWith(StringDecoder2.a(new byte[]{}, ""))) {
                if (mABAdDataInfo.getLanding_url() == null) {
                    return;
                }
                // The dialog cannot be cancelled by the back key or an outside touch, so the user
                // must pick a button. The dialog listener gets onShow after show, and onCancel or
                // onConfirm from the buttons.
                if (showDialogToUser) {
                    AdDialogBuilder dialogBuilder = new AdDialogBuilder(view.getContext()).create();
                    dialogBuilder.getDialog().setTitle(StringDecoder2.a(new byte[]{}, "")).setMessage(StringDecoder2.a(new byte[]{}, "")).setCancelable(false).setCanceledOnTouchOutside(false)
                            .setNegativeButton(StringDecoder2.a(new byte[]{}, ""), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mAbAdDialogListener != null) {
                                        mAbAdDialogListener.onCancel();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }

                            })
                            .setPositiveButton(StringDecoder2.a(new byte[]{}, ""), new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mAbAdDialogListener != null) {
                                        mAbAdDialogListener.onConfirm();
                                    }
                                    // NetworkUtil2.canDownload takes an Activity, so the clicked
                                    // view's context must be one. When it refuses, the download is
                                    // silently dropped.
                                    if (!NetworkUtil2.canDownload((Activity) view.getContext())) {
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        return;
                                    }
                                    // download files.
                                    Intent intent = new Intent(view.getContext(), DownloadService.class);
                                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_download_url());
                                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_pkg());
                                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_name());
                                    // DownloadService receives the download URL, package name and
                                    // app name as three extras.
                                    view.getContext().startService(intent);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                    dialogBuilder.show();
                    if (mAbAdDialogListener != null) {
                        mAbAdDialogListener.onShow();
                    }
                } else {
                    // Without the dialog the same network check runs before the download starts
                    // directly.
                    if (!NetworkUtil2.canDownload((Activity) view.getContext())) {
                        return;
                    }
                    // download files.
                    Intent intent = new Intent(view.getContext(), DownloadService.class);
                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_download_url());
                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_pkg());
                    intent.putExtra(StringDecoder2.a(new byte[]{}, ""), mABAdDataInfo.getApp_name());
                    view.getContext().startService(intent);
                }
            } else {
                // A type-1 ad whose landing URL does not match the suffix opens a page carrying
                // the download URL and app details instead of downloading at once.
                WebIntentData webIntentData = new WebIntentData();
                webIntentData.SetLandingUrl(mABAdDataInfo.getLanding_url());

                webIntentData.SetClickUrl(abAdNativeUnit.getClickLink(placementId));

                webIntentData.SetDownloadUrl(mABAdDataInfo.getApp_download_url());

                webIntentData.SetIconUrl(mABAdDataInfo.getIcon_url());
                webIntentData.SetTitle(mABAdDataInfo.getTitle());
                webIntentData.SetDesc(mABAdDataInfo.getDescription());

                webIntentData.SetAppName(mABAdDataInfo.getApp_name());
                webIntentData.SetPkgName(mABAdDataInfo.getApp_pkg());

                if (mABAdDataInfo.getImages() != null && mABAdDataInfo.getImages().size() > 0) {
                    webIntentData.SetShowImgUrl(mABAdDataInfo.getImages().get(0).getUrl());
                }

                if (this.mABAdDataInfo.getCreative_type() == 3) {
                    webIntentData.SetVideoPolicy(this.policy);

                    webIntentData.SetVideoUrl(this.mABAdDataInfo.getVideo_url());
                    if (this.adVideoView != null && this.adVideoView.get() != null) {
                        ADVideoView adVideoView = this.adVideoView.get();
                        if (adVideoView != null) {
                            webIntentData.SetVideoPos(adVideoView.getCurrentPosition());
                        }
                    }
                    if (mABAdDataInfo.getImages() != null && mABAdDataInfo.getImages().size() > 0) {
                        webIntentData.SetCoverImage(mABAdDataInfo.getImages().get(0));
                    }
                }


                if (mABAdDataInfo.getLanding_url().startsWith(StringDecoder2.a(new byte[]{}, ""))
                        || mABAdDataInfo.getLanding_url().startsWith(StringDecoder2.a(new byte[]{}, ""))) {

                    WebAdLauncher.openWebAd(view.getContext(), webIntentData);
                    if (adInteractionListener1 instanceof AdEventListener) {
                        WebAdLauncher.setAdListener(((AdEventListener) adInteractionListener1));
                    }

                } else {
                    DeviceInfo2.openUrl(view.getContext(), mABAdDataInfo.getLanding_url());
                }
            }
        }

    }


    public void setAbAdDialogListener(AdDialogListener abAdDialogListener) {
        this.mAbAdDialogListener = abAdDialogListener;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The loader, listeners, policy
     * and video view are not restored, so a rebuilt ad needs setAdNativeUnit before it can handle
     * clicks.
     */
    protected ABAdNative(Parcel in) {
        placementId = in.readString();
        mABAdDataInfo = in.readParcelable(ABAdDataInfo.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placementId);
        dest.writeParcelable(mABAdDataInfo, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<ABAdNative> CREATOR = new Creator<ABAdNative>() {
        @Override
        public ABAdNative createFromParcel(Parcel in) {
            return new ABAdNative(in);
        }

        @Override
        public ABAdNative[] newArray(int size) {
            return new ABAdNative[size];
        }
    };

}
