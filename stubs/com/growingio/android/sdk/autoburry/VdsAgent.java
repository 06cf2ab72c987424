// Stand-in for the GrowingIO analytics agent (not served): its hooks record nothing.
package com.growingio.android.sdk.autoburry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class VdsAgent {
    private VdsAgent() {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }
}
