package com.ralrero.onecan.proto;

/**
 * Read view of a message or its builder; a has* method reports whether that message field is set,
 * which its getter alone cannot show.
 */
public interface EventOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the eventInfo field is set.
     */
    boolean hasEventInfo();
    /**
     * @return The eventInfo.
     */
    EventInfo getEventInfo();

    /**
     * @return Whether the pageInfo field is set.
     */
    boolean hasPageInfo();
    /**
     * @return The pageInfo.
     */
    PageInfo getPageInfo();

    /**
     * @return Whether the contentInfo field is set.
     */
    boolean hasContentInfo();
    /**
     * @return The contentInfo.
     */
    ContentInfo getContentInfo();

    /**
     * @return Whether the backendInfo field is set.
     */
    boolean hasBackendInfo();
    /**
     * @return The backendInfo.
     */
    BackendInfo getBackendInfo();

    /**
     * @return Whether the appAddInfo field is set.
     */
    boolean hasAppAddInfo();
    /**
     * @return The appAddInfo.
     */
    AppAddInfo getAppAddInfo();

    /**
     * Looks up one key of the abtestInfo string map.
     */
    boolean containsAbtestInfo(String key);
    /**
     * @deprecated Use {@link #getAbtestInfoMap()} instead.
     */
    @Deprecated
    java.util.Map<String, String>
    getAbtestInfo();
    /**
     * @return The count of abtestInfo.
     */
    int getAbtestInfoCount();
    /**
     * Preferred over the deprecated getAbtestInfo, which returns the same entries.
     */
    java.util.Map<String, String>
    getAbtestInfoMap();
    /**
     * Returns defaultValue when the key is absent.
     */
    String getAbtestInfoOrDefault(
            String key,
            String defaultValue);
    /**
     * Throws IllegalArgumentException when the key is absent.
     */
    String getAbtestInfoOrThrow(
            String key);

    /**
     * @return Whether the actionInfo field is set.
     */
    boolean hasActionInfo();
    /**
     * @return The actionInfo.
     */
    ActionInfo getActionInfo();

    /**
     * @return The eventDuration.
     */
    double getEventDuration();

    /**
     * @return The extraAbtestInfo.
     */
    String getExtraAbtestInfo();
    /**
     * @return The bytes for extraAbtestInfo.
     */
    com.google.protobuf.ByteString
    getExtraAbtestInfoBytes();

    /**
     * @return Whether the contentAddInfo field is set.
     */
    boolean hasContentAddInfo();
    /**
     * @return The contentAddInfo.
     */
    ContentAddInfo getContentAddInfo();
}
