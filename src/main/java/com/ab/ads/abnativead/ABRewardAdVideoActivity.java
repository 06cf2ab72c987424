/*
 * Plays a full-screen rewarded video ad, grants the reward once playback reaches a threshold or
 * ends, then swaps the player for an end card that repeats the ad's title, description and icon.
 * The ad arrives as a parcelable in the launch Intent. The static collaborators (adConfig,
 * adClickTracker, reportHandler, adEventListener, sessionInfo) are only read here, and onCreate
 * finishes at once when adConfig is null. playVideo wires error, prepared, completion and info
 * listeners, and these drive a once-per-second countdown. rewardState moves from 0 to 1 to 2 and
 * decides what the close control does, while clicks on the ad's parts go through handleClick,
 * which reports them and then opens a landing page or starts a download.
 */
package com.ab.ads.abnativead;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.StringDecoder2;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.api.listener.AdEventListener2;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdClickInfo;
import com.ab.ads.abadinterface.entity.AdConfig;
import com.ab.ads.abadinterface.entity.AdRequestInfo;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.enums.ClickType;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.entity.WebIntentData;
import com.ab.ads.service.DownloadService;
import com.ab.ads.util.DeviceInfo2;
import com.ab.ads.util.WebAdLauncher;
import com.ab.ads.view.ABTextureVideoView;
import com.ab.ads.view.LoadingDialog;
import com.ab.ads.view.RewardDialog;
import com.adbright.commonlib.utils.ClickUtils;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.NetworkUtil2;
import com.adbright.commonlib.utils.ScreenUtils;
import com.adbright.commonlib.utils.SpUtils;
import com.adbright.commonlib.utils.VideoUtils;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A single onClick dispatches every view registered in initViews by comparing view ids, and
 * SensorsDataAutoTrackHelper records each click after the branch runs.
 */
public class ABRewardAdVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * SP_KEY and SP_DEFAULT feed the SpUtils.getString call in initViews, and TAG labels a debug
     * log in handleClick.
     */
    private static final String SP_DEFAULT = StringDecoder2.decode(new byte[]{}, "");
    private static final String TAG = StringDecoder2.decode(new byte[]{}, "");
    private static final String SP_KEY = StringDecoder2.decode(new byte[]{}, "");
    /**
     * Static and shared by every instance, so it must be populated before the activity starts; a
     * null value silently turns off exposure and click reporting in onPrepared and handleClick.
     */
    private static ABAdNativeLoader adClickTracker;
    /**
     * Passed alongside every exposure, click and event report; onPrepared attaches the exposure
     * AdUnitInfo to it before calling onExpose.
     */
    private static AdExtra reportHandler;
    private static AdEventListener2 adEventListener;
    /**
     * upX, upY, downX and downY hold raw screen coordinates of the latest touch, written by
     * dispatchTouchEvent and by the per-view touch listener, and sent truncated to int with each
     * click report.
     */
    private float upY;
    private TextView progressText;
    private ImageView bufferImage;
    private ImageView voiceImage;
    private TextView dislikeText;
    private TextView bottomTitleText;
    private TextView bottomDescText;
    private Button downloadButton;
    private String videoUrl;
    private Bitmap iconBitmap;
    private ImageView iconImage;
    private RelativeLayout bottomLayout;
    private LinearLayout startLayout;
    private LinearLayout endLayout;
    private TextView closeDialogDesc;
    private Button closeDialogButton;
    private TextView closeDialogTitle;
    private ImageView closeDialogIconView;
    private ImageView closeDialogBg;
    private ImageView closeDialogIcon;
    private RelativeLayout closeDialogLayout;
    private TextView adText;
    private View adMarkView;
    private ImageView markIcon;
    private ABAdDataInfo adData;
    private ABAdNative adNative;
    private ABAdNativeVideoPolicy videoPolicy;
    private ABTextureVideoView videoView;
    /**
     * Written in onPause and before the confirm dialog with the playback position in milliseconds.
     */
    private int videoLocation;
    private RelativeLayout playLayout;
    private View voiceView;
    /**
     * Holds the state that the next tap applies, starting false, so the first tap on the voice
     * icon calls setVolume(false), shows the close icon and flips this to true.
     */
    private boolean voiceOn = false;
    /**
     * Stays true until completion or the end card; onResume and the confirm dialog's continue
     * button restart the video only while it is true.
     */
    private boolean playing = true;
    private LoadingDialog loadingDialog;
    private RewardDialog rewardDialog;
    /**
     * Built in onCreate with a fixed height of 230 px and applied to bottomLayout in initViews.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private AdClickInfo clickEntity;
    private RelativeLayout videoLayout;
    /**
     * Guards the exposure block in onPrepared so the show callback and the exposure report fire at
     * most once per activity.
     */
    private boolean exposed = false;
    private float downX;
    private float upX;
    /**
     * Set to 1 by a progress tick or by completion when the reward is granted, and to 2 only by
     * showCloseDialog; onClick reads it to choose what the close control does.
     */
    private int rewardState = 0;//1-已获得奖励 2-已展示关闭页 0-默认状态
    private static AdRequestInfo sessionInfo;
    private static AdConfig adConfig;
    private float downY;
    /**
     * viewWidth and viewHeight hold the measured size of the last clicked view, in pixels, and are
     * sent with the click report.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * The first playVideo call sets the video source and listeners, and any later call only
     * resumes playback.
     */
    private boolean videoInitialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without adConfig the orientation choice below and every reward callback would have
        // nothing to read, so the activity closes before inflating any layout; the return stops
        // initViews from running.
        if (null == adConfig) {
            finish();
            return;
        }
        // An orientation value of 2 selects landscape, and every other value selects portrait. The
        // bottom card fills the width in portrait, but in landscape it is fixed to the width
        // reported by ScreenUtils.
        if (adConfig.getOrientation() != 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            int width = ScreenUtils.getScreenWidth(this);
            layoutParams = new RelativeLayout.LayoutParams(width, 230);
        }
        // Left and right margins of 20 px and a bottom margin of 30 px keep the card off the
        // screen edges.
        layoutParams.setMargins(20, 0, 20, 30);

        // From Lollipop on, the layout draws behind a transparent status bar so the video can use
        // the full height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, 0);
        }
        // The content view must exist before initViews, because every findViewById there depends
        // on it.
        setContentView(R.layout.ab_activity_abreward_video_ad);
        initViews();
    }

    private void initViews() {
        loadingDialog = new LoadingDialog(this);
        rewardDialog = new RewardDialog(this);
        // The ad is read from an Intent extra under a decoded key; when it is present, adData,
        // videoUrl and the landing URL log come from it, and the rest of initViews reads adData.
        adNative = getIntent().getParcelableExtra(StringDecoder2.decode(new byte[]{}, ""));
        if (null != adNative) {
            adData = adNative.getAbAdDataInfo();
            videoUrl = adData.getVideo_url();
            LogUtil.i(StringDecoder2.decode(new byte[]{}, "") + adData.getLanding_url(), true);
            LogUtil.i(StringDecoder2.decode(new byte[]{}, "") + videoUrl, true);
        }
        videoPolicy = new ABAdNativeVideoPolicy();
        videoView = (ABTextureVideoView) findViewById(R.id.ab_reward_video_view);
        bufferImage = (ImageView) findViewById(R.id.reward_video_buffer);
        playLayout = (RelativeLayout) findViewById(R.id.reward_video_play);
        voiceImage = (ImageView) findViewById(R.id.reward_video_voice);
        voiceImage.setOnClickListener(this);
        dislikeText = (TextView) findViewById(R.id.reward_dislike);
        dislikeText.setOnClickListener(this);
        progressText = (TextView) findViewById(R.id.reward_progress_text);
        closeDialogBg = (ImageView) findViewById(R.id.ab_activity_close_video_bg);
        closeDialogIcon = (ImageView) findViewById(R.id.ab_activity_close_video_iv);
        closeDialogLayout = (RelativeLayout) findViewById(R.id.ab_rl_close_dialog);
        closeDialogLayout.setOnClickListener(this);
        closeDialogIconView = (ImageView) findViewById(R.id.ab_close_dialog_icon);
        closeDialogIconView.setOnClickListener(this);
        closeDialogTitle = (TextView) findViewById(R.id.ab_close_dialog_title);
        closeDialogTitle.setOnClickListener(this);
        closeDialogDesc = (TextView) findViewById(R.id.ab_close_dialog_desc);
        closeDialogDesc.setOnClickListener(this);
        closeDialogButton = (Button) findViewById(R.id.ab_close_dialog_btn);
        closeDialogButton.setOnClickListener(this);
        videoLayout = (RelativeLayout) findViewById(R.id.reward_video_view_layout);
        startLayout = (LinearLayout) findViewById(R.id.ab_ll_start);
        endLayout = (LinearLayout) findViewById(R.id.ab_ll_end);
        adText = (TextView) findViewById(R.id.reward_ad_text);
        adMarkView = (View) findViewById(R.id.reward_ad_view);
        voiceView = (View) findViewById(R.id.reward_video_voice_view);
        // The ad label and its marker view are shown or hidden together, following the ad's mark
        // flag.
        if (!adData.isIs_ad_mark()) {
            //如果为false，就不显示广告标识
            adText.setVisibility(View.GONE);
            adMarkView.setVisibility(View.GONE);
        } else {
            adText.setVisibility(View.VISIBLE);
            adMarkView.setVisibility(View.VISIBLE);
        }
        // Playback setup starts before the bottom card's views are looked up; the listeners
        // registered there only touch bottomLayout when they fire.
        playVideo();
        videoView.setVolume(true);

        iconImage = (ImageView) findViewById(R.id.ab_reward_video_img);
        iconImage.setOnClickListener(this);
        bottomTitleText = findViewById(R.id.ab_reward_video_bottom_title);
        bottomTitleText.setOnClickListener(this);
        bottomDescText = findViewById(R.id.ab_reward_video_bottom_description);
        bottomDescText.setOnClickListener(this);
        downloadButton = findViewById(R.id.ab_reward_video_bottom_download);
        downloadButton.setOnClickListener(this);
        bottomLayout = findViewById(R.id.ab_reward_video_bottom_layout);
        markIcon = findViewById(R.id.reward_video_mark_icon);

        bottomTitleText.setText(adData.getTitle());
        bottomDescText.setText(adData.getDescription());
        ImageLoader.getInstance().loadImage(this, adData.getIcon_url(), iconImage);
        // The button text depends on whether the interact type maps to kDownloadApp, and
        // showCloseDialog makes the same choice for the end card button.
        if (AdInteractType.getInstance(adData.getInteract_type()) == AdInteractType.kDownloadApp) {
            downloadButton.setText(StringDecoder2.decode(new byte[]{}, ""));
        } else {
            downloadButton.setText(StringDecoder2.decode(new byte[]{}, ""));
        }
        // The same params object stays attached to the view, so the bottom and right alignment
        // rules added after this call still apply at the next layout pass.
        bottomLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        SpUtils.getString(ABRewardAdVideoActivity.SP_KEY, SP_DEFAULT);
        // For interact type 2, neither the bottom card nor the end card offers a download button.
        if (adData.getInteract_type() == 2) {
            closeDialogButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the bottom card up from one full card height below its resting place over 400 ms. The
     * card is made visible only when the delayed runnable fires 500 ms later, so it never shows at
     * rest before the slide.
     */
    private void showBottomAnimation() {
        final TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(400);
        bottomLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLayout.startAnimation(translateAnimation);
            }
        }, 500);
    }

    private void playVideo() {
        // On a second call the source is already set, so the player is only restarted and no new
        // listeners are attached.
        if (this.videoInitialized) {
            videoView.start();
        } else {
            this.videoInitialized = true;
            videoView.setVideoSource(videoUrl, adData.getVideo_md5(), ABRewardAdVideoActivity.this);
            videoView.requestFocus();
            bufferImage.setVisibility(View.VISIBLE);
            // The buffer image's background must be an AnimationDrawable or this cast throws; the
            // animation keeps running until the first rendered frame stops it in onInfo.
            final AnimationDrawable bufferAnim = (AnimationDrawable) bufferImage.getBackground();
            bufferAnim.start();
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Any playback error tells the listener, with the extra code appended to a
                    // decoded prefix, and jumps straight to the end card, which sets rewardState
                    // to 2, so the close control then finishes the activity without granting a
                    // reward.
                    adEventListener.onVideoError(what, StringDecoder2.decode(new byte[]{}, "") + extra);
                    endLayout.setVisibility(View.VISIBLE);
                    showCloseDialog();
                    bufferImage.setVisibility(View.GONE);
                    // The two switches only log; what and extra are matched independently, and
                    // unknown codes fall to default entries that append the raw number.
                    switch (what) {
                        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        default:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + what);
                            break;
                    }
                    switch (extra) {
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        case MediaPlayer.MEDIA_ERROR_MALFORMED:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        case MediaPlayer.MEDIA_ERROR_IO:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""));
                            break;
                        default:
                            Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + extra);
                            break;
                    }
                    return false;
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // showBottomAnim, progressHandler and progressRunnable live on this listener
                // instance, so the completion and info callbacks created inside onPrepared share
                // them.
                boolean showBottomAnim = true;
                private Handler progressHandler;
                private Runnable progressRunnable;

                @Override
                public void onPrepared(final MediaPlayer mp) {
                    videoView.start();
                    startLayout.setVisibility(View.VISIBLE);
                    endLayout.setVisibility(View.VISIBLE);
                    voiceImage.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    // Exposure is reported only on the first prepare, and only when both the
                    // tracker and the placement id are non-null; the bottom card slides in only on
                    // that same path.
                    if (!exposed && null != adClickTracker && null != adNative.getPlacementId()) {
                        adEventListener.onAdShow();
                        reportHandler.setAdUnitInfo(buildReportData(ABAdReportType.EXPOSURE.getReportType()));
                        adClickTracker.onExpose(null, adNative.getPlacementId(), reportHandler);
                        exposed = true;
                        if (showBottomAnim) {
                            showBottomAnimation();
                            showBottomAnim = false;
                        }
                    }
                    // The duration is captured once at prepare and used by the short-video branch
                    // of the countdown, while the long-video branch asks the player again on each
                    // tick.
                    final int duration = mp.getDuration();
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // A video watched to its end earns the reward if no tick granted it.
                            if (rewardState == 0) {
                                rewardState = 1;
                                adConfig.setRewardExtra(StringDecoder2.decode(new byte[]{}, ""));
                                adEventListener.onRewardVerify(true, adConfig);
                                reportEvent(ABAdReportType.REWARD.getReportType());
                            }
                            // Completion is reported whether or not a reward was just granted. The
                            // player then rewinds, the progress ticks stop and the end card
                            // appears, which also sets rewardState to 2.
                            adEventListener.onVideoComplete();
                            reportEvent(ABAdReportType.VIDEO_COMPLETE.getReportType());
                            videoView.seekTo(0);
                            playing = false;
                            bottomLayout.setVisibility(View.GONE);
                            if (null != progressHandler && null != progressRunnable) {
                                progressHandler.removeCallbacks(progressRunnable);
                            }
                            showCloseDialog();
                        }
                    });
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(final MediaPlayer mediaPlayer, int what, int extra) {
                            //视频开始渲染
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                bufferImage.setVisibility(View.GONE);
                                bufferAnim.stop();

                                if (videoPolicy.progressViewEnable) {
                                    progressHandler = new Handler();
                                    progressRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Positions are whole seconds by integer division, so
                                            // 12,400 ms counts as 12.
                                            try {
                                                int currentPostion = mediaPlayer.getCurrentPosition();//获取当前视频播放进度
                                                try {
                                                    // A video thumbnail is taken on every tick whose
                                                    // whole-second position is 1, that is while playback
                                                    // is between 1,000 and 1,999 ms.
                                                    if ((currentPostion / 1000) == 1) {
                                                        iconBitmap = VideoUtils.getVideoThumbnail(videoUrl);
                                                    }

                                                    // Videos longer than 30 s count down to the 30 s
                                                    // mark. At 12,400 ms the text shows 30 - 12 = 18
                                                    // followed by a decoded suffix, and from 30 s on the
                                                    // reward is granted once, guarded by rewardState.
                                                    if ((mediaPlayer.getDuration() / 1000) > 30) {
                                                        if ((currentPostion / 1000) >= 30) {
                                                            progressText.setText(StringDecoder2.decode(new byte[]{}, ""));
                                                            if (rewardState == 0) {
                                                                //首次到达30s时领取奖励
                                                                rewardState = 1;
                                                                adConfig.setRewardExtra(StringDecoder2.decode(new byte[]{}, ""));
                                                                adEventListener.onRewardVerify(true, adConfig);
                                                                reportEvent(ABAdReportType.REWARD.getReportType());
                                                            }
                                                        } else {
                                                            progressText.setText((30 - (currentPostion / 1000)) + StringDecoder2.decode(new byte[]{}, ""));
                                                        }
                                                    } else {
                                                        // Videos of 30 s or less count down to their own
                                                        // end. A duration of exactly 30,000 ms gives 30 / 1
                                                        // = 30, which is not above 30, so it lands here.
                                                        // With a duration of 15,000 and a position of
                                                        // 14,200, (15,000 - 14,200) / 1000 = 0, so the
                                                        // reward branch runs.
                                                        if (((duration - currentPostion) / 1000) == 0) {
                                                            progressText.setText(StringDecoder2.decode(new byte[]{}, ""));
                                                            rewardState = 1;
                                                            adConfig.setRewardExtra(StringDecoder2.decode(new byte[]{}, ""));
                                                            adEventListener.onRewardVerify(true, adConfig);
                                                            reportEvent(ABAdReportType.REWARD.getReportType());
                                                        } else {
                                                            progressText.setText(((duration - currentPostion) / 1000) + StringDecoder2.decode(new byte[]{}, ""));
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    progressHandler.removeCallbacks(this);
                                                }
                                                // The runnable reschedules itself every 1000 ms;
                                                // only the completion listener's removeCallbacks, or
                                                // a throw before this line, ends the loop.
                                                progressHandler.postDelayed(this, 1000);//每隔1s执行
                                            } catch (Exception e) {
                                                LogUtil.error(StringDecoder2.decode(new byte[]{}, ""), false);
                                                progressHandler.removeCallbacks(this);
                                            }
                                        }
                                    };
                                    progressHandler.post(progressRunnable);
                                }
                            }
                            return false;
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After completion or the end card, playing is false, so returning to the activity does
        // not restart a released player.
        if (playing) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved before pausing, while the player still reports it.
        videoLocation = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    public void onClick(View v) {
        // The close control depends on rewardState. With the reward earned (1) it shows the end
        // card; on the end card (2) it reports the close and finishes; before any reward (0) it
        // pauses and asks for confirmation.
        if (v.getId() == R.id.reward_dislike) {//点击叉号
            if (rewardState == 1) {
                showCloseDialog();
            } else if (rewardState == 2) {
                adEventListener.onAdClose();
                videoView.release();
                finish();
            } else if (rewardState == 0) {
                videoLocation = videoView.getCurrentPosition();
                videoView.pause();
                // The confirm dialog can't be dismissed by Back or by an outside touch, so only
                // its two buttons resolve it.
                rewardDialog.setCancelable(false);
                rewardDialog.setCanceledOnTouchOutside(false);
                rewardDialog.setListener(new RewardDialog.OnDialogClickListener() {
                    @Override
                    public void onContinue() {
                        rewardDialog.dismiss();
                        if (playing) {
                            videoView.start();
                        }
                    }

                    @Override
                    public void onClose() {
                        adEventListener.onAdClose();
                        rewardDialog.dismiss();
                        videoView.release();
                        finish();
                    }
                }).show();
            }
        } else if (v.getId() == R.id.reward_video_voice) {//点击声音按钮
            // The icon drawable is chosen from the value before the flip, and the flag then
            // inverts for the next tap.
            videoView.setVolume(voiceOn);
            voiceImage.setImageResource(voiceOn ? R.drawable.ab_img_voice_on : R.drawable.ab_img_voice_close);
            voiceOn = !voiceOn;
        } else if (v.getId() == R.id.ab_reward_video_img) {
            //点击icon
            handleClick(v, ClickType.ICON);
        } else if (v.getId() == R.id.ab_reward_video_bottom_title) {
            //点击标题
            handleClick(v, ClickType.TITLE);
        } else if (v.getId() == R.id.ab_reward_video_bottom_description) {
            //点击内容
            handleClick(v, ClickType.DESCRIPTION);
        } else if (v.getId() == R.id.ab_reward_video_bottom_download) {
            //点击下载
            handleClick(v, ClickType.DOWNLOAD);
        } else if (v.getId() == R.id.ab_close_dialog_btn) {
            //关闭弹窗点击下载
            handleClick(v, ClickType.DOWNLOAD);
        } else if (v.getId() == R.id.ab_close_dialog_desc) {
            //关闭弹窗点击描述
            handleClick(v, ClickType.DESCRIPTION);
        } else if (v.getId() == R.id.ab_close_dialog_title) {
            //关闭弹窗点击标题
            handleClick(v, ClickType.TITLE);
        } else if (v.getId() == R.id.ab_close_dialog_icon) {
            //关闭弹窗点击icon
            handleClick(v, ClickType.ICON);
        } else if (v.getId() == R.id.ab_rl_close_dialog) {
            //关闭弹窗点击空白处
            handleClick(v, ClickType.ITEM);
        }
        // Every click is tracked after its branch runs, including close and voice taps that
        // produce no ad click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showCloseDialog() {
        // playing and rewardState are set before the player is released, so later onResume calls
        // and close taps see the end-card state and finish the activity instead of restarting
        // playback.
        playing = false;
        rewardState = 2;
        videoView.release();

        String text = "";
        if (AdInteractType.getInstance(adData.getInteract_type()) == AdInteractType.kDownloadApp) {
            text = StringDecoder2.decode(new byte[]{}, "");
        } else {
            text = StringDecoder2.decode(new byte[]{}, "");
        }
        bottomLayout.setVisibility(View.GONE);
        voiceView.setVisibility(View.GONE);
        voiceImage.setVisibility(View.GONE);
        // The video area and its overlays are hidden, and the end card layout replaces them; the
        // icon URL loads both the card's icon and its background image.
        videoLayout.setVisibility(View.GONE);
        closeDialogLayout.setVisibility(View.VISIBLE);
        closeDialogTitle.setText(adData.getTitle());
        closeDialogDesc.setText(adData.getDescription());
        closeDialogButton.setText(text);
        //设置背景
        closeDialogBg.setVisibility(View.VISIBLE);
        closeDialogIcon.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(this, adData.getIcon_url(), closeDialogIconView);
        ImageLoader.getInstance().loadBackgroundImage(this, adData.getIcon_url(), closeDialogBg);
    }

    // Each touch's raw position is kept before the views get it, so a first click reports where it was.
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = event.getRawX();
            upY = event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    private void handleClick(final View v, ClickType clickType) {
        // Returns early whenever ClickUtils.isFastClick(1000L) is true, so a burst of taps yields
        // at most one click report.
        if (ClickUtils.isFastClick(1000L)) {
            return;
        }

        // The map always holds the single entry just put, so the loop body runs once for the
        // clicked view.
        Map<ClickType, View> clickViews = new HashMap();
        clickViews.put(clickType, v);

        for (Map.Entry<ClickType, View> entry : clickViews.entrySet()) {
            final View currentView = entry.getValue();
            if (null != adClickTracker) {
                // The listener records raw coordinates for later touches on this view and returns
                // false, so normal click handling still runs.
                currentView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = event.getRawX();
                            downY = event.getRawY();
                            LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + event.getRawX(), true);
                            LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + event.getRawY(), true);
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            upX = event.getRawX();
                            upY = event.getRawY();
                            LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + event.getRawX(), true);
                            LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + event.getRawY(), true);
                        }
                        return false;
                    }
                });
                // Measured width and height of the clicked view in pixels are sent with the click
                // report and logged.
                viewWidth = currentView.getMeasuredWidth();
                viewHeight = currentView.getMeasuredHeight();
                LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + currentView.getMeasuredWidth(), true);
                LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + currentView.getMeasuredHeight(), true);
                // Coordinates are truncated by the int cast, so 123.7 is reported as 123; the
                // click type's flag tells which part of the ad was hit.
                adClickTracker.onClick(adNative.getPlacementId(), reportHandler, entry.getKey().getFlag(), viewWidth, viewHeight, (int) downX, (int) downY, (int) upX, (int) upY);
                LogUtil.debug(TAG, StringDecoder2.decode(new byte[]{}, ""), true);
                clickEntity = new AdClickInfo();
                clickEntity.setLandingUrl(adData.getLanding_url());
                clickEntity.setDownloadUrl(adData.getApp_download_url());
                clickEntity.setInteractType(adData.getInteract_type());
                adEventListener.onAdClick(clickEntity);
                reportEvent(ABAdReportType.CLICK.getReportType());
                // When sessionInfo.isCustomClick() is true, only the callback and the reports
                // above happen, and the SDK opens no page or download itself.
                if (!sessionInfo.isCustomClick()) {
                    openLanding(currentView);
                }
            }
        }
    }

    /**
     * Builds the same fields as reportEvent, with the report type stored through setPriority;
     * onPrepared attaches it to reportHandler for the exposure report.
     */
    private AdUnitInfo buildReportData(int reportType) {
        AdUnitInfo adUnitInfo = new AdUnitInfo();
        adUnitInfo.setSourceInfo(adConfig);
        adUnitInfo.setAdSourceName(sessionInfo.getPlacementId());
        adUnitInfo.setAdSlotId(sessionInfo.getUniqueId());
        adUnitInfo.setPriority(reportType);
        adUnitInfo.setCreative_uid(adData.getCreative_uid());
        adUnitInfo.setExtraData(StringDecoder2.decode(new byte[]{}, ""));
        return adUnitInfo;
    }

    /**
     * 上报广告事件
     */
    private void reportEvent(int reportType) {
        // Each event gets a fresh AdUnitInfo carrying the config, placement, unique id and
        // creative id, and is sent through the shared reporter together with reportHandler.
        AdUnitInfo adUnitInfo = new AdUnitInfo();
        adUnitInfo.setSourceInfo(adConfig);
        adUnitInfo.setAdSourceName(sessionInfo.getPlacementId());
        adUnitInfo.setAdSlotId(sessionInfo.getUniqueId());
        adUnitInfo.setPriority(reportType);
        adUnitInfo.setCreative_uid(adData.getCreative_uid());
        adUnitInfo.setExtraData(StringDecoder2.decode(new byte[]{}, ""));
        AdBrightConfig.getInstance().getReporter().report(adUnitInfo, reportHandler);
    }

    /**
     * 打包跳转信息
     */
    private void openLanding(final View v) {
        // Interact type 0 opens a web landing page. URLs that start with either of two decoded
        // prefixes open through WebAdLauncher with the tracker's click link, and any other URL
        // goes to DeviceInfo2.openUrl.
        if (adData.getInteract_type() == 0) {
            //h5落地页
            WebIntentData webIntentData = new WebIntentData();
            webIntentData.SetLandingUrl(adData.getLanding_url());
            webIntentData.SetClickUrl(adClickTracker.getClickLink(adNative.getPlacementId()));

            if (adData.getLanding_url().startsWith(StringDecoder2.decode(new byte[]{}, "")) || adData.getLanding_url().startsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                WebAdLauncher.openWebAd(v.getContext(), webIntentData);
            } else {
                DeviceInfo2.openUrl(v.getContext(), adData.getLanding_url());
            }
        } else if (adData.getInteract_type() == 1) {
            //下载
            if (null == adData.getLanding_url() || adData.getLanding_url().endsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                // When the session asks for confirmation, the download starts only from the
                // dialog's positive button, and with no network that button logs and returns
                // without starting the service.
                if (sessionInfo.isDownloadConfirm()) {
                    AdDialogBuilder adDialogBuilder = new AdDialogBuilder(v.getContext()).create();
                    adDialogBuilder.setDefaultStyle().setTitle(StringDecoder2.decode(new byte[]{}, "")).setMessage(StringDecoder2.decode(new byte[]{}, "")).setNegativeButton(StringDecoder2.decode(new byte[]{}, ""), null).setPositiveButton(StringDecoder2.decode(new byte[]{}, ""), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!NetworkUtil2.isNetworkAvailable(ABRewardAdVideoActivity.this)) {
                                LogUtil.i(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), false);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                return;
                            }
                            Intent intent = buildDownloadIntent(v);
                            v.getContext().startService(intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                    adDialogBuilder.show();
                } else {
                    Intent intent = buildDownloadIntent(v);
                    v.getContext().startService(intent);
                }
            } else {
                //跳转中间页再下载
                WebIntentData webIntentData = new WebIntentData();
                webIntentData.SetLandingUrl(adData.getLanding_url());
                webIntentData.SetClickUrl(adClickTracker.getClickLink(adNative.getPlacementId()));
                webIntentData.SetDownloadUrl(adData.getApp_download_url());
                webIntentData.SetIconUrl(adData.getIcon_url());
                webIntentData.SetTitle(adData.getTitle());
                webIntentData.SetDesc(adData.getDescription());
                webIntentData.SetAppName(adData.getApp_name());
                webIntentData.SetPkgName(adData.getApp_pkg());
                // Here the landing URL is known to be non-null, and the same two-prefix test as
                // the web branch picks the in-app page or the external opener.
                if (adData.getLanding_url().startsWith(StringDecoder2.decode(new byte[]{}, "")) || adData.getLanding_url().startsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                    WebAdLauncher.openWebAd(v.getContext(), webIntentData);
                } else {
                    DeviceInfo2.openUrl(v.getContext(), adData.getLanding_url());
                }
            }
        }
    }

    /**
     * An explicit Intent to DownloadService carries the download URL, package name and app name
     * under decoded keys; the caller starts it as a service.
     */
    private Intent buildDownloadIntent(View v) {
        Intent downloadLoader = new Intent(v.getContext(), DownloadService.class);
        downloadLoader.putExtra(StringDecoder2.decode(new byte[]{}, ""), adData.getApp_download_url());
        downloadLoader.putExtra(StringDecoder2.decode(new byte[]{}, ""), adData.getApp_pkg());
        downloadLoader.putExtra(StringDecoder2.decode(new byte[]{}, ""), adData.getApp_name());
        return downloadLoader;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed, so the user can leave only through the close control, the confirm
        // dialog or the end card.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Only the loading dialog is dismissed before the activity is destroyed.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
