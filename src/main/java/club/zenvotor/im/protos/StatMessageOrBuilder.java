package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.bd;

/**
 * Implemented by both StatMessage and its Builder, so checksum reads work on either.
 */
public interface StatMessageOrBuilder extends bd {
    String getChecksum();

    /**
     * UTF-8 encoding of getChecksum.
     */
    ByteString getChecksumBytes();
}
