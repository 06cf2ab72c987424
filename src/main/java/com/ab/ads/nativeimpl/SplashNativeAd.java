/*
 * Builds a full-screen splash ad inside a caller-supplied container and runs it on a countdown
 * until the ad is dismissed. The constructor reads the ad data from the native ad, creates every
 * view and fills report info, but puts only an empty root layout into the container. setListener
 * must come next: it stores the listener and registers click, close and dialog handling with the
 * native ad. showAd or destroy then, when the container is visible, notifies the listener, starts
 * the countdown and attaches the child views. The countdown and the dialog callbacks share
 * secondsRemaining so a paused timer can resume.
 */
package com.ab.ads.nativeimpl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.StringDecoder2;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadimpl.AdStatHelper;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.NativeAd;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.enums.ClickType;
import com.ab.ads.abadinterface.listener.AdEventListener;
import com.ab.ads.abadinterface.listener.AdDialogListener;
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.adapter.AdIdStore;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.platform.AdPlatformType;
import com.adbright.commonlib.utils.AdCountDownTimer;
import com.adbright.commonlib.utils.Constants;
import com.adbright.commonlib.utils.DensityUtil;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.Map;

public class SplashNativeAd extends BaseAd implements InterstitialAd {

    /**
     * Static, so it is shared by every instance: a constructor whose data gives a countdown of
     * zero keeps the value an earlier instance set, or 4 if none did.
     */
    private static int countDownSeconds = 4; //设置倒计时总秒数
    /**
     * Whole seconds left, written on each tick so a dialog's cancel or confirm can restart the
     * timer from where it stopped.
     */
    private int secondsRemaining;
    private Context context;
    private ViewGroup container;
    private ABAdNative nativeAd;
    private ABAdDataInfo adDataInfo;
    private AdRequestInfo adData;
    private AdInteractionListener adListener;
    /**
     * Null until startCountDown runs, and replaced by a new timer on each call, so stopTimer calls
     * reach only the latest one.
     */
    private AdCountDownTimer countDownTimer;

    //已经曝光过的标示
    private boolean exposed = false;

    //根布局
    private final RelativeLayout rootLayout;
    //广告图片View
    private ImageView adImage;
    //倒计时跳过按钮
    private TextView countDownView;
    private final RelativeLayout.LayoutParams countDownParams;
    //点击
    private final LinearLayout clickLayout;
    private final RelativeLayout.LayoutParams clickLayoutParams;
    private TextView clickText;
    private final RelativeLayout.LayoutParams clickTextParams;
    private final ImageView clickIcon;
    private final RelativeLayout.LayoutParams clickIconParams;
    //数据上报
    private AdStatHelper adStatHelper;
    /**
     * Its priority field is overwritten with CLICK or EXPOSURE just before the matching report.
     */
    private AdUnitInfo adUnitInfo;

    private AdExtra reportData;

    //广告标识
    private final ImageView adMarkView;
    private final RelativeLayout.LayoutParams adMarkParams;

    /**
     * Holds the ad mark URL from AdIdStore and is used only as the source for the ad mark image.
     */
    private String requestId;

    /**
     * Only rootLayout goes into the container here; the image, skip button, click bar and ad mark
     * are added by attachViews once the ad is shown.
     */
    public SplashNativeAd(AdRequestInfo adData, ABAdNative nativeAd, Context context, ViewGroup container, AdExtra extra) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.container = container;
        this.adData = adData;
        this.reportData = extra;

        adDataInfo = nativeAd.getAbAdDataInfo();

        adStatHelper = new AdStatHelper();

        this.requestId = AdIdStore.getAdMarkUrl();

        ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //根布局
        rootLayout = new RelativeLayout(context);
        //广告图片
        adImage = new ImageView(context);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // With no images the ImageView stays empty, and only the first image of a list is ever
        // loaded.
        if (adDataInfo.getImages() == null || adDataInfo.getImages().size() <= 0) {
            //不展示
        } else {
            //展示广告图片
            Image image = adDataInfo.getImages().get(0);
            // The load is asynchronous, so the bitmap may arrive after the view is attached; the
            // optional image-load listener from the settings is told only on success.
            Glide.with(AdBrightConfig.getInstance().getContext()).asBitmap().load(image.getUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            adImage.setImageBitmap(resource);
                            if (AdBrightConfig.getInstance().getSettings().getImageLoadListener() == null) {
                                //do nothing
                            } else {
                                AdBrightConfig.getInstance().getSettings().getImageLoadListener().onImageLoaded();
                            }
                        }
                    });
        }

        //添加根布局
        this.container.addView(rootLayout, contentLayoutParams);

        //先设置倒计时时长
        if (nativeAd.getAbAdDataInfo().getCount_down() != 0) {
            //如果倒计时为 0 默认4s,后台传的为正常的数值,那么加一
            countDownSeconds = nativeAd.getAbAdDataInfo().getCount_down() + 1;
        }
        //初始化View 计时器
        countDownView = new TextView(context);
        countDownView.setBackgroundResource(R.drawable.ab_count_down_bg);
        countDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        countDownView.setTextColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, "")));
        countDownView.setGravity(Gravity.CENTER);
        // The skip button is 80dp wide and sits at the top right, 25dp from the top and 20dp from
        // the right.
        countDownParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(80), RelativeLayout.LayoutParams.WRAP_CONTENT);
        countDownParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        countDownParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        countDownParams.topMargin = DensityUtil.dp2px(25);
        countDownParams.rightMargin = DensityUtil.dp2px(20);
        // Dismissal is forwarded only when a listener is set; the timer it then stops exists only
        // after startCountDown has run.
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdDismiss();
                    countDownTimer.stopTimer();
                }
            }
        });

        //点击条
        clickLayout = new LinearLayout(context);
        clickLayout.setBackgroundResource(R.drawable.ab_shape_bg_25);
        // The click bar is 60dp high and centred at the bottom, lifted 88dp in full-screen splash
        // mode and 32dp otherwise.
        clickLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(60));
        clickLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        clickLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        clickText = new TextView(context);
        clickText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        clickText.setTextColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, "")));
        clickText.setText(StringDecoder2.decode(new byte[]{}, ""));
        clickText.setGravity(Gravity.CENTER);
        clickTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(60));
        clickTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        clickTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        clickTextParams.setMarginStart(DensityUtil.dp2px(28));
        clickTextParams.setMarginEnd(DensityUtil.dp2px(6));
        clickIcon = new ImageView(context);
        clickIcon.setImageResource(R.drawable.ic_click);
        clickIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(60));
        clickIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clickIconParams.setMarginEnd(DensityUtil.dp2px(28));
        //如果为全面屏设置：添加底边距
        if (adDataInfo.isIs_splash_full_screen()) {
            clickLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(88));
        } else {
            clickLayoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(32));
        }

        // Interaction type 2 makes the whole container the click target, so the bar is hidden; the
        // same check in setListener registers the container instead of the bar.
        if (adDataInfo.getInteract_type() == 2) {
            //如果为整屏点击形式  去掉点击条
            clickLayout.setVisibility(View.GONE);
        }

        // The animation starts even on a bar hidden by interaction type 2.
        clickLayout.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.scale));
        clickLayout.addView(clickText, clickTextParams);
        clickLayout.addView(clickIcon, clickIconParams);
        // Unlike the skip button, this stops the timer before the listener check, so it requires
        // the countdown to have started.
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.stopTimer();
                if (adListener != null) {
                    adListener.onAdDismiss();
                }
            }
        });

        //广告标识
        adMarkView = new ImageView(context);
        // The mark image is fetched only when the data asks for an ad mark; otherwise the empty
        // ImageView still takes its 40 by 20dp slot.
        if (adDataInfo.isIs_ad_mark()) {
            ImageLoader.getInstance().loadImage(context, requestId, adMarkView);
        }
        // With no alignment rules the mark sits at the top left, inset 16dp from the left and 28dp
        // from the top.
        adMarkParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(40), DensityUtil.dp2px(20));
        adMarkParams.setMargins(DensityUtil.dp2px(16), DensityUtil.dp2px(28), 0, 0);

        //数据上报
        adUnitInfo = new AdUnitInfo();
        adUnitInfo.setSdkName(SpUtils.getString(Constants.SpKeys.SDK_NAME));
        adUnitInfo.setAdSlotId(adData.getUniqueId());
        adUnitInfo.setAdSourceName(adData.getPlacementId());
        adUnitInfo.setCreative_uid(adDataInfo.getCreative_uid());
        adUnitInfo.setExtraData(StringDecoder2.decode(new byte[]{}, ""));
        // Priority is left unset here; the click handler and the show paths set it just before
        // their reports.
        reportData.setAdUnitInfo(adUnitInfo);

        // Paired with hiding the bar itself, this leaves no bar text for interaction type 2.
        if (adDataInfo.getInteract_type() == 2) {
            //非标准交互广告不显示
            clickText.setVisibility(View.GONE);
        }
    }

    //添加显示内容
    public void attachViews() {
        //清空根布局的所有视图
        if (container.getVisibility() == View.VISIBLE) {
            ViewGroup.LayoutParams contentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Clearing first lets the method run more than once, since adding a view that already
            // has a parent throws IllegalStateException.
            rootLayout.removeAllViews();
            rootLayout.addView(adImage, contentLayoutParams);
            rootLayout.addView(countDownView, countDownParams);
            rootLayout.addView(clickLayout, clickLayoutParams);
            rootLayout.addView(adMarkView, adMarkParams);
        }

        //上报数据
        reportAdShow(AdBrightConfig.getInstance().getReporter(), reportData.getLinkData().copyBaseData(), AdPlatformType.ADBRIGHT.getPlatformType(), getSlotId(), adData.getPlacementId());
    }

    @Override
    public void setListener(AdInteractionListener listener) {
        this.adListener = listener;

        // Clicks go to the listener first and are then reported with CLICK priority; a close from
        // the native ad stops the timer before dismissing.
        AdEventListener eyeListener = new AdEventListener() {
            @Override
            public void onClick(View view, AdClickInfo adClickInfo) {
                listener.onAdClicked(view, adClickInfo);//交互点击

                //点击上报
                adUnitInfo.setPriority(ABAdReportType.CLICK.getReportType());
                AdBrightConfig.getInstance().getReporter().report(adUnitInfo, reportData);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                //无需上报
            }

            @Override
            public void onExposure(NativeAd ad) {
                //无需上报
            }

            @Override
            public void onAdClose() {
                //停止倒计时并关闭广告
                countDownTimer.stopTimer();
                listener.onAdDismiss();
            }
        };

        //监听Dialog弹框 添加倒计时
        AdDialogListener dialogListener = new AdDialogListener() {
            // A dialog pauses the countdown; cancel and confirm each build a fresh timer from
            // secondsRemaining, so a dialog shown at 3 seconds left resumes with a 3000 ms timer.
            @Override
            public void onShow() {
                //停止计时器
                countDownTimer.stopTimer();
            }

            @Override
            public void onCancel() {
                //开启计时器
                startCountDown(secondsRemaining);
            }

            @Override
            public void onConfirm() {
                //开启计时器
                startCountDown(secondsRemaining);
            }
        };

        // Only the ITEM key is set, either to the whole container or to the click bar.
        Map<ClickType, View> clickConfig = new HashMap<>();
        if (adDataInfo.getInteract_type() == 2) {
            //托管整屏可点击
            clickConfig.put(ClickType.ITEM, container);
        } else {
            //其他全部采用托管点击条方案
            clickConfig.put(ClickType.ITEM, clickLayout);
        }

        //设置弹窗监听
        nativeAd.setAbAdDialogListener(dialogListener);

        //注册托管动作
        nativeAd.registerInteraction(adData.isClickable(), adData.isShakeable(), null,
                clickConfig, reportData, eyeListener);
    }

    private void startCountDown(int seconds) {
        // The total is seconds times 1000 ms with 1000 ms ticks; for a count_down of 5 the
        // constructor stores 6, giving a 6000 ms timer. When it ends, onOver dismisses through
        // adListener with no null check.
        countDownTimer = new AdCountDownTimer(context, seconds * 1000, 1000, new AdCountDownTimer.Callback() {
            @Override
            public void onOver() {
                //倒计时结束
                adListener.onAdDismiss();
            }

            @Override
            public void onTick(int millisUntilFinished) {
                countDownView.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(4), DensityUtil.dp2px(8), DensityUtil.dp2px(4));
                // Integer division truncates, so a tick at 5400 ms shows 5 and stores 5 in
                // secondsRemaining.
                countDownView.setText((millisUntilFinished / 1000) + StringDecoder2.decode(new byte[]{}, ""));
                secondsRemaining = millisUntilFinished / 1000;
            }
        });
        countDownTimer.startTimer();
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kABPlatform;
    }

    /**
     * This comes from the loaded ad data, while reports also pass the placement id of the request
     * info.
     */
    @Override
    public String getSlotId() {
        return adDataInfo.getPlacementId();
    }

    @Override
    public String getCreativeUid() {
        return adDataInfo.getCreative_uid();
    }

    @Override
    public void destroy() {
        // An ad already shown is not shown or reported again.
        if (exposed) return;
        // When visible, this runs the same show sequence as showAd; when not, an exception is
        // built only to log its stack trace and is never rethrown. The show report below is sent
        // in both cases.
        if (container.getVisibility() == View.VISIBLE) {
            //开始显示
            exposed = true;
            adListener.onAdShow();
            adListener.onAdExposure();
            startCountDown(countDownSeconds);
            attachViews();

            //上报数据
            adUnitInfo.setPriority(ABAdReportType.EXPOSURE.getReportType());
        } else {
            try {
                throw new RuntimeException(StringDecoder2.decode(new byte[]{}, ""));
            } catch (Exception e) {
                LogUtil.logError(Log.getStackTraceString(e), false);
            }
        }

        //上报数据
        reportAdShow(AdBrightConfig.getInstance().getReporter(), reportData.getLinkData().copyBaseData(), AdPlatformType.ADBRIGHT.getPlatformType(), getSlotId(), adData.getPlacementId());
    }

    @Override
    public void showAd(ViewGroup adContainer) {
        try {
            // When the container is not visible nothing is shown, reported or marked as exposed;
            // any exception, including a missing listener, is caught and printed.
            if (container.getVisibility() == View.VISIBLE) {
                //开始显示
                exposed = true;
                adListener.onAdShow();
                adListener.onAdExposure();
                // The countdown starts before the views are attached, so the skip button text
                // first appears on the first tick.
                startCountDown(countDownSeconds);
                attachViews();

                // Only the container moves, and not when it is the one the ad is shown in.
                ViewGroup contentParent = (ViewGroup) container.getParent();
                // adContainer is used only as the new parent here; views are always built into
                // container.
                if (container != adContainer) {
                    if (contentParent != null) {
                        contentParent.removeView(container);
                    }
                    adContainer.addView(container);
                }

                //上报数据
                adUnitInfo.setPriority(ABAdReportType.EXPOSURE.getReportType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
