/*
 * Shows an ad page full-screen in a WebView that is built in code. onCreate builds and configures
 * the WebView inside a RelativeLayout, then reads the page URL and extra values from the launching
 * Intent and loads that URL. onDestroy tears the view down through destroyWebView, which detaches
 * and destroys it and then clears the field.
 */
package com.ab.ads.render;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class ABAdActivity extends Activity {

  private int urlType;

  private String url;

  private String mapData;

  private WebView webView;

  /**
   * A missing string extra comes back as null, and a missing "RUL_TYPE" int falls back to 0.
   */
  private void readIntent() {
    Intent intent = getIntent();
    url = intent.getStringExtra("URL");
    mapData = intent.getStringExtra("MAP");
    urlType = intent.getIntExtra("RUL_TYPE", 0);
  }

  private void setUpWebView() {

    RelativeLayout rl = new RelativeLayout(this);
    webView = new WebView(this);
    webView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    rl.addView(webView);

    webView.setVerticalScrollBarEnabled(false);
    final WebSettings webSetting = webView.getSettings();
    webSetting.setJavaScriptEnabled(true);
    // A cached copy is used whenever one exists, even if it is stale, and the network is used only
    // when there is none.
    webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webSetting.setDefaultTextEncodingName("utf-8");

    webSetting.setPluginState(WebSettings.PluginState.ON);
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    if (Build.VERSION.SDK_INT >= 16) {
      webSetting.setAllowFileAccessFromFileURLs(false);
    }
    webSetting.setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT >= 21) {
      webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    setContentView(rl);
  }

  /**
   * Detaches the view from its RelativeLayout before destroying it; clearing the field makes a
   * second call do nothing.
   */
  public void destroyWebView() {
    if (webView != null) {
      webView.removeAllViews();
      ViewGroup parent = (ViewGroup) webView.getParent();
      parent.removeView(webView);
      webView.setTag(null);
      webView.clearHistory();
      webView.destroy();
      webView = null;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // loadUrl below needs the WebView to exist, so the view is built before the Intent is read.
    setUpWebView();
    readIntent();
    webView.loadUrl(url);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroyWebView();
  }
}
