/*
 * Read-only view of the eleven message fields, shared by ContentInfo and its Builder; each text
 * field has a String getter and a Bytes getter giving its UTF-8 encoding.
 */
package com.ralrero.onecan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ContentInfoOrBuilder extends MessageLiteOrBuilder {
    String getContentId();

    ByteString getContentIdBytes();

    String getContentRefId();

    ByteString getContentRefIdBytes();

    String getContentRefType();

    ByteString getContentRefTypeBytes();

    String getContentText();

    ByteString getContentTextBytes();

    /**
     * An unlisted stored number comes back as UNRECOGNIZED here, while getContentTypeValue returns
     * the raw number unchanged.
     */
    ContentType getContentType();

    int getContentTypeValue();

    String getPresentingType();

    ByteString getPresentingTypeBytes();

    String getSelection();

    ByteString getSelectionBytes();

    String getSubtitle();

    ByteString getSubtitleBytes();

    String getTitle();

    ByteString getTitleBytes();

    String getUrl();

    ByteString getUrlBytes();

    String getViewDuration();

    ByteString getViewDurationBytes();
}
