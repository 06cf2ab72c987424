/*
 * Creates an AdRequester bound to a given Android Context.
 */
package com.ab.ads.abadinterface;

import android.content.Context;

public interface AdRequesterFactory {


    AdRequester createRequester(Context context);
}
