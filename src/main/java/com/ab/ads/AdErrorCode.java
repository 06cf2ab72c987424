/*
 * Constant codes and message texts for errors handed to callbacks. The class only holds constants
 * and cannot be instantiated. Codes 1001 to 1003 concern the caller's input, and codes from 2001
 * concern how a load ended.
 */
package com.ab.ads;

/** Error codes and messages that the SDK hands to its callbacks. */
public final class AdErrorCode {
    /**
     * 1001 is for an empty placement id, 1002 for a null context, and 1003 for a context that is
     * not an Activity.
     */
    public static final int ERROR_CODE = 1001;
    public static final String ERROR_MESSAGE = "placement id is empty";
    public static final int CONTEXT_NULL_CODE = 1002;
    public static final String CONTEXT_NULL_MSG = "context is null";
    public static final int NOT_ACTIVITY_CODE = 1003;
    public static final String NOT_ACTIVITY_MSG = "context is not an Activity";

    public static final int CODE_NO_AD = 2001;
    /**
     * This is an alias for CODE_NO_AD, so both names hold 2001.
     */
    public static final int NO_AD_CODE = CODE_NO_AD;
    public static final String NO_AD_MSG = "no ad";
    /**
     * This message has no code of its own.
     */
    public static final String MSG_NEXT_ADAPTER = "no ad from this platform";
    public static final int CODE_TIMEOUT = 2002;
    /**
     * This text and the two flow and filter texts below begin with a space that is part of the
     * value, so editing it changes the text handed on.
     */
    public static final String MSG_TIMEOUT = " load timed out";
    public static final int CODE_FLOW_CLOSED = 2003;
    public static final String MSG_FLOW_CLOSED = " flow is switched off";
    public static final int CODE_ALL_FILTERED = 2004;
    public static final String MSG_ALL_FILTERED = " every platform was filtered";
    public static final int CODE_NO_CACHED_AD = 2005;
    public static final String MSG_NO_CACHED_AD = "no cached ad";
    public static final int CODE_REVIEW_FAILED = 2006;
    public static final String MSG_REVIEW_FAILED = "no ad passed the review";
    public static final int CODE_REVIEW_ERROR = 2007;
    public static final String MSG_REVIEW_ERROR = "the review request failed";
    public static final int LOAD_FAILED = 2008;
    public static final String LOAD_FAILED_MSG = "ad load failed";

    /**
     * The private constructor stops instances being made, so the constants are reached only
     * through the class.
     */
    private AdErrorCode() {
    }
}
