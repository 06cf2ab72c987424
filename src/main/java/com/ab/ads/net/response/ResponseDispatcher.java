/*
 * Turns the raw results of a network Callback into ResponseCallback calls made on the main thread.
 * The constructor stores the callback, builds the listener and then creates a main-looper Handler.
 * The listener reads handler and callback only when it fires, and does nothing while handler is
 * null. Bodies are parsed as JSON and routed by platform number: 111 gets the whole object, others
 * need a 200 status and receive one field, and failures become onError.
 */
package com.ab.ads.net.response;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.StringHelper;
import com.ab.ads.net.callback.ResponseCallback;
import com.ab.ads.network.Callback;
import com.adbright.commonlib.utils.JsonUtil;
import com.adbright.commonlib.utils.LogUtil;

import java.util.Arrays;

import org.json.JSONObject;

public class ResponseDispatcher {
    protected Handler handler;
    protected Callback listener;

    protected ResponseCallback callback;

    public ResponseDispatcher(ResponseCallback callback) {
        this.callback = callback;
        LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
        setupListener();
        LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
        // Created after setupListener; this works because the listener reads handler only inside
        // its callbacks.
        handler = new Handler(Looper.getMainLooper());
        LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
    }


    // Parses raw responses and hands the results to the callback on the main thread
    private void setupListener() {
        listener = new Callback() {

            @Override
            public void onSuccess(final int platform , final Object pid, final String s, final boolean empty) {

                LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
                if (handler != null) {
                    LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // callback is checked when the posted task runs, not at post time, so
                            // a callback set to null in between receives nothing.
                            if (callback != null) {
                                try {
                                    // An empty response skips parsing and reports success with ""
                                    // as the payload.
                                    if (!empty) {
                                        LogUtil.i(StringHelper.decode(new byte[]{}, "") + s + StringHelper.decode(new byte[]{}, "") + platform, true);

                                        JSONObject json = JsonUtil.toJSONObject(s);
                                        // this request gets the whole parsed response, without a status check
                                        if (111 == platform) {
                                            callback.onSuccess(platform, json, "", pid);

                                        }
                                        else if (json != null && 200 == json.optInt(StringHelper.decode(new byte[]{}, ""))) {
                                            switch (platform) {
                                                case 104:

                                                    // org.json's get throws JSONException for a missing
                                                    // key, so a missing field reaches the catch below
                                                    // and becomes a 405 error.
                                                    if (json.get(StringHelper.decode(new byte[]{}, "")) != null) {
                                                        callback.onSuccess(platform, json.optJSONObject(StringHelper.decode(new byte[]{}, "")), "", pid);
                                                    } else {
                                                        callback.onError(407, StringHelper.decode(new byte[]{}, ""), platform, pid, new Exception());
                                                    }
                                                    break;
                                                case 112:

                                                    // Platform 112 receives an array field; optJSONArray
                                                    // yields null when it is missing or not an array.
                                                    callback.onSuccess(platform, json.optJSONArray(StringHelper.decode(new byte[]{}, "")), "", pid);
                                                    break;
                                                default:
                                                    // optJSONObject yields null when the field is
                                                    // missing or not an object, so the callback can
                                                    // receive null.
                                                    callback.onSuccess(platform, json.optJSONObject(StringHelper.decode(new byte[]{}, "")), "", pid);
                                                    break;
                                            }
                                        } else {
                                            // Code and message fall back to 0 and "" when the body
                                            // did not parse, and the platform is passed as
                                            // reqcode.
                                            int code = 0;
                                            String msg = "";
                                            if (json != null ) {
                                                msg = json.optString(StringHelper.decode(new byte[]{}, ""));
                                                code = json.optInt(StringHelper.decode(new byte[]{}, ""));
                                            }
                                            callback.onError(code, msg, platform, pid,new Exception());
                                        }
                                    } else {
                                        callback.onSuccess(platform, "", "", pid);
                                    }
                                } catch (Exception e) {
                                    LogUtil.logWithTag(StringHelper.decode(new byte[]{}, ""), Log.getStackTraceString(e), false);
                                    callback.onError(405, StringHelper.decode(new byte[]{}, ""), platform, pid, e);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(final int code,final Object pid, final int platform, final Exception e) {
                LogUtil.i(StringHelper.decode(new byte[]{}, "")+platform+StringHelper.decode(new byte[]{}, "")+e.getMessage(), true);
                if (handler != null) {
                    LogUtil.i(StringHelper.decode(new byte[]{}, ""), true);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                LogUtil.i(StringHelper.decode(new byte[]{}, "")+platform+StringHelper.decode(new byte[]{}, "")+e.getMessage()+e.toString()+Arrays.toString(e.getStackTrace()), true);
                                // The reported code is always 406; the listener's code goes into
                                // the reqcode argument, and platform appears only in the logs.
                                callback.onError(406, StringHelper.decode(new byte[]{}, ""), code, pid, e);
                            }
                        }
                    });
                }
            }

        };
    }
}
