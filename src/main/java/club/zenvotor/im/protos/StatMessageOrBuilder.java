/*
 * Read-only checksum accessors implemented by both StatMessage and its Builder, so callers can
 * read either the same way.
 */
package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StatMessageOrBuilder extends MessageLiteOrBuilder {
    String getChecksum();

    ByteString getChecksumBytes();
}
