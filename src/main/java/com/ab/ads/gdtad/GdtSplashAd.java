/*
 * Wraps a GDT SplashAD behind the common InterstitialAd interface. bindSplashAd must supply the
 * SDK ad and its container before showAd or destroy, since both call splashAd.showAd on that
 * container and then report the show through the GDT manager's handler. showAd first attaches the
 * container to the given group, while destroy shows it where it sits. The shown flag, set by both,
 * keeps destroy from showing or reporting a second time.
 */
package com.ab.ads.gdtad;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ab.ads.abadinterface.InterstitialAd;
import com.ab.ads.abadinterface.callback.interaction.AdInteractionListener;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.adapter.BaseAd;
import com.ab.ads.platform.AdPlatformType;
import com.ab.ads.entity.AdExtra;
import com.ab.ads.gdt.GdtAdManager;
import com.qq.e.ads.splash.SplashAD;

public class GdtSplashAd extends BaseAd implements InterstitialAd {
    private SplashAD splashAd;
    private String slotId, appId;
    private String placeId;
    private FrameLayout splashContainer;
    /**
     * Set by both showAd and destroy; only destroy checks it.
     */
    private boolean shown = false;
    private boolean ready = false;
    private ViewGroup adContainer;
    private AdInteractionListener listener;
    private AdExtra adEntity;

    public GdtSplashAd(FrameLayout splashContainer, String slotId, String appId,
                       String placeId, AdExtra adEntity) {
        this.slotId = slotId;
        this.appId = appId;
        this.placeId = placeId;
        this.splashContainer = splashContainer;
        this.adEntity = adEntity;
    }

    @Override
    public String getCreativeUid() {
        return null;
    }

    @Override
    public void setListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public AdPlatform getPlatform() {
        return AdPlatform.kGDTPlatform;
    }

    @Override
    public String getSlotId() {
        // Returns the place id, which is also the slot id passed in show reports.
        return placeId;
    }

    @Override
    public void destroy() {
        // An ad already shown is not shown or reported again.
        if (shown) return;
        shown = true;
        // Shows into adContainer where it currently sits, without attaching it to a new parent.
        splashAd.showAd(adContainer);
        //调用汇报
        this.reportAdShow(
                GdtAdManager.getInstance().getAdHandler(),
                adEntity.getLinkData().copyBaseData(),
                AdPlatformType.GDT.getPlatformType(),
                getSlotId(),
                appId
        );
    }

    @Override
    public void showAd(ViewGroup group) {
        shown = true;
        // A view can have only one parent, so the container is detached from any earlier parent
        // before being added to group.
        if (adContainer.getParent() != null && adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        group.addView(adContainer);
        splashAd.showAd(adContainer);
        //调用汇报
        this.reportAdShow(
                GdtAdManager.getInstance().getAdHandler(),
                adEntity.getLinkData().copyBaseData(),
                AdPlatformType.GDT.getPlatformType(),
                getSlotId(),
                appId
        );
    }

    public AdInteractionListener getListener() {
        return listener;
    }

    /**
     * Must run before showAd or destroy, which use both values.
     */
    public void bindSplashAd(SplashAD splashAD, ViewGroup adContainer) {
        this.splashAd = splashAD;
        this.adContainer = adContainer;
    }

    public SplashAD getSplashAd() {
        return splashAd;
    }

}
