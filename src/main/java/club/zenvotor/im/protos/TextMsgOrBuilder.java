/*
 * Read accessors for the text field, shared by TextMsg and its Builder.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMsgOrBuilder extends MessageLiteOrBuilder {
    String getText();

    ByteString getTextBytes();
}
