// Stand-in for the Kuaishou ad SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    private KsAdSDK() {
    }

    /** Whether the SDK could start: it needs an app id. */
    public static boolean init(Context context, SdkConfig config) {
        return config != null && config.getAppId() != null && !config.getAppId().isEmpty();
    }
}
