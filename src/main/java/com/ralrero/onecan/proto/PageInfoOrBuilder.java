package com.ralrero.onecan.proto;

/**
 * Shared by PageInfo and its Builder; the bytes getter gives UTF-8.
 */
public interface PageInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The pageRefId.
     */
    String getPageRefId();
    /**
     * @return The bytes for pageRefId.
     */
    com.google.protobuf.ByteString
    getPageRefIdBytes();
}
