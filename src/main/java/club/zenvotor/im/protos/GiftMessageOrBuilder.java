package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by GiftMessage and its Builder; unset strings read as "" and numbers as 0.
 */
public interface GiftMessageOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    int getCount();

    String getName();

    ByteString getNameBytes();

    String getIcon();

    ByteString getIconBytes();

    String getAnimation();

    ByteString getAnimationBytes();

    int getPriority();

    String getVideoAnimation();

    ByteString getVideoAnimationBytes();
}
