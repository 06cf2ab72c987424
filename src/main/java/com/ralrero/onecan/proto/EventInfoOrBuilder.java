package com.ralrero.onecan.proto;

/**
 * Shared by EventInfo and its Builder; getAction maps unknown wire numbers to UNRECOGNIZED, while
 * getActionValue keeps them.
 */
public interface EventInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for action.
     */
    int getActionValue();

    /**
     * @return The action.
     */
    ActionType getAction();

    /**
     * @return The event.
     */
    String getEvent();
    /**
     * @return The bytes for event.
     */
    com.google.protobuf.ByteString
    getEventBytes();

    /**
     * @return The enum numeric value on the wire for pageName.
     */
    int getPageNameValue();
    /**
     * @return The pageName.
     */
    PageName getPageName();
}
