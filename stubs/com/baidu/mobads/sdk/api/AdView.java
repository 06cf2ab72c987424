// Stand-in for the Baidu Mobads SDK (not served): only the members the ad SDK calls; it loads no ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/** A banner view; once a listener is set it answers, on the main thread, that the network has no ad. */
public class AdView extends RelativeLayout {
    private AdViewListener listener;

    public AdView(Context context, String placeId) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (AdView.this.listener != null) AdView.this.listener.onAdFailed("no ad");
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
