// Stand-in for the unpublished adbright common library (OaidManager), written from the ad SDK's calls.
package com.adbright.oaid;


import android.content.Context;

import com.adbright.oaid.core.listener.OaidCallback;

/** The OAID comes from a vendor identity service that this stand-in does not reach: every request answers an empty id. */
public final class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();

    private OaidManager() {
    }

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void requestOaid(OaidCallback callback) {
        if (callback != null) {
            callback.onOaid("");
        }
    }
}
