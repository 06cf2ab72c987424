/*
 * Shows one native unified ad from the SDK as a full-screen page, reading the ad data, its event
 * listener, its config and its report identifiers from static fields. onCreate picks orientation
 * and bottom-bar size from the config, inflates the layout, looks up views and then binds the ad.
 * Video ads get a media view plus a Handler loop that ticks every 500 ms to update a countdown
 * ring and slide in the bottom bar at the third second; other patterns show the poster and bar at
 * once. Exposure and click callbacks notify the listener and send a report through the GDT ad
 * handler, and skipping or finishing the video swaps the page for a reward dialog whose close
 * button ends the activity.
 */
package com.ab.ads.abnativead;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.StringCipher;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.api.listener.AdEventListener2;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdConfig;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.core.AdHandler;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.gdt.GdtAdManager;
import com.ab.ads.view.CircularProgressView;
import com.ab.ads.view.LoadingDialog;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.ScreenUtils;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks on the skip, close and voice buttons come through onClick; ad clicks on the registered
 * views are handled by the SDK listener set in bindAd.
 */
public class ABGdtFullscreenVideoAdActivity extends AppCompatActivity implements View.OnClickListener {
    private MediaView mediaView;
    private ImageView posterImage;
    private NativeAdContainer adContainer;
    private Button jumpButton;
    private Button bottomDownloadButton;
    private ImageView fullscreenImage;
    private TextView bottomTitle,bottomDescription;
    private RelativeLayout bottomLayout;
    private RelativeLayout.LayoutParams bottomLayoutParams;
    private CircularProgressView progressView;
    private TextView progressText;
    private RelativeLayout progressLayout;
    /**
     * Total video length taken in onVideoStart; the tick loop subtracts the current position from
     * it to get the remaining seconds shown in the ring.
     */
    private long videoDuration ;
    private ImageView closeButton;
    private ImageView rewardIcon;
    private TextView rewardTitle,rewardDescription;
    private Button rewardDownloadButton;
    private LinearLayout rewardDialogItem;
    private FrameLayout rewardDialog;

    //3 images view
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    private LinearLayout threeImageLayout;
    private TextView threeImageTitle;
    private TextView threeImageDesc;
    private LinearLayout threeImageContainer;

    private ImageView voiceButton;
    private ABAdNativeVideoPolicy videoPolicy;
    /**
     * These static fields are shared by every instance and are read in onCreate and the callbacks;
     * nativeAd must be non-null before the activity is created, because bindAd dereferences it
     * without a check.
     */
    private static String unionPlaceId;
    private static AdExtra reportListener;
    private static AdRequestInfo adInfo;
    private static AdEventListener2 adEventListener;
    private static String appId;
    /**
     * Also overwritten by each progress tick with the ad carried in the message.
     */
    private static NativeUnifiedADData nativeAd;
    private static AdConfig adConfig;
    private LoadingDialog loadingDialog;
    private AdHandler gdtAdService;
    private AdUnitInfo adReport;
    /**
     * Created with the activity on the main thread, so its messages run there and may touch views;
     * what 1 swaps the poster for the media view and what 2 is the repeating progress tick.
     */
    private ProgressHandler progressHandler = new ProgressHandler();
    /**
     * Set only by showRewardDialog; onResume re-pauses the video while it is true and
     * showBottomLayout does nothing once it is set.
     */
    private boolean videoPaused = false;
    /**
     * Holds the value passed to setVideoMute on the next voice click, then flips; see onClick.
     */
    private boolean voiceMuted = false;
    private static final String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gdtAdService = GdtAdManager.getInstance().getAdHandler();

        // With no config the page falls back to portrait; only orientation 2 gives landscape. The
        // bottom bar is 230 px high, full width in portrait and the screen width in landscape, and
        // must exist before findViews applies it.
        if(adConfig == null){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        }else {
            if(adConfig.getOrientation() != 2){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                bottomLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                bottomLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this), 230);
            }
        }
        // 20 px side margins and 30 px below keep the bar off the screen edges.
        bottomLayoutParams.setMargins(20, 0, 20, 30);
        // On API 21 and above the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // The layout must be set before findViews, and the views found before initAdView, since
        // bindAd writes into them.
        setContentView(R.layout.ab_activity_abgdt_fullscreen_video_ad);
        findViews();
        initAdView();
    }

    private void initAdView(){
        loadingDialog = new LoadingDialog(this);
        bindAd(nativeAd);
    }

    private void findViews(){
        // Defaults are used except the progress bar, which bindAd turns off for video ads.
        videoPolicy = new ABAdNativeVideoPolicy();
        mediaView = findViewById(R.id.gdt_media_view);
        posterImage = findViewById(R.id.img_poster);
        adContainer = findViewById(R.id.native_ad_container);
        jumpButton = findViewById(R.id.ab_jump_text);
        jumpButton.setOnClickListener(this);
        bottomTitle = findViewById(R.id.ab_fullscreen_video_bottom_title);
        bottomDescription = findViewById(R.id.ab_fullscreen_video_bottom_description);
        bottomDownloadButton = findViewById(R.id.ab_fullscreen_video_bottom_download);
        bottomLayout = findViewById(R.id.ab_fullscreen_video_bottom_layout);
        fullscreenImage = findViewById(R.id.ab_fullscreen_video_img);
        progressView = findViewById(R.id.fullscreen_progress_view);
        progressText = findViewById(R.id.fullscreen_progress_text);
        progressLayout = findViewById(R.id.fullscreen_progressbar_layout);
        voiceButton = findViewById(R.id.ab_gdt_fullscreen_video_voice);
        voiceButton.setOnClickListener(this);
        // The bar's params are attached first and the bottom and right rules are then added to
        // that same object, pinning the bar to the bottom right corner.
        bottomLayout.setLayoutParams(bottomLayoutParams);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        closeButton = findViewById(R.id.ab_reward_video_close);
        closeButton.setOnClickListener(this);
        rewardIcon = findViewById(R.id.ab_reward_video_icon);
        rewardTitle = findViewById(R.id.ab_reward_video_title);
        rewardDescription = findViewById(R.id.ab_reward_video_description);
        rewardDownloadButton = findViewById(R.id.ab_reward_video_download);
        rewardDialogItem = findViewById(R.id.ab_reward_video_dialog_item);
        rewardDialog = findViewById(R.id.ab_reward_video_dialog);
        // The decoded value must be a color string that Color.parseColor accepts, otherwise it
        // throws and onCreate fails.
        rewardDialogItem.setBackgroundColor(Color.parseColor(StringCipher.decode(new byte[]{}, "")));

        image1 = findViewById(R.id.img_1);
        image2 = findViewById(R.id.img_2);
        image3 = findViewById(R.id.img_3);
        threeImageLayout = findViewById(R.id.native_3img);
        threeImageTitle = findViewById(R.id.native_3img_title);
        threeImageContainer = findViewById(R.id.native_3img_ad_container);
        threeImageDesc = findViewById(R.id.native_3img_desc);
    }

    /**
     * Fills texts and images, registers the views that count as ad clicks, sets the event
     * listener, then takes the video or the image path, and finally sets both download-button
     * labels from the ad's current status.
     */
    private void bindAd(final NativeUnifiedADData data) {
        fillAdContent(data);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(bottomDownloadButton);
        clickableViews.add(bottomTitle);
        clickableViews.add(bottomDescription);
        clickableViews.add(bottomLayout);
        clickableViews.add(fullscreenImage);
        clickableViews.add(rewardIcon);
        clickableViews.add(rewardTitle);
        clickableViews.add(rewardDescription);
        clickableViews.add(rewardDownloadButton);
        // The SDK watches clicks on the listed views inside adContainer; the null argument
        // supplies no layout params.
        data.bindAdToView(ABGdtFullscreenVideoAdActivity.this, adContainer,null,
                clickableViews);

        //设置广告状态监听器
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // Exposure builds a fresh report from the placement id, unique id and union place
                // id, with the EXPOSURE report type stored as its priority.
                adEventListener.onAdShow();
                adReport = new AdUnitInfo();
                adReport.setAdSourceName(adInfo.getPlacementId());
                adReport.setAdSlotId(adInfo.getUniqueId());
                adReport.setUnion_place_id(unionPlaceId);
                adReport.setPriority(ABAdReportType.EXPOSURE.getReportType());
                reportAdEvent(adReport,reportListener);
            }

            @Override
            public void onADClicked() {
                AdClickInfo adClickInfo = new AdClickInfo();
                // Clicks report the same fields with the CLICK type; onVideoClicked does the same
                // for taps on the video.
                adEventListener.onAdClick(adClickInfo);
                adReport = new AdUnitInfo();
                adReport.setAdSourceName(adInfo.getPlacementId());
                adReport.setAdSlotId(adInfo.getUniqueId());
                adReport.setUnion_place_id(unionPlaceId);
                adReport.setPriority(ABAdReportType.CLICK.getReportType());
                reportAdEvent(adReport,reportListener);
            }
            @Override
            public void onADError(AdError adError) {
            }
            @Override
            public void onADStatusChanged() {
                // The SDK calls this when the ad's status changes, so both buttons are relabelled
                // to match.
                updateDownloadButton(bottomDownloadButton,data);
                updateDownloadButton(rewardDownloadButton,data);
            }
        });

        // Pattern type 2 takes the video path.
        if(data.getAdPatternType() == 2){
            // hide the poster and show the media view
            progressHandler.sendEmptyMessage(1);
            // The SDK's own progress bar is turned off because the activity draws its own ring and
            // countdown.
            videoPolicy.progressViewEnable = false;
            VideoOption.Builder builder = new VideoOption.Builder();
            // The policy enum is passed by ordinal, so its constant order must match the SDK's
            // auto-play values.
            builder.setAutoPlayPolicy(videoPolicy.autoPlayPolicy.ordinal());
            builder.setAutoPlayMuted(videoPolicy.videoMuted);
            builder.setNeedCoverImage(videoPolicy.coverImageEnable);
            builder.setNeedProgressBar(videoPolicy.progressViewEnable);
            builder.setEnableUserControl(videoPolicy.userControlEnable);
            VideoOption videoOption = builder.build();
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                }
                @Override
                public void onVideoLoading() {
                }
                @Override
                public void onVideoReady() {
                }

                @Override
                public void onVideoStart() {
                    // Integer division already drops the fraction, e.g. 15500 ms gives 15 seconds
                    // before Math.floor runs.
                    videoDuration = data.getVideoDuration();
                    long duration = (long) Math.floor(videoDuration / 1000);
                    progressText.setText("" + duration);
                    progressView.setProgress(nativeAd.getProgress());
                    progressView.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    jumpButton.setVisibility(View.VISIBLE);
                    voiceButton.setVisibility(View.VISIBLE);
                    // The first tick comes 500 ms after start and carries the ad as the message
                    // object, which the handler reads back.
                    Message msg = progressHandler.obtainMessage(2, data);
                    progressHandler.sendMessageDelayed(msg, 500);
                }

                @Override
                public void onVideoPause() {
                    // Removing pending ticks halts the loop, since each tick schedules the next.
                    progressHandler.removeMessages(2);
                }

                @Override
                public void onVideoResume() {
                    LogUtil.log(TAG, StringCipher.decode(new byte[]{}, ""), true);
                    Message msg = progressHandler.obtainMessage(2, data);
                    // Resume restarts the loop with no delay so the countdown catches up at once.
                    progressHandler.sendMessageDelayed(msg, 0);
                }

                @Override
                public void onVideoCompleted() {
                    // Completion notifies the listener, stops the ticks and shows the reward
                    // dialog.
                    adEventListener.onVideoComplete();
                    stopProgressUpdates();
                    showRewardDialog();
                }

                @Override
                public void onVideoStop() {
                    stopProgressUpdates();
                }
                @Override
                public void onVideoClicked() {
                    AdClickInfo adClickInfo = new AdClickInfo();
                    adEventListener.onAdClick(adClickInfo);
                    adReport = new AdUnitInfo();
                    adReport.setAdSourceName(adInfo.getPlacementId());
                    adReport.setAdSlotId(adInfo.getUniqueId());
                    adReport.setUnion_place_id(unionPlaceId);
                    adReport.setPriority(ABAdReportType.CLICK.getReportType());
                    reportAdEvent(adReport, reportListener);
                }
                @Override
                public void onVideoError(AdError error) {
                    adEventListener.onVideoError(error.getErrorCode(), error.getErrorMsg());
                    stopProgressUpdates();
                }
                private void stopProgressUpdates() {
                    progressHandler.removeMessages(2);
                }
                @Override
                public void onVideoLoaded(int i) {
                }
            });
        }else {
            // Non-video ads load the poster only when a URL is present and show the bottom bar at
            // once, without the slide-in.
            if (data.getImgUrl() != null) {
                ImageLoader.getInstance().load(this, data.getImgUrl(), posterImage);
            }
            bottomLayout.setVisibility(View.VISIBLE);
        }
        //根据广告状态改变下载按钮
        updateDownloadButton(bottomDownloadButton,data);
        updateDownloadButton(rewardDownloadButton,data);
    }

    /**
     * The SDK ad is resumed, then paused again if the reward dialog is up, so the video does not
     * restart behind it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (nativeAd != null) {
            nativeAd.resume();
            if (videoPaused) {
                nativeAd.pauseVideo();
            }
        }
    }

    /**
     * Patterns 1 and 2 fill both the bottom bar and the reward dialog with title, description and
     * icon; pattern 3 needs at least three image URLs, or get throws IndexOutOfBoundsException;
     * pattern 4 puts the main image in fullscreenImage. Any other pattern fills nothing.
     */
    private void fillAdContent(NativeUnifiedADData data) {
        int patternType = data.getAdPatternType();
        if(patternType == 1 || patternType == 2){
            bottomTitle.setText(data.getTitle());
            bottomDescription.setText(data.getDesc());
            ImageLoader.getInstance().load(this, data.getIconUrl(), fullscreenImage);
            rewardTitle.setText(data.getTitle());
            rewardDescription.setText(data.getDesc());
            ImageLoader.getInstance().load(this, data.getIconUrl(), rewardIcon);

        }else if(patternType == 3){
            ImageLoader.getInstance().load(this, data.getImgList().get(0), image1);
            ImageLoader.getInstance().load(this, data.getImgList().get(1), image2);
            ImageLoader.getInstance().load(this, data.getImgList().get(2), image3);
            threeImageTitle.setText(data.getTitle());
            threeImageDesc.setText(data.getDesc());
        }else if(patternType == 4){
            ImageLoader.getInstance().load(this, data.getImgUrl(), fullscreenImage);
            rewardTitle.setText(data.getTitle());
            rewardDescription.setText(data.getDesc());
        }
    }

    /**
     * The bar slides up from one full height below its place to its final position over 400 ms,
     * starting 500 ms after the call.
     */
    private void showBottomLayout(){
        if ( this.videoPaused){
            return;
        }
        final TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(400);
        bottomLayout.postDelayed(new Runnable(){
            @Override
            public void run() {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout.startAnimation(animation);
            }
        }, 500L);
    }

    @Override
    protected void onDestroy() {
        // The SDK ad is destroyed and pending ticks are removed so no tick runs against a
        // destroyed page.
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        progressHandler.removeMessages(2);
    }

    /**
     * Non-app ads always get one fixed label; app ads are labelled by getAppStatus for 0, 1, 2, 4,
     * 8 and 16 with a default for other values, and only status 4 puts the download progress
     * number in front of its text.
     */
    public static void updateDownloadButton(Button button, NativeUnifiedADData data) {
        if (!data.isAppAd()) {
            button.setText(StringCipher.decode(new byte[]{}, ""));
        } else {
            switch (data.getAppStatus()) {
                case 0:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
                case 1:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
                case 2:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
                case 4:
                    button.setText(data.getProgress() + StringCipher.decode(new byte[]{}, ""));
                    break;
                case 8:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
                case 16:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
                default:
                    button.setText(StringCipher.decode(new byte[]{}, ""));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Skip notifies the listener when present and shows the reward dialog; close reports
        // onAdClose and finishes.
        if(v.getId() == R.id.ab_jump_text){
            if (adEventListener != null) {
                adEventListener.onSkippedVideo();
            }
            showRewardDialog();
        } else if(v.getId() == R.id.ab_reward_video_close){
            adEventListener.onAdClose();
            finish();
        } else if(v.getId() == R.id.ab_gdt_fullscreen_video_voice){
            // The current flag is applied before it flips: the first click calls
            // setVideoMute(false) and shows the voice-on icon, the next calls setVideoMute(true)
            // and shows the closed icon.
            nativeAd.setVideoMute(voiceMuted);
            voiceButton.setImageResource(voiceMuted ?
                    R.drawable.ab_img_voice_close : R.drawable.ab_img_voice_on);
            voiceMuted = !voiceMuted;
        }
        // Every click on these buttons is passed to the analytics tracker, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showRewardDialog(){
        // The flag is set before pausing so onResume and showBottomLayout see the dialog as
        // showing.
        videoPaused = true;
        nativeAd.pauseVideo();
        progressLayout.setVisibility(View.GONE);
        jumpButton.setVisibility(View.GONE);
        voiceButton.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        rewardDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the app id and the GDT platform type as extra data, then hands the report and its
     * callback to the GDT ad handler.
     */
    private void reportAdEvent(AdUnitInfo adUnitInfo, AdExtra dInterface) {
        adUnitInfo.setUnion_app_id(appId);
        adUnitInfo.setExtraData(AdPlatformType.GDT.getPlatformType() + "");
        GdtAdManager.getInstance().getAdHandler().report(adUnitInfo,dInterface);
    }

    private class ProgressHandler extends Handler {
        /**
         * Stays true until the bottom bar has been triggered, so it slides in only once per page.
         */
        private boolean animationShown = true;
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    posterImage.setVisibility(View.GONE);
                    mediaView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    nativeAd = (NativeUnifiedADData) msg.obj;
                    // Remaining seconds, e.g. 15000 ms total at position 4300 gives 10700 / 1000 =
                    // 10.
                    long duration = (long) Math.floor((videoDuration -
                            nativeAd.getVideoCurrentPosition()) / 1000);
                    // Percent played, e.g. 4300 * 100 / 15000 = 28; a reported duration of 0 would
                    // throw ArithmeticException.
                    int progress = nativeAd.getVideoCurrentPosition() * 100 / nativeAd.getVideoDuration();
                    progressView.setProgress(progress);
                    progressText.setText("" + duration);
                    int time = nativeAd.getVideoCurrentPosition() / 1000;
                    // The bar is triggered on the first tick whose whole-second position is 3,
                    // which with 500 ms ticks lands in the 3000 to 3999 ms window.
                    if (animationShown && time == 3){
                        showBottomLayout();
                        animationShown = false;
                    }
                    // Rescheduling keeps the loop going until a pause, stop, error, completion or
                    // onDestroy removes what 2.
                    Message message = progressHandler.obtainMessage(2, nativeAd);
                    progressHandler.sendMessageDelayed(message, 500);
                    break;
            }
        }
    }
}
