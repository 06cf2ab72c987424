/*
 * Base for reporters that send events through HttpRequest.send. sendEvent issues a GET,
 * sendTypedEvent a POST, and sendEventWithCode a POST that also carries an entity request object.
 * The flag and the two string arguments passed to send are the same in all three.
 */
package com.ab.ads.report.base;

import com.ab.ads.network.Callback;
import com.ab.ads.network.HttpRequest;

import java.util.HashMap;

public class BaseReporter {

    protected void sendEvent(int requestId, int retryCount, String url, HashMap<String, String> header, HashMap<String, Object> param, Callback callback, Object args) {
        HttpRequest.send(requestId, HttpRequest.GET_METHOD, retryCount, false, "", "", url, header, param, callback, args, null);
    }

    protected void sendTypedEvent(int requestId, int retryCount, String url, HashMap<String, String> header, HashMap<String, Object> param, Callback callback, Object args) {
        HttpRequest.send(requestId, HttpRequest.POST_METHOD, retryCount, false, "", "", url, header, param, callback, args, null);
    }

    protected static void sendEventWithCode(int requestId, int retryCount, String url, HashMap<String, String> header, HashMap<String, Object> param, Callback callback, Object args, int code) {
        com.ab.ads.entity.HttpRequest request = new com.ab.ads.entity.HttpRequest();
        request.setRetryCount(code);
        HttpRequest.send(requestId, HttpRequest.POST_METHOD, retryCount, false, "", "", url, header, param, callback, args, request);
    }

}
