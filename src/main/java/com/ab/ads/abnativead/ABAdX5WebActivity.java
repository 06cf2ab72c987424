/*
 * Shows an ad landing page in an X5 WebView with a toolbar, and adds a download float layer and a
 * video header when the launching Intent's WebIntentData asks for them. onCreate builds the
 * WebView first, then readIntent fills intentData, landingUrl and clickUrl, which setupWebView,
 * setupFloatLayer and setupVideo all read, so that order must hold. onActivityResult sends picker
 * and camera results to whichever file-chooser callback is pending, through deliverUri or
 * handleFileChooserResult. A JsBridge object lets page script start a share, and resume and
 * destroy are forwarded to WebAdLauncher's static listener.
 */
package com.ab.ads.abnativead;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.StringDecoder2;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.WebIntentData;
import com.ab.ads.util.ImageDownloader;
import com.ab.ads.util.WebAdLauncher;
import com.ab.ads.util.WebViewLoader;
import com.ab.ads.service.DownloadService;
import com.ab.ads.view.ADVideoView;
import com.ab.ads.view.ImageActionDialog;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.MessageHelper;
import com.adbright.commonlib.utils.NetworkUtil2;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class ABAdX5WebActivity extends AppCompatActivity {
    /**
     * Extra key under which the launching Intent carries the serialized WebIntentData; readIntent
     * reads it with getSerializableExtra.
     */
    private static final String INTENT_DATA_KEY = StringDecoder2.decode(new byte[]{}, "");

    public static final String KEY_DEFAULT = StringDecoder2.decode(new byte[]{}, "");

    /**
     * Set by readIntent; setupWebView strips its spaces before loading it, and JsBridge shares it
     * when no share handler is registered.
     */
    private String landingUrl;
    private WebView webView;
    private TextView titleView;
    private Handler handler;
    /**
     * Sent to the click tracker only when the float layer's download button is tapped while the
     * network is available.
     */
    private String clickUrl;
    /**
     * Pending page file-chooser callbacks, one per API style; each is set back to null once it has
     * received one result in deliverUri, handleFileChooserResult or onActivityResult.
     */
    private ValueCallback<Uri> fileChooserCallback; // Android 4.4 及以下
    private ValueCallback<Uri[]> fileChooserCallbackArray; // Android 5.0+
    private WebIntentData intentData;
    /**
     * Holds the volume the next tap on the voice button will apply, not the current state; the
     * video starts with volume true while this starts false.
     */
    private boolean voiceOn = false;
    private boolean isTest = false;
    /**
     * Delivered as the result for request code 100, where the camera returns no data Uri of its
     * own.
     */
    private Uri cameraImageUri;
    /**
     * Used for request code 120 when the picker returns no Intent or no data Uri.
     */
    private Uri fallbackUri;
    /**
     * Built once per instance under external storage; the name part from
     * SystemClock.currentThreadTimeMillis is the calling thread's CPU time, not wall-clock time.
     */
    private File tempFile = new File(
            Environment.getExternalStorageDirectory().getPath() + StringDecoder2.decode(new byte[]{}, "") + SystemClock.currentThreadTimeMillis() + StringDecoder2.decode(new byte[]{}, ""));
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    private ImageActionDialog longClickDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call here or in the setup methods.
        setContentView(R.layout.ab_activity_web_x5);

        FrameLayout linrweb = (FrameLayout) findViewById(R.id.fl_web_container);
        // Building the WebView in code inside try lets a construction failure be handled instead
        // of crashing onCreate.
        try {
            webView = new WebView(this);
            // Logs one of two messages depending on whether the X5 extension object is null.
            Log.d(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + (webView.getX5WebViewExtension() == null ? StringDecoder2.decode(new byte[]{}, "") : StringDecoder2.decode(new byte[]{}, "")));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
            );
            webView.setLayoutParams(params);
            // Match-parent params make the WebView fill the fl_web_container frame.
            linrweb.addView(webView);

        } catch (Exception e) {
            String exceptionMessage = Log.getStackTraceString(e);
            // A stack trace containing the marker text shows a message and finishes before
            // readIntent, so no setup method runs; any other failure is only logged and onCreate
            // goes on.
            if (exceptionMessage.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                MessageHelper.getInstance().showMessage(StringDecoder2.decode(new byte[]{}, ""));
                finish();
                return;
            } else {
                LogUtil.i(Log.getStackTraceString(e), true);
            }
        }


        // Must run before the three setup calls, since all of them read intentData and
        // setupWebView also reads landingUrl.
        readIntent();

        // 普通配置
        setupWebView();

        // 下载浮层
        setupFloatLayer();

        // 视频相关
        setupVideo();

        // 通用handler
        handler = new Handler();
    }

    /**
     * Adds a video header only when the intent data has a video URL; the ADVideoView is built from
     * the cover image, start position and video policy.
     */
    private void setupVideo() {
        // 视频相关配置
        String videoUrl = intentData.GetVideoUrl();
        if (videoUrl == null) {
            return;
        }
        Image coverImage = intentData.GetCoverImg();
        int videoPos = intentData.GetVideoPos();
        ABAdNativeVideoPolicy videoPolicy = intentData.GetVideoPolicy();

        ADVideoView videoView = new ADVideoView(this, videoUrl, coverImage, videoPos, videoPolicy);
        // Volume starts on, which is why the voice icon below starts as the voice-on image.
        videoView.setVolume(true); // 默认是true

        final ImageView voiceView = (ImageView) findViewById(R.id.video_voice);
        voiceView.setVisibility(View.VISIBLE);
        voiceView.setImageResource(R.drawable.ab_img_voice_on);
        voiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: voiceOn is false, so volume goes off, the close icon shows and
                // voiceOn becomes true; the second tap turns volume back on and shows the on icon.
                videoView.setVolume(voiceOn);
                voiceView.setImageResource(voiceOn ? R.drawable.ab_img_voice_on : R.drawable.ab_img_voice_close);
                voiceOn = !voiceOn;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 追加video到布局中
        FrameLayout videoHolder = (FrameLayout) findViewById(R.id.video_holder);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height taken from the video
        // view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        videoHolder.addView(videoView, params);

        RelativeLayout videoRelate = (RelativeLayout) findViewById(R.id.video_relate);
        // The video container stays hidden unless a video URL is present, since this line is
        // reached only then.
        videoRelate.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the download float layer only when an icon URL is present; all other fields may still
     * be null and are passed on as they are.
     */
    private void setupFloatLayer() {
        String iconUrl = intentData.GetIconUrl();
        if (iconUrl == null) {
            return;
        }
        final String dnlUrl = intentData.GetDownloadUrl();
        String icon = intentData.GetIconUrl();
        String title = intentData.GetTitle();
        String desc = intentData.GetDesc();
        final String desc2 = intentData.GetAppName();
        final String desc3 = intentData.GetPkgName();

        View view = findViewById(R.id.float_layer);
        view.setVisibility(View.VISIBLE);
        // A click listener makes the layer clickable, so taps on it are consumed and only
        // recorded, not passed to the page beneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView iconView = (ImageView) findViewById(R.id.float_layer_icon);
        TextView titleView = (TextView) findViewById(R.id.float_layer_title);
        TextView descView = (TextView) findViewById(R.id.float_layer_desc);
        TextView downloadImg = (TextView) findViewById(R.id.float_layer_download);
        ImageLoader.getInstance().load(this, icon, iconView);
        titleView.setText(title);
        descView.setText(desc);
        downloadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps are logged and recorded but do not notify the click tracker or
                // start a download.
                boolean onlineState = NetworkUtil2.isNetworkAvailable(ABAdX5WebActivity.this);
                if (!onlineState) {
                    LogUtil.i(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The click is reported before DownloadService is started, so it is counted even
                // if the download later fails.
                AdBrightConfig.getInstance().getClickTracker().trackClick(clickUrl);

                // DownloadService receives the download URL, app name and package name as three
                // string extras.
                Intent intent = new Intent(
                        ABAdX5WebActivity.this,
                        DownloadService.class);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), dnlUrl);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), desc2);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), desc3);

                ABAdX5WebActivity.this.startService(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Copies the serialized intent data and its landing and click URLs into fields; if there is no
     * Intent, all three stay null.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            intentData = (WebIntentData) intent.getSerializableExtra(INTENT_DATA_KEY);

            landingUrl = intentData.GetLandingUrl();
            clickUrl = intentData.GetClickUrl();
        }
    }

    /**
     * Wires the toolbar buttons, configures the WebView and its listeners, then loads the landing
     * URL last so every setting is in place before the first request.
     */
    private void setupWebView() {
        titleView = (TextView) findViewById(R.id.web_title);
        ImageView backImg = (ImageView) findViewById(R.id.web_back);
        ImageView forwImg = (ImageView) findViewById(R.id.web_forward);
        ImageView closeImg = (ImageView) findViewById(R.id.web_close);
        ImageView shareImg = (ImageView) findViewById(R.id.web_share);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Destroys the WebView before finish so the page stops running while the activity
                // is closing.
                webView.reload();
                webView.removeAllViews();
                webView.destroy();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward only move when history allows, so a tap at either end does
                // nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        forwImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon reloads the home URL through WebViewLoader; sharing itself is
                // started from page script via JsBridge.
                WebViewLoader.loadHomeUrl(webView);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The X5 extension object may be null, so scrollbar fading is set only when it exists.
        IX5WebViewExtension ext = this.webView.getX5WebViewExtension();
        if (ext != null) {
            ext.setScrollBarFadingEnabled(false);
        }
        webView.setVerticalScrollBarEnabled(false); // 滚动条样式
        webView.setHorizontalScrollBarEnabled(false);
        // Exposes JsBridge to page script under this name; only its @JavascriptInterface method is
        // callable.
        webView.addJavascriptInterface(new JsBridge(), StringDecoder2.decode(new byte[]{}, ""));

        WebSettings setting = webView.getSettings();
        setting.setDefaultTextEncodingName(StringDecoder2.decode(new byte[]{}, ""));

        setting.setPluginState(WebSettings.PluginState.ON);

        setting.setJavaScriptEnabled(true);  //设置js可用
        // 允许在非用户手势的情况下打开弹窗
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDomStorageEnabled(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDatabaseEnabled(true);
        setting.setLoadWithOverviewMode(false);
        // 页面支持缩放
        setting.setSupportZoom(true);
        // 内置缩放控件
        setting.setBuiltInZoomControls(true);

        // With app cache off and LOAD_NO_CACHE, every load goes to the network instead of a stored
        // copy.
        setting.setAppCacheEnabled(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode, no plain-http script in an https page
            setting.setMixedContentMode(2);
        }

        setting.setAllowContentAccess(true);
        setting.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setting.setAllowUniversalAccessFromFileURLs(false);
            setting.setAllowFileAccessFromFileURLs(false);
        }
        setting.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookies need an explicit opt-in per WebView from API 21.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        // Empty subclasses keep the library's default page and chrome behaviour while still
        // installing a client.
        webView.setWebViewClient(new WebViewClient() {
        });

        webView.setWebChromeClient(new WebChromeClient() {
        });

        // Only a long press on an image opens the save dialog and returns true to consume the
        // press; any other hit type, or an exception, returns false so default handling continues.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                    // 如果是图片类型
                    if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        // 弹出保存图片的对话框
                        longClickDialog = new ImageActionDialog(ABAdX5WebActivity.this);
                        longClickDialog.setActionListener(new ImageActionDialog.ActionListener() {
                            @Override
                            public void onSave() {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The image is downloaded on a new thread so network I/O
                                        // stays off the UI thread; the URL comes from the hit test
                                        // result captured at press time.
                                        ImageDownloader.download(hitTestResult.getExtra(), ABAdX5WebActivity.this);
                                    }
                                }).start();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        longClickDialog.show();
                        return true;
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });

        // Page-started downloads reach this listener and nothing is done with them.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            }
        });

        landingUrl = landingUrl.replaceAll(" ", "");
        webView.loadUrl(landingUrl);
        // Reports the load to the Sensors Data tracking helper after the WebView has begun it.
        SensorsDataAutoTrackHelper.loadUrl2(webView, landingUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 120 is a picker result: the returned data Uri is used, else fallbackUri.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            Uri result = (data != null) ? data.getData() : null;
            if (result == null) {
                result = fallbackUri;
            }
            deliverUri(result);

        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            deliverUri(cameraImageUri);
        } else if ((requestCode == 5173) && (resultCode == RESULT_OK)) {
            // 文件选择结果
            if (fileChooserCallback == null && fileChooserCallbackArray == null) {
                return;
            }
            Uri result = data == null ? null : data.getData();
            // The array callback takes precedence, and handleFileChooserResult also handles
            // multi-select.
            if (fileChooserCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (fileChooserCallback != null) {
                fileChooserCallback.onReceiveValue(result);
                fileChooserCallback = null;
            }
        } else {
            // Any other request code, and any non-OK result including a cancelled 100 or 120,
            // answers pending callbacks with null so the page can open a chooser again.
            clearCallbacks();
        }
    }

    /**
     * 返回结果给 JS
     */
    private void deliverUri(Uri uri) {
        // Picks the callback by API level: from 21 on the Uri is wrapped in a one-element array; a
        // null Uri passes null, which the page treats as nothing chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserCallbackArray != null) {
                if (uri != null) {
                    fileChooserCallbackArray.onReceiveValue(new Uri[]{uri});
                } else {
                    fileChooserCallbackArray.onReceiveValue(null);
                }
                fileChooserCallbackArray = null;
            }
        } else {
            if (fileChooserCallback != null) {
                if (uri != null) {
                    fileChooserCallback.onReceiveValue(uri);
                } else {
                    fileChooserCallback.onReceiveValue(null);
                }
                fileChooserCallback = null;
            }
        }
    }

    /**
     * 将文件选择结果（单选或多选）返回给 5.0+ 的回调
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Clip data holds a multi-select; a non-null data string then overrides it. Two clip items
        // and no data string give a two-element array, a single pick with a data string gives one.
        if (requestCode == 5173) {
            if (null == fileChooserCallbackArray) {
                return;
            }
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Always answered exactly once, even with null results, then cleared.
            fileChooserCallbackArray.onReceiveValue(results);
            fileChooserCallbackArray = null;
        }
    }


    private void clearCallbacks() {
        // Sends null to any pending callback so the page is told the choice was cancelled.
        if (fileChooserCallbackArray != null) {
            fileChooserCallbackArray.onReceiveValue(null);
        }
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is a static field on WebAdLauncher, so it is null-checked before each call.
        if (null != WebAdLauncher.adListener) {
            WebAdLauncher.adListener.onWebResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (null != longClickDialog) {
            longClickDialog.dismiss();
        }
        if (null != WebAdLauncher.adListener) {
            WebAdLauncher.adListener.onWebDestroy();
        }
    }

    /**
     * Methods called from page script; they arrive on a non-UI thread, so UI and WebView work is
     * posted with runOnUiThread.
     */
    public final class JsBridge {
        @JavascriptInterface
        public void setUrlInfo(String title2, final String desc, final String imgUrl) {
            // Logs the calling thread name, which shows the call is not on the main thread.
            LogUtil.print(StringDecoder2.decode(new byte[]{}, ""), Thread.currentThread().getName(), true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With a host share handler, an AdInfo is built with fallbacks: an empty desc
                    // becomes the current page URL, an empty image URL becomes the intent data's
                    // show image; title and landing URL come from the page now shown.
                    if (AdBrightConfig.getInstance().getSettings().getShareHandler() != null) {
                        final AdInfo info = new AdInfo();
                        if (!StringUtil.isEmpty(desc)) {
                            info.setDesc(desc);
                        } else {
                            info.setDesc(webView.getUrl());
                        }
                        if (!StringUtil.isEmpty(imgUrl)) {
                            info.setImgUrl(imgUrl);
                        } else {
                            info.setImgUrl(intentData.GetShowImgUrl());
                        }
                        info.setLandingUrl(webView.getUrl());
                        info.setTitle(webView.getTitle());

                        AdBrightConfig.getInstance().getSettings().getShareHandler().share(info, ABAdX5WebActivity.this);
                    } else {
                        // With no share handler, a system chooser is opened with landingUrl as the
                        // shared text and the toolbar title as its heading.
                        Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
                        intent.setType(StringDecoder2.decode(new byte[]{}, ""));
                        intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), landingUrl); //添加分享内容
                        startActivity(Intent.createChooser(intent, titleView.getText()));
                    }
                }
            });
        }
    }
}
