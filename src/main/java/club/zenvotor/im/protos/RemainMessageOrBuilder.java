package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by RemainMessage and its Builder. getType turns any wire number other than
 * 0 or 1 into UNRECOGNIZED, whose getNumber throws, so use getTypeValue to keep or forward the raw
 * number. Unset strings read as empty and timestamp as 0.
 */
public interface RemainMessageOrBuilder extends
        // @@protoc_insertion_point(interface_extends:club.zenvotor.im.protos.RemainMessage)
        MessageLiteOrBuilder {

    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>.club.zenvotor.im.protos.RemainMessage.Type type = 1;</code>
     * @return The type.
     */
    RemainMessage.Type getType();

    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @return The startLv.
     */
    String getStartLv();
    /**
     * <pre>
     * start level
     * </pre>
     *
     * <code>string startLv = 2;</code>
     * @return The bytes for startLv.
     */
    ByteString
    getStartLvBytes();

    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @return The endLv.
     */
    String getEndLv();
    /**
     * <pre>
     * end level
     * </pre>
     *
     * <code>string endLv = 3;</code>
     * @return The bytes for endLv.
     */
    ByteString
    getEndLvBytes();

    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @return The sid.
     */
    String getSid();
    /**
     * <pre>
     * sessionId
     * </pre>
     *
     * <code>string sid = 4;</code>
     * @return The bytes for sid.
     */
    ByteString
    getSidBytes();

    /**
     * <code>int64 timestamp = 5;</code>
     * @return The timestamp.
     */
    long getTimestamp();
}
