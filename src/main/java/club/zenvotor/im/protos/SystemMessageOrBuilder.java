/*
 * Read accessors that both SystemMessage and its Builder implement, the Builder reading through to
 * its instance.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SystemMessageOrBuilder extends MessageLiteOrBuilder {
    String getLastMessage();

    ByteString getLastMessageBytes();

    long getLastTime();

    /**
     * Numbers outside the enum come back as UNRECOGNIZED, while getTypeValue keeps the raw int.
     */
    SystemMessage.Type getType();

    int getTypeValue();
}
