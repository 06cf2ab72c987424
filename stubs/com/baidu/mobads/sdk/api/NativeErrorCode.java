// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
