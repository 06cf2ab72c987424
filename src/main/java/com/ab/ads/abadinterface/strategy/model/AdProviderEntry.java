package com.ab.ads.abadinterface.strategy.model;

/** The platform chosen by the server's strategy (nothing in this SDK version fills it). */
public class AdProviderEntry {
}
