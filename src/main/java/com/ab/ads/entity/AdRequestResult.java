/*
 * Packages the outcome of one request: a code, data and message text, an untyped payload, a
 * timestamp and a using flag. The constructor fixes all of these except the using flag and the
 * extra, which can change later.
 */
package com.ab.ads.entity;

public class AdRequestResult {

    int requestCode;
    String data;
    String msg;
    Object payload;
    boolean using;
    AdExtra mAdExtra;
    long timestamp;

    public int getRequestCode() {
        return requestCode;
    }

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdExtra getAdExtra() {
        return mAdExtra;
    }

    /**
     * mAdExtra is not set by the constructor, so it stays null until this method is called.
     */
    public void setAdExtra(AdExtra adExtra) {
        mAdExtra = adExtra;
    }

    public AdRequestResult(int requestCode, String data, String msg, Object payload, boolean using, long timestamp) {
        this.requestCode = requestCode;
        this.data = data;
        this.msg = msg;
        this.payload = payload;
        this.using = using;
        this.timestamp = timestamp;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }
}
