/*
 * Shows an interstitial ad full screen as a splash, taking the ad and its listener from public
 * static fields that must be set before launch. With no ad it finishes at once; otherwise the ad
 * is shown once when the window attaches, and its click, show and exposure events go to the
 * listener. A dismiss that arrives while the activity is paused waits until onResume before
 * closing, and finish clears both static fields.
 */
package com.ab.ads.abnativead;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import club.zenvotor.yiguan.R;
import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener;
import com.ab.ads.abadinterface.entity.AdClickInfo;

public class ABUnitySplashExpressActivity extends AppCompatActivity {
    private FrameLayout rootLayout;

    public static InterstitialAd splashAd;
    public static AdInteractionListener splashListener;

    /**
     * resumed follows onResume and onPause, dismissPending holds a dismiss that came while paused,
     * and adNotShown keeps the ad from being shown twice.
     */
    boolean resumed = false;
    boolean dismissPending = false;
    boolean adNotShown = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must still run before finishing, or Android throws for an activity that
        // skipped it.
        if(splashAd == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        // The title bar and fullscreen flags are set before super.onCreate and the content view,
        // as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ab_activity_unity_splash);
        rootLayout = findViewById(R.id.fl_root);
    }

    private void closeSplash() {
        if (splashListener != null) {
            splashListener.onAdDismiss();
        }
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(adNotShown){
            splashAd.setListener(new AdInteractionListener() {
                @Override
                public void onAdClicked(View view, AdClickInfo adClickInfo) {
                    if(splashListener != null) {
                        splashListener.onAdClicked(view, adClickInfo);
                    }
                }

                @Override
                public void onAdShow() {
                    if(splashListener != null) {
                        splashListener.onAdShow();
                    }
                }

                @Override
                public void onAdExposure() {
                    if(splashListener != null) {
                        splashListener.onAdExposure();
                    }
                }

                @Override
                public void onAdDismiss() {
                    // Closing happens only in the foreground; otherwise the dismiss is left for
                    // onResume.
                    if (resumed) {
                        closeSplash();
                    }
                    else {
                        dismissPending = true;
                    }
                }
            });
            splashAd.showAd(rootLayout);
            adNotShown = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (dismissPending) {
            dismissPending = false;
            closeSplash();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);

        splashAd = null;
        splashListener = null;
    }

    @Override
    public void onBackPressed() {
        // back button is disabled
    }
}
