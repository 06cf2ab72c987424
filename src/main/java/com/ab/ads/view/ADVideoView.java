/*
 * Embeds an ad video in a layout that holds a texture video view, a cover image, a loading
 * animation, a progress bar and a play overlay made of a button, circle, play icon and user icon.
 * Construction inflates the layout and, depending on the auto-play policy, either starts playback
 * or shows the overlay. Taps, the public setters and lifecycle callbacks all switch between
 * playing and idle by calling startPlayback or pausing, and they toggle the same overlay views and
 * the shared playing and paused flags. When the player is prepared, the ad is reported as exposed
 * once. When the first frame renders, the cover is hidden and a progress bar starts polling.
 */
package com.ab.ads.view;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.listener.report.ReportListener;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abnativead.ABAdNativeLoader;
import com.ab.ads.abnativead.LifecycleFragment;
import com.ab.ads.abnativead.LifecycleListener;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.ABAdDataInfo;
import com.ab.ads.entity.ABAdReportType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.entity.AdUnitInfo;
import com.ab.ads.nativeimpl.AdBrightFeedAd;
import com.ab.ads.util.DeviceInfo2;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.StringDecoder2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Receives onResume and onPause from a headless lifecycle fragment, which startPlayback registers
 * it with.
 */
public class ADVideoView extends RelativeLayout implements LifecycleListener {

    private static final String LOG_TAG = StringDecoder2.decode(new byte[]{}, "");

    private ABTextureVideoView videoView;

    private String videoUrl;
    private Image coverImage;

    /**
     * True while playback is idle and the play overlay is shown for a tap; false once playback has
     * been requested.
     */
    public boolean playing = false;

    private ProgressBar progressBar;

    private ImageView bufferView;
    private ImageView coverView;
    private ImageView circleView;
    private ImageView playIcon;
    private ImageView userIconView;

    private View playButton;

    /**
     * Set by the first startPlayback, so later calls only resume the existing player instead of
     * setting the URI and listeners again.
     */
    private boolean started = false;

    private boolean loaded =false;
    /**
     * Offset in milliseconds to seek to once the player is prepared; 0 means start from the
     * beginning.
     */
    private int seekPosition = 0;
    private boolean autoStart =true;
    /**
     * Pause state driven only by the tap-to-pause listener from setVideoViewClick; onResume skips
     * resuming while it is set.
     */
    private boolean paused = false;

    private ABAdNativeVideoPolicy policy;

    private AdExtra adReportInfo;

    /**
     * Ensures the loader's exposure callback fires at most once per view, even if the player is
     * prepared again.
     */
    private boolean reported = false;

    private ABAdNativeLoader adListener;

    private Context context;

    /**
     * Chooses which overlay a tap-pause shows: the custom bitmap icon when true, otherwise the
     * circle and play icon.
     */
    private boolean hasPlayViewBg = false;

    private AdUnitInfo adDataInfo;
    private AdBrightFeedAd reportData;
    private ReportListener reportListener;

    private String clickTag;

    /**
     * A null policy is replaced by a default one before initView runs, because initView and the
     * listeners read the policy fields.
     */
    public ADVideoView(Activity activity,String videoUrl, Image coverImage, int seekPosition,  ABAdNativeVideoPolicy policy) {
        super(activity);

        this.videoUrl = videoUrl;
        this.coverImage = coverImage;
        this.policy = policy;
        this.seekPosition = seekPosition;
        if (this.policy == null)
            this.policy = new ABAdNativeVideoPolicy();

        initView(activity);
    }

    public int getCurrentPosition(){
        return videoView.getCurrentPosition();
    }

    /**
     * Starts playback, or resumes it after the first call. The first call sets the video URI,
     * shows the buffering animation and installs the prepare, completion and info listeners. It
     * then attaches to the activity's lifecycle fragment.
     */
    private void startPlayback() {
        if (started) {
            videoView.start();
            return;
        }

        started = true;

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false lets the video view apply its default error handling after the
                // error code is logged.
                LogUtil.error(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + what,false);
                return false;
            }
        });
        Uri video = Uri.parse(videoUrl);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        bufferView.setVisibility(View.VISIBLE);
        // The buffer view's background must be an AnimationDrawable, otherwise this cast throws;
        // the same instance is stopped later, when rendering starts.
        final AnimationDrawable loadingAnimation = (AnimationDrawable) bufferView.getBackground();

        loadingAnimation.start();

        // Runs once the media is ready. It hides the overlay, reports exposure, starts playback,
        // applies the seek offset and the mute setting, and installs the completion and info
        // listeners on the prepared player.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playButton.setVisibility(View.INVISIBLE);
                circleView.setVisibility(GONE);
                playIcon.setVisibility(GONE);
                userIconView.setVisibility(GONE);

                // The loader's exposure callback needs a click tag and fires once, guarded by
                // reported.
                if (adListener != null && clickTag != null && !reported) {
                    adListener.onExpose(null,clickTag,adReportInfo);
                    reported = true;
                }
                // This second path notifies the report listener and sends an exposure report
                // through the shared reporter. It is not guarded by reported, so it runs on every
                // prepare while all three objects are set.
                if(reportListener != null && reportData != null && adDataInfo !=null){
                    LogUtil.debug(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""),true);
                    reportListener.onReport(reportData);
                    adDataInfo.setPriority(ABAdReportType.EXPOSURE.getReportType());
                    AdBrightConfig.getInstance().getReporter().report(adDataInfo,adReportInfo);
                }
                videoView.start();
                // The seek is applied after start, so a restored position such as 12000 ms resumes
                // there rather than at zero.
                if (seekPosition != 0)
                    videoView.seekTo(seekPosition);

                if (policy != null) {
                    // Volume 0,0 mutes both channels; 1,1 plays at full volume.
                    if (policy.videoMuted)
                        mp.setVolume(0, 0);
                    else
                        mp.setVolume(1, 1);
                }

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // With autoReplay the video loops from zero. Otherwise it rewinds and sets
                        // playing to true, so the next tap on the play button starts playback
                        // again.
                        if (policy.autoReplay) {
                            videoView.seekTo(0);
                            videoView.start();
                        } else {
                            videoView.seekTo(0);
                            playButton.setVisibility(VISIBLE);
                            playing = true;
                        }
                    }
                });


                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(final MediaPlayer mp, int what, int extra) {
                        // Waits for the first rendered frame, so the cover image stays up until
                        // there is video to show.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // The cover hide is posted to the view's handler and runs after the
                            // current callback.
                            getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    coverView.setVisibility(View.INVISIBLE);
                                }
                            });

                            bufferView.setVisibility(View.GONE);
                            loadingAnimation.stop();

                            if (policy != null) {
                                if (policy.progressViewEnable) {
                                    // The duration is read once and reused for every progress
                                    // update.
                                    final int allduptime = mp.getDuration();
                                    final Handler handler = new Handler();
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                int currentduptime = mp.getCurrentPosition();
                                                // Progress is a percentage in integer math; for
                                                // example, 15000 ms played of a 60000 ms video gives
                                                // 15000*100/60000 = 25.
                                                int x = currentduptime * 100 / allduptime;
                                                progressBar.setProgress(x);
                                                // Reschedules itself every 100 ms, so the bar keeps
                                                // updating for as long as the player answers.
                                                handler.postDelayed(this, 100);
                                            } catch (Exception e) {
                                                LogUtil.warn(StringDecoder2.decode(new byte[]{}, ""), true);
                                                // If querying the player throws, for example once it
                                                // is in an invalid state, the failure is logged and
                                                // polling stops.
                                                handler.removeCallbacks(this);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Same progress polling for the case with no policy, where the
                                // progress bar is shown by default.
                                final int allduptime = mp.getDuration();
                                final Handler handler = new Handler();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int currentduptime = mp.getCurrentPosition();
                                            int x = currentduptime * 100 / allduptime;
                                            progressBar.setProgress(x);
                                            handler.postDelayed(this, 100);
                                        } catch (Exception e) {
                                            LogUtil.warn(StringDecoder2.decode(new byte[]{}, ""), true);
                                            handler.removeCallbacks(this);
                                        }
                                    }
                                });
                            }
                        }
                        return false;
                    }
                });

            }
        });
        try {
            // The cast fails when the view's context is not an Activity; the exception is caught
            // and logged, and playback continues without lifecycle callbacks.
            attachToFragment((Activity) this.getContext());
        } catch (Exception e) {
            LogUtil.error(LOG_TAG, StringDecoder2.decode(new byte[]{}, ""),true);
        }
    }

    /**
     * Builds the view from ad data: the video URL comes from the data, the first image becomes the
     * cover if there is one, and seekPosition stays at 0.
     */
    public ADVideoView(Context context, ABAdDataInfo adData, ABAdNativeVideoPolicy policy) {
        super(context);

        this.context = context;
        this.videoUrl = adData.getVideo_url();
        if (adData.getImages() != null && adData.getImages().size() > 0)
            this.coverImage = adData.getImages().get(0);
        this.policy = policy;
        if (this.policy == null)
            this.policy = new ABAdNativeVideoPolicy();

        initView(context);
    }

    private void initView(Context context) {
        final boolean[] play = {true};

        // Passing this with attachToRoot=true inflates the layout straight into this
        // RelativeLayout.
        View mVideoView = LayoutInflater.from(context).inflate(R.layout.ab_native_ad_video, this, true);

        videoView = (ABTextureVideoView) mVideoView.findViewById(R.id.ab_video_view);
        progressBar = (ProgressBar) mVideoView.findViewById(R.id.video_progress);
        bufferView = (ImageView) mVideoView.findViewById(R.id.video_buffer);
        coverView = (ImageView) mVideoView.findViewById(R.id.video_cover);
        playButton = mVideoView.findViewById(R.id.video_play);
        userIconView = (ImageView) mVideoView.findViewById(R.id.ab_user_icon);
        circleView = (ImageView) mVideoView.findViewById(R.id.ab_video_circle);
        playIcon = (ImageView) mVideoView.findViewById(R.id.ab_video_play);

        // The video view gets a MediaController, but the controller is made invisible.
        MediaController mediaController = new MediaController(context);
        mediaController.setVisibility(View.INVISIBLE);

        videoView.setMediaController(mediaController);

        if (policy != null) {
            // The cover is loaded only when the policy enables it and the image has a URL;
            // otherwise coverView keeps its layout visibility.
            if (policy.coverImageEnable) {
                coverView.setVisibility(View.VISIBLE);
                if (coverImage != null && coverImage.getUrl() != null)
                    ImageLoader.getInstance().load(context, coverImage.getUrl(), coverView);
            }
            if (!policy.progressViewEnable) {
                progressBar.setVisibility(View.GONE);
            }
        }

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With user control, each tap toggles between starting playback and pausing with
                // the overlay shown. Without it, a tap only ever starts playback.
                if (policy.userControlEnable) {
                    if (playing) {
                        playing = false;
                        startPlayback();
                        playButton.setVisibility(INVISIBLE);
                        circleView.setVisibility(GONE);
                        playIcon.setVisibility(GONE);
                        userIconView.setVisibility(GONE);
                    } else {
                        playing = true;
                        playButton.setVisibility(VISIBLE);
                        circleView.setVisibility(VISIBLE);
                        playIcon.setVisibility(VISIBLE);
                        userIconView.setVisibility(GONE);
                        videoView.pause();
                    }
                } else {
                    startPlayback();
                    playButton.setVisibility(INVISIBLE);
                    circleView.setVisibility(GONE);
                    playIcon.setVisibility(GONE);
                    userIconView.setVisibility(GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Wifi plays only on a Wi-Fi connection and Never waits for a tap. Always, or any other
        // value, keeps the default of true.
        if (policy != null) {
            if (policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Wifi) {
                play[0] = DeviceInfo2.isWifiConnected(getContext());
            } else {
                if(policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Never) {
                    play[0] = false;
                }else if (policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Always){
                    play[0] = true;
                }
            }
        }
        if (play[0]) {
            startPlayback();
        }else {
            // When not auto-playing, the view shows the play overlay and marks itself idle, so the
            // first tap on the button starts playback.
            playing = true;
            playButton.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            circleView.setVisibility(View.VISIBLE);
            bufferView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When the cover image has a width, the height is forced to match the cover's aspect ratio at
     * the given width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a usable cover image there is no aspect ratio to apply.
        if (coverImage == null || coverImage.getWidth() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int myWidth = coverImage.getWidth();
        int myHeight = coverImage.getHeight();
        // For example, a width of 1080 with a 640x360 cover gives 1080*360/640 = 607 after integer
        // division.
        int height = width * myHeight / myWidth;
        height = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }

    // Registers this view with a headless fragment so playback follows the activity lifecycle.
    private void attachToFragment(Activity activity) {
        final LifecycleFragment activityFragment = obtainFragment(activity);
        activityFragment.addLifecycleListener(this);
    }

    private LifecycleFragment obtainFragment(Activity activity) {
        return findOrAddFragment(activity.getFragmentManager());
    }

    /**
     * Reuses the tagged lifecycle fragment if the activity already has one, so several video views
     * share a single fragment.
     */
    private LifecycleFragment findOrAddFragment(FragmentManager fm) {
        LifecycleFragment current = (LifecycleFragment) fm.findFragmentByTag(StringDecoder2.decode(new byte[]{}, ""));
        if (current == null) {
            current = new LifecycleFragment();
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state.
            fm.beginTransaction().add(current, StringDecoder2.decode(new byte[]{}, "")).commitAllowingStateLoss();
        }
        return current;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // a video paused or ended, with its play button up, waits for the user's tap
        if (playing || paused) {
            return;
        }
        // Resumes a video that was running before onPause and hides the overlay again.
        videoView.resume();
        playButton.setVisibility(View.INVISIBLE);
        circleView.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        userIconView.setVisibility(GONE);
    }

    @Override
    public void onPause() {
        // Pauses unconditionally; onResume decides from the playing and paused flags whether to
        // resume.
        videoView.pause();
    }

    @Override
    public void onStop() {

    }

    /**
     * Delegates to the texture view; the flag's meaning is defined there.
     */
    public void setVolume(boolean isUp){
        if(this.videoView != null){
            this.videoView.setVolume(isUp);
        }
    }

    /**
     * true pauses and shows the play overlay; false starts or resumes playback and hides the
     * overlay, the same as a tap in user-control mode.
     */
    public void setUserPlay(boolean play){
        if(play){
            playButton.setVisibility(View.VISIBLE);
            circleView.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            userIconView.setVisibility(GONE);

            playing = true;
            videoView.pause();
        }else{
            playing = false;
            startPlayback();
            playButton.setVisibility(INVISIBLE);
            circleView.setVisibility(GONE);
            playIcon.setVisibility(GONE);
            userIconView.setVisibility(GONE);
        }
    }

    /**
     * Enables tap-to-pause on the video surface. The play button stops taking clicks, and the
     * paused flag alternates on each tap.
     */
    public void setVideoViewClick(boolean userClick){
        if(userClick){
            playButton.setClickable(false);
            videoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v){
                    if(!paused){
                        paused = true;
                        playButton.setVisibility(View.VISIBLE);
                        videoView.pause();
                        if(hasPlayViewBg){
                            userIconView.setVisibility(View.VISIBLE);
                            playIcon.setVisibility(View.GONE);
                            circleView.setVisibility(View.GONE);
                        }else{
                            userIconView.setVisibility(View.GONE);
                            playIcon.setVisibility(View.VISIBLE);
                            circleView.setVisibility(View.VISIBLE);
                        }

                    }else{
                        paused = false;
                        startPlayback();
                        playButton.setVisibility(View.GONE);
                        userIconView.setVisibility(View.GONE);
                        playIcon.setVisibility(View.GONE);
                        circleView.setVisibility(View.GONE);

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Stores the bitmap as the pause icon and switches tap-pause to show it instead of the circle
     * and play icon.
     */
    public void setPlayViewBg(Bitmap bitmap){
        this.hasPlayViewBg = true;
        userIconView.setImageBitmap(bitmap);
    }
}
