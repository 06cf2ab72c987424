/*
 * An error value with a fixed code and a message set afterwards; setMessage returns the same
 * object for chaining.
 */
package com.ab.ads;

public class AdError {
    private final int code;
    private String message;

    public AdError(int code) {
        this.code = code;
    }

    public AdError setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
