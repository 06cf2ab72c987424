/*
 * Getters for the four ranking fields, shared by the message and its Builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HostRankOrBuilder extends MessageLiteOrBuilder {
    String getDescription();

    /**
     * UTF-8 form of getDescription; HostRank encodes a new copy each call.
     */
    ByteString getDescriptionBytes();

    boolean getIsOnRank();

    String getPopup();

    ByteString getPopupBytes();

    int getRank();
}
