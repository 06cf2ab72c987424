package com.ab.ads.abadinterface.configs;

import java.io.Serializable;

/** How a native ad's video plays. */
public class ABAdNativeVideoPolicy implements Serializable {
    /** The ordinal is GDT's auto-play policy value. */
    public enum AutoPlayPolicy {
        Wifi,
        Always,
        Never
    }

    public AutoPlayPolicy autoPlayPolicy = AutoPlayPolicy.Wifi;
    public boolean videoMuted = true;
    public boolean coverImageEnable = true;
    public boolean progressViewEnable = true;
    public boolean userControlEnable;
    public boolean autoReplay;
}
