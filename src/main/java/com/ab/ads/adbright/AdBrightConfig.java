package com.ab.ads.adbright;

import android.app.Activity;
import android.content.Context;

import com.ab.ads.abadinterface.AdConfig;
import com.ab.ads.abadinterface.entity.AdInfo;
import com.ab.ads.core.AdHandler;
import com.adbright.commonlib.utils.ContextHolder;

/** The SDK's own ad platform: its reporter, its settings and the host's hooks. */
public final class AdBrightConfig {
    private static final AdBrightConfig INSTANCE = new AdBrightConfig();
    private final Settings settings = new Settings();

    private AdBrightConfig() {
    }

    public static AdBrightConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ContextHolder.getContext();
    }

    public AdHandler getReporter() {
        return AdHandler.getInstance();
    }

    public AdHandler getClickTracker() {
        return AdHandler.getInstance();
    }

    public AdBrightConfig getConfig() {
        return this;
    }

    /** Landing pages open in the X5 web view when X5 started. */
    public boolean isX5Enabled() {
        return AdConfig.getInstance().isX5Initialized();
    }

    public Settings getSettings() {
        return settings;
    }

    /** The host's hooks; none is set unless the host sets it. */
    public static final class Settings {
        private ShareHandler shareHandler;
        private ImageLoadListener imageLoadListener;

        public ShareHandler getShareHandler() {
            return shareHandler;
        }

        public ImageLoadListener getImageLoadListener() {
            return imageLoadListener;
        }
    }

    public interface ShareHandler {
        void share(AdInfo info, Activity activity);
    }

    public interface ImageLoadListener {
        void onImageLoaded();
    }
}
