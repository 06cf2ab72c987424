package com.ab.ads.abadinterface.strategy.model;

/** The server's platform strategy of the app (nothing in this SDK version fills it). */
public class AdProviderGroup {
}
