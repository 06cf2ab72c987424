/*
 * Contract for reporting a request's outcome, either response text or a saved file, or an error
 * code with its exception.
 */
package com.ab.ads.network;

public interface Callback {
	public void onSuccess(int requestCode, Object payload, String content, boolean isSaveFile);
	public void onError(int requestCode, Object payload, int errorCode, Exception e);
}
