/*
 * Shows an ad landing page in a WebView that is built at runtime, plus an optional app-download
 * float layer and an optional video header. All of these are driven by a serialized WebIntentData
 * read from the launching intent. The WebView clients route URLs, send downloads to another
 * activity, show JS alerts in a ConfirmDialog, and open a camera or file picker for page file
 * inputs. Picker and camera results come back through onActivityResult under request codes 100,
 * 120 and 5173, and are passed to whichever ValueCallback field is pending, which is then cleared.
 * A JavaScript bridge lets the page start a share, either through a configured share handler or a
 * system chooser.
 */
package com.ab.ads.abnativead;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.StringDecoder2;
import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.AdInfo;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.adbright.AdBrightConfig;
import com.ab.ads.entity.WebIntentData;
import com.ab.ads.service.DownloadService;
import com.ab.ads.util.DeviceInfo2;
import com.ab.ads.util.ImageDownloader;
import com.ab.ads.util.WebAdLauncher;
import com.ab.ads.util.WebViewLoader;
import com.ab.ads.view.ADVideoView;
import com.ab.ads.view.ConfirmDialog;
import com.ab.ads.view.ImageActionDialog;
import com.adbright.commonlib.utils.LogUtil;
import com.adbright.commonlib.utils.MessageHelper;
import com.adbright.commonlib.utils.NetworkUtil2;
import com.adbright.commonlib.utils.StringUtil;
import com.adbright.commonlib.utils.glide.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;

/**
 * h5网页载入Activity
 */
public class ABAdWebActivity extends AppCompatActivity {
    public static final String appTag=StringDecoder2.decode(new byte[]{}, "");
    /**
     * Extra key under which readIntentData looks up the WebIntentData, so whoever starts this
     * activity must put the data under the same key.
     */
    private static final String liveTag=StringDecoder2.decode(new byte[]{}, "");

    /**
     * First URL loaded, with spaces stripped in setupWebView; also the text shared by the bridge
     * when no share handler is configured.
     */
    private String landingUrl;

    private WebView webView;

    /**
     * Set from onReceivedTitle on each page title, and reused as the title of the share chooser.
     */
    private TextView titleView;

    /**
     * Pending file-input callback stored by onShowFileChooser; it must receive a value exactly
     * once and then be set to null before the page can pick files again.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Single-Uri callback, delivered by deliverResult below Lollipop and by the 5173 branch when
     * no array callback is pending.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Output location given to the video capture intent (request 120), used when the returned
     * intent carries no data URI.
     */
    private Uri cameraImageUri;

    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still open.
     */
    private ImageActionDialog longPressDialog;

    /**
     * Current JS alert dialog; its own yes listener refers back to it to dismiss it.
     */
    private ConfirmDialog alertDialog;

    private WebIntentData intentData;

    /**
     * Reported to the click tracker each time the float layer's download button starts a download.
     */
    private String clickUrl;

    private Handler handler;

    /**
     * Holds the volume the next tap on the voice button will apply. The video starts with volume
     * on and this is false, so the first tap calls setVolume(false), shows the closed icon and
     * flips this to true; the second tap restores volume.
     */
    private boolean volumeOn = false;

    // 下载是否已交由外部应用处理
    private boolean downloadStarted = false;

    private boolean reservedFlag = false;

    // JS 弹窗是否已确认
    private boolean jsConfirmed;

    private File tempFile = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder2.decode(new byte[]{}, "") + SystemClock.currentThreadTimeMillis() + StringDecoder2.decode(new byte[]{}, ""));

    /**
     * Output location given to the image capture intent (request 100), delivered as-is when
     * capture succeeds.
     */
    private Uri pendingFileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: readIntentData must run before the three setup steps, because they
        // all read intentData and landingUrl.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_activity_web);
        FrameLayout frameLayout = findViewById(R.id.fl_web_container);
        // The WebView is created in code, not inflated. If construction fails with a stack trace
        // containing a decoded marker, a message is shown and the activity finishes before any
        // setup; any other exception is only logged and setup continues.
        try {
            webView = new WebView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            frameLayout.addView(webView);
        } catch (Exception e) {
            String exStr = Log.getStackTraceString(e);
            if (exStr.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                MessageHelper.getInstance().showMessage(StringDecoder2.decode(new byte[]{}, ""));
                finish();
                return;
            }
            LogUtil.i(Log.getStackTraceString(e), true);
        }
        readIntentData();
        setupWebView();
        setupFloatLayer();
        setupVideoAd();
        // The handler is created after all setup steps have run.
        handler = new Handler();
    }

    /**
     * Runs only when the intent data carries a video URL. It builds an ADVideoView from the URL,
     * cover, start position and policy, starts it with sound on, and shows the voice toggle and
     * the video container.
     */
    private void setupVideoAd() {
        String videoUrl = intentData.GetVideoUrl();
        if (videoUrl == null) {
            return;
        }
        Image coverImg = intentData.GetCoverImg();
        int videoPos = intentData.GetVideoPos();
        ABAdNativeVideoPolicy policy = intentData.GetVideoPolicy();
        final ADVideoView videoView = new ADVideoView(this, videoUrl, coverImg, videoPos, policy);
        videoView.setVolume(true);
        final ImageView voiceButton = findViewById(R.id.video_voice);
        voiceButton.setVisibility(View.VISIBLE);
        voiceButton.setImageResource(R.drawable.ab_img_voice_on);
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses volumeOn before flipping it, so the icon always matches the state just
                // applied.
                videoView.setVolume(volumeOn);
                voiceButton.setImageResource(volumeOn ? R.drawable.ab_img_voice_on : R.drawable.ab_img_voice_close);
                volumeOn = !volumeOn;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        FrameLayout videoHolder = findViewById(R.id.video_holder);
        // Full width, with height taken from the video view's own measured size.
        videoHolder.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        findViewById(R.id.video_relate).setVisibility(View.VISIBLE);
    }

    private void setupFloatLayer() {
        // The float layer is shown only when an icon URL is present; the other fields are read
        // without null checks.
        if (intentData.GetIconUrl() == null) return;
        final String downloadUrl = intentData.GetDownloadUrl();
        String icon = intentData.GetIconUrl();
        String title = intentData.GetTitle();
        String desc = intentData.GetDesc();
        final String appName = intentData.GetAppName();
        final String pkgName = intentData.GetPkgName();
        View rootLayerView = findViewById(R.id.float_layer);
        rootLayerView.setVisibility(View.VISIBLE);
        // 拦截浮层点击，防止穿透
        rootLayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageView iconView = findViewById(R.id.float_layer_icon);
        TextView titleView = findViewById(R.id.float_layer_title);
        TextView descView = findViewById(R.id.float_layer_desc);
        TextView downloadView = findViewById(R.id.float_layer_download);
        ImageLoader.getInstance().load(this, icon, iconView);

        titleView.setText(title);
        descView.setText(desc);
        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap is only logged and tracked; no click is reported and no
                // download service starts.
                if (!NetworkUtil2.isNetworkAvailable(ABAdWebActivity.this)) {
                    LogUtil.i(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Reports the click first, then hands the download URL, app name and package name
                // to DownloadService as extras.
                AdBrightConfig.getInstance().getClickTracker().trackClick(clickUrl);
                Intent intent = new Intent(ABAdWebActivity.this, DownloadService.class);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), downloadUrl);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), appName);
                intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), pkgName);
                startService(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reads the serialized WebIntentData from the intent and copies out the landing and click
     * URLs; the extra must really be a WebIntentData, or the cast throws.
     */
    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentData = (WebIntentData) intent.getSerializableExtra(liveTag);
            landingUrl = intentData.GetLandingUrl();
            clickUrl = intentData.GetClickUrl();
        }
    }

    private void setupWebView() {
        titleView = findViewById(R.id.web_title);
        ImageView backView = findViewById(R.id.web_back);
        ImageView forwardView = findViewById(R.id.web_forward);
        // The view with id web_close reloads, clears and destroys the WebView and then finishes
        // the activity, so tapping it closes the page.
        ImageView refreshView = findViewById(R.id.web_close);
        ImageView shareView = findViewById(R.id.web_share);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
                webView.removeAllViews();
                webView.destroy();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and forward act only when the history allows; their icons are refreshed in
                // onPageFinished.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        forwardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the WebView to WebViewLoader.loadHomeUrl instead of sharing directly.
                WebViewLoader.loadHomeUrl(webView);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 隐藏垂直滚动
        webView.setVerticalScrollBarEnabled(false);
        // Registers UrlInfoBridge under a decoded name so page scripts can call setUrlInfo.
        webView.addJavascriptInterface(new UrlInfoBridge(), StringDecoder2.decode(new byte[]{}, ""));
        WebSettings settings = webView.getSettings();
        // Uses cached content whenever any is available, even if it has expired, and goes to the
        // network only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDefaultTextEncodingName(StringDecoder2.decode(new byte[]{}, ""));
        settings.setPluginState(WebSettings.PluginState.ON);
        // 支持js
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        // 启用图片加载
        settings.setLoadsImagesAutomatically(true);
        settings.setDatabaseEnabled(true);
        // A fixed 100 percent text zoom keeps the system font size setting from scaling page text.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowContentAccess(true);
        // 允许文件访问
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 增强安全性
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        settings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows mixed-content loads in compatibility mode and accepts third-party cookies for
            // this WebView, both from Lollipop on.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + url, false);
                if (url == null) return false;

                try {
                    if (url.endsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                        return true;
                    }

                    if (!url.startsWith(StringDecoder2.decode(new byte[]{}, "")) && !url.startsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                        //调用系统的打开动作
                        DeviceInfo2.openUrl(ABAdWebActivity.this, url);
                        // Opening outside the app resets the flag that onDownloadStart sets.
                        downloadStarted = false;
                        return true;
                    } else {
                        if (url.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                            return false;
                        } else if (url.endsWith(StringDecoder2.decode(new byte[]{}, ""))) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""), uri);
                            startActivity(intent);
                            return true;
                        } else {
                            view.loadUrl(url);
                            SensorsDataAutoTrackHelper.loadUrl2(view, url);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, ""), false);
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, the back and forward icons switch between active and plain
                // images to match the current history.
                if (webView.canGoBack()) {
                    backView.setImageResource(R.drawable.ab_web_back_click);
                } else {
                    backView.setImageResource(R.drawable.ab_web_back);
                }
                if (webView.canGoForward()) {
                    forwardView.setImageResource(R.drawable.ab_web_forward_click);
                } else {
                    forwardView.setImageResource(R.drawable.ab_web_forward);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate error is never shown.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                alertDialog = new ConfirmDialog(ABAdWebActivity.this);
                alertDialog.setMessage(message);
                alertDialog.setNoButtonMode(1);
                alertDialog.setYesAction(StringDecoder2.decode(new byte[]{}, ""), new ConfirmDialog.YesListener() {
                    @Override
                    public void onYesClick() {
                        alertDialog.dismiss();
                        jsConfirmed = true;
                    }
                });
                alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (jsConfirmed) {
                            result.confirm();
                        } else {
                            result.cancel();
                        }
                    }
                });
                alertDialog.show();
                return true;//必须返回true,表示处理结果用户自行处理
            }

            //For Android >= 5.0
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // Null or empty accept types go to the default handler. With capture enabled, a
                // type matching the video marker opens video capture, and otherwise one matching
                // the image marker opens image capture. If neither matches, it also falls through
                // to the default handler. Without capture, the file picker opens.
                boolean captureSupported = fileChooserParams.isCaptureEnabled();
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    if (captureSupported) {
                        // capture支持
                        boolean captureVideo = false;
                        for (String type : acceptTypes) {
                            if (type.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                                captureVideo = true;
                                break;
                            }
                        }
                        if (captureVideo) {
                            if (openVideoCapture()) {
                                // The callback is stored only when the camera actually launched;
                                // otherwise null is sent at once so the page's file input is
                                // released.
                                uploadMessageArray = filePathCallback;
                            } else {
                                filePathCallback.onReceiveValue(null);
                            }
                            return true;
                        }
                        boolean captureImg = false;
                        for (String type : acceptTypes) {
                            if (type.contains(StringDecoder2.decode(new byte[]{}, ""))) {
                                captureImg = true;
                                break;
                            }
                        }
                        if (captureImg) {
                            if (openImageCapture()) {
                                uploadMessageArray = filePathCallback;
                            } else {
                                filePathCallback.onReceiveValue(null);
                            }
                            return true;
                        }
                    } else {
                        // capture不支持
                        uploadMessageArray = filePathCallback;
                        ABAdWebActivity.this.openFileChooser();
                        return true;
                    }
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }

            // Left empty, so requests from the page to show a full-screen custom view are ignored.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    // Only image hits get the save dialog. The saved image comes from the hit's
                    // extra value, downloaded on a new thread so no network work runs on the UI
                    // thread.
                    WebView.HitTestResult result = webView.getHitTestResult();
                    if (result != null) {
                        int type = result.getType();
                        if (type == WebView.HitTestResult.IMAGE_TYPE) {
                            longPressDialog = new ImageActionDialog(ABAdWebActivity.this);
                            longPressDialog.setActionListener(new ImageActionDialog.ActionListener() {
                                @Override
                                public void onSave() {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageDownloader.download(result.getExtra(), ABAdWebActivity.this);
                                        }
                                    }).start();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                            longPressDialog.show();
                            return true;
                        }
                    }
                } catch (Exception e) {
                }
                // Returning false for non-image hits or swallowed exceptions lets the WebView's
                // default long-press handling run.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.e(StringDecoder2.decode(new byte[]{}, ""), StringDecoder2.decode(new byte[]{}, "") + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""), uri);
                startActivity(intent);
                downloadStarted = true;
            }
        });
        // Spaces are removed from the URL before the first load, and the load is reported to the
        // tracker.
        landingUrl = landingUrl.replaceAll(" ", "");
        webView.loadUrl(landingUrl);
        SensorsDataAutoTrackHelper.loadUrl2(webView,landingUrl);
    }

    /**
     * Picks the external cache dir when the storage state matches a marker, otherwise the internal
     * cache, and names the file by the current time. From N on the target is a FileProvider URI
     * with a read grant, and below that a plain file URI. Returns true only when permission is
     * granted, an activity resolves and the start succeeds; a missing permission shows a message.
     */
    private boolean openImageCapture() {
        File cacheDir;
        if (StringDecoder2.decode(new byte[]{}, "").equals(Environment.getExternalStorageState())) {
            cacheDir = getExternalCacheDir();
        } else {
            cacheDir = null;
        }
        File dir = cacheDir == null ? getCacheDir() : cacheDir;
        File file = new File(dir, System.currentTimeMillis() + StringDecoder2.decode(new byte[]{}, ""));

        Intent takePictureIntent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pendingFileUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder2.decode(new byte[]{}, ""), file);
            takePictureIntent.putExtra(StringDecoder2.decode(new byte[]{}, ""), pendingFileUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            pendingFileUri = Uri.fromFile(file);
            takePictureIntent.putExtra(StringDecoder2.decode(new byte[]{}, ""), pendingFileUri);
            takePictureIntent.addCategory(StringDecoder2.decode(new byte[]{}, ""));
        }
        if (ContextCompat.checkSelfPermission(this, StringDecoder2.decode(new byte[]{}, "")) == PackageManager.PERMISSION_GRANTED) {
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivityForResult(takePictureIntent, 100);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            MessageHelper.getInstance().showMessage(StringDecoder2.decode(new byte[]{}, ""));
        }
        return false;
    }

    /**
     * Opens a system chooser for a document picker; the result comes back under request code 5173.
     */
    private void openFileChooser() {
        Intent i = new Intent(StringDecoder2.decode(new byte[]{}, ""));
        i.addCategory(StringDecoder2.decode(new byte[]{}, ""));
        i.setType(StringDecoder2.decode(new byte[]{}, ""));
        startActivityForResult(Intent.createChooser(i, StringDecoder2.decode(new byte[]{}, "")), 5173);
    }

    /**
     * Results stay null unless the result is OK with data. Multi-select ClipData fills one entry
     * per item, but a non-null data string then replaces the array. For example, three picked
     * items plus a data string deliver a single-element array. The callback is always invoked and
     * then cleared.
     */
    private void onChooserResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5173 && uploadMessageArray != null) {
            Uri[] results = null;

            // Check that the response is a good one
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

                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            uploadMessageArray.onReceiveValue(results);
            uploadMessageArray = null;
        }
    }

    /**
     * Mirrors openImageCapture, but stores its target in cameraImageUri, adds an integer extra of
     * 5, and uses request code 120.
     */
    private boolean openVideoCapture() {
        File file = null;
        File photoFile;
        if (StringDecoder2.decode(new byte[]{}, "").equals(Environment.getExternalStorageState())) {
            photoFile = getExternalCacheDir();
        } else {
            photoFile = null;
        }
        if (photoFile == null) {
            photoFile = getCacheDir();
        }
        file = new File(photoFile, System.currentTimeMillis() + StringDecoder2.decode(new byte[]{}, ""));

        Intent takeVideoIntent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
        takeVideoIntent.putExtra(StringDecoder2.decode(new byte[]{}, ""), 5);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(this, getPackageName() + StringDecoder2.decode(new byte[]{}, ""), file);
            takeVideoIntent.putExtra(StringDecoder2.decode(new byte[]{}, ""), cameraImageUri);
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraImageUri = Uri.fromFile(file);
            takeVideoIntent.putExtra(StringDecoder2.decode(new byte[]{}, ""), cameraImageUri);
            takeVideoIntent.addCategory(StringDecoder2.decode(new byte[]{}, ""));
        }
        if (ContextCompat.checkSelfPermission(this, StringDecoder2.decode(new byte[]{}, "")) == PackageManager.PERMISSION_GRANTED) {
            if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivityForResult(takeVideoIntent, 120);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } else {
            MessageHelper.getInstance().showMessage(StringDecoder2.decode(new byte[]{}, ""));
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        if (requestCode == 120 && resultCode == RESULT_OK) {
            if (data != null) {
                uri = data.getData();
            }
            deliverResult(uri == null ? cameraImageUri : uri);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            deliverResult(pendingFileUri);
        } else if (requestCode == 5173 && resultCode == RESULT_OK) {
            // A picker result with no pending callback is dropped.
            if (uploadMessage == null && uploadMessageArray == null) {
                return;
            }
            uri = (data == null) ? null : data.getData();

            if (uploadMessageArray != null) {
                onChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(uri);
                uploadMessage = null;
            }
        } else {
            cancelPendingCallbacks();
        }
    }

    /**
     * Sends null to each pending callback so the page's file input is not left waiting; it leaves
     * the fields themselves set.
     */
    private void cancelPendingCallbacks() {
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
        }
    }

    /**
     * Chooses the callback by platform level: below Lollipop the single-Uri one, otherwise the
     * array one wrapped as a one-element array. A null URI is passed on as null, and the used
     * callback is cleared.
     */
    private void deliverResult(Uri fileUri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (uploadMessage != null) {
                if (fileUri != null) {
                    uploadMessage.onReceiveValue(fileUri);
                } else {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = null;
            }
        } else {
            if (uploadMessageArray != null) {
                if (fileUri != null) {
                    uploadMessageArray.onReceiveValue(new Uri[]{fileUri});
                } else {
                    uploadMessageArray.onReceiveValue(null);
                }
                uploadMessageArray = null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (WebAdLauncher.adListener != null){
            WebAdLauncher.adListener.onWebResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open long-press dialog so its window is not leaked with the activity, then
        // notifies the static listener.
        super.onDestroy();
        if (longPressDialog != null) {
            longPressDialog.dismiss();
        }
        if (WebAdLauncher.adListener != null){
            WebAdLauncher.adListener.onWebDestroy();
        }
    }

    /**
     * Page scripts call this bridge on a WebView background thread, so the share work is posted
     * with runOnUiThread before it touches views.
     */
    public final class UrlInfoBridge{

        @JavascriptInterface
        public void setUrlInfo(final String shareContent, final String desc, final String imageUrl){
            LogUtil.log(StringDecoder2.decode(new byte[]{}, ""), Thread.currentThread().getName(), true);

            runOnUiThread(new Runnable(){
                @Override
                public void run(){
                    // With a share handler configured, an AdInfo is built from the page, using the
                    // current URL when desc is empty and the intent's show image when imageUrl is
                    // empty. Without one, the landing URL is shared as text through a system
                    // chooser titled with the page title.
                    if(AdBrightConfig.getInstance().getSettings().getShareHandler() != null) {
                        AdInfo adInfo = new AdInfo();
                        if(!StringUtil.isEmpty(desc)){
                            adInfo.setDesc(desc);
                        } else {
                            adInfo.setDesc(webView.getUrl());
                        }
                        if(!StringUtil.isEmpty(imageUrl)){
                            adInfo.setImgUrl(imageUrl);
                        } else {
                            adInfo.setImgUrl(intentData.GetShowImgUrl());
                        }
                        adInfo.setLandingUrl(webView.getUrl());
                        adInfo.setTitle(webView.getTitle());
                        AdBrightConfig.getInstance().getSettings().getShareHandler().share(adInfo, ABAdWebActivity.this);
                    } else {
                        Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, ""));
                        intent.setType(StringDecoder2.decode(new byte[]{}, ""));
                        intent.putExtra(StringDecoder2.decode(new byte[]{}, ""), landingUrl);
                        startActivity(Intent.createChooser(intent, titleView.getText()));
                    }
                }
            });
        }
    }

}
