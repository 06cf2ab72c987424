/*
 * Static entry points that forward to the AdInterfaceManager singleton: loadAd runs its initialize
 * with the config and callback, and createRequester delegates to the factory it holds.
 */
package com.ab.ads.abadinterface;

import android.content.Context;

public class AdSdkFacade {

    public static void loadAd(Context c, com.ab.ads.abadinterface.entity.AdInitConfig config, com.ab.ads.abadinterface.callback.InitCallback callback) {
        AdInterfaceManager.getInstance().initialize(c, config, callback);
    }

    private static AdRequesterFactory getFactory() {
        return AdInterfaceManager.getInstance().getAdImpl();
    }

    public static void setChannel(int channel) {
        AdInterfaceManager.getInstance().setChannel(channel);
    }



    public static AdRequester createRequester(Context activity) {
        AdRequesterFactory adRequesterFactory = getFactory();
        // No factory from the manager means a null result, so callers must check for it.
        if (adRequesterFactory == null) {
            return null;
        }
        return adRequesterFactory.createRequester(activity);
    }

    /**
     * Yields the manager's device id for this context.
     */
    public static String getSdkVersion(Context context) {
        return AdInterfaceManager.getInstance().getDeviceId(context);
    }
}
