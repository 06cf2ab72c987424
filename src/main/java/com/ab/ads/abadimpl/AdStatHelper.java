package com.ab.ads.abadimpl;

/** Per-ad statistics helper of the SDK's own splash ads; this version keeps none. */
public class AdStatHelper {
}
