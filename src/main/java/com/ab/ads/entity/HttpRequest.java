/*
 * Collects the settings of one HTTP request through setters: code, method, timeout, keep-alive,
 * file path and name, content type, headers, parameters, callback, payload and retry counters.
 * getMaxRetry is the only accessor that reads a value back.
 */
package com.ab.ads.entity;

import com.ab.ads.network.Callback;

import java.util.HashMap;

/**
 * 请求实体类
 */
public class HttpRequest {

    private int requestCode;
    // 请求方法
    private String requestMethod;
    // 连接超时时间
    private int timeout;
    // 设置长连接
    private boolean keepAlive;
    private String filePath;
    private String fileName;

    // contentType
    private String contentType;
    // headers 请求头
    private HashMap<String, String> headers;
    // params 请求参数
    private HashMap<String, Object> params;
    // 请求回调
    private Callback callback;
    private Object payload; //extra data

    // 重试次数
    private int retryCount;

    // 最大重试次数
    private int maxRetry;

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Both maps are stored as given, not copied, so later changes the caller makes to them show up
     * in this request.
     */
    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    /**
     * Sets the retry count directly, with no check against maxRetry; nothing in the class
     * increments or caps it.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

}
