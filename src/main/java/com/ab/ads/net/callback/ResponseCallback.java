/*
 * Receives a request's outcome: a parsed payload, or an error code.
 */
package com.ab.ads.net.callback;

public interface ResponseCallback {

    void onSuccess(int code, Object obj, String transid, Object pid);

    void onError(int code, String msg, int reqcode, Object pid, Exception err);
}
