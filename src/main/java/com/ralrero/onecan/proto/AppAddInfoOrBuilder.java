/*
 * Read-only access to a protobuf lite message's play event id, as text or as bytes, and to its
 * event type, as a number or as a PlayEventType.
 */
package com.ralrero.onecan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppAddInfoOrBuilder extends MessageLiteOrBuilder {
    String getPlayEventId();

    ByteString getPlayEventIdBytes();

    int getPlayEventTypeValue();

    PlayEventType getPlayEventType();
}
