package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class StatMessage extends GeneratedMessageLite<StatMessage, StatMessage.Builder> implements
        StatMessageOrBuilder {
    private static final StatMessage DEFAULT_INSTANCE;
    public static final int CHECKSUM_FIELD_NUMBER = 1;
    private static volatile Parser<StatMessage> PARSER;
    private String checksum_;

    private StatMessage() {
        this.checksum_ = "";
    }

    public String getChecksum() {
        return this.checksum_;
    }

    public ByteString getChecksumBytes() {
        return ByteString.copyFromUtf8(this.checksum_);
    }

    private void setChecksum(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.checksum_ = value;
        }
    }

    private void clearChecksum() {
        this.checksum_ = getDefaultInstance().getChecksum();
    }

    private void setChecksumBytes(ByteString value) {
        GeneratedMessageLite.checkByteStringIsUtf8(value);
        this.checksum_ = value.toStringUtf8();
    }

    public static StatMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static StatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StatMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static StatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static StatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StatMessage.Builder newBuilder() {
        return (StatMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StatMessage.Builder newBuilder(StatMessage prototype) {
        return (StatMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatMessage();
            case NEW_BUILDER:
                return new StatMessage.Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field table for the lite runtime: one string field, checksum_
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{
                        "checksum_"
                });
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<StatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static StatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        DEFAULT_INSTANCE = new StatMessage();
        GeneratedMessageLite.registerDefaultInstance(StatMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StatMessage, StatMessage.Builder> implements
            StatMessageOrBuilder {
        private Builder() {
            super(StatMessage.DEFAULT_INSTANCE);
        }

        public String getChecksum() {
            return this.instance.getChecksum();
        }

        public ByteString getChecksumBytes() {
            return this.instance.getChecksumBytes();
        }

        public StatMessage.Builder setChecksum(String value) {
            this.copyOnWrite();
            ((StatMessage) this.instance).setChecksum(value);
            return this;
        }

        public StatMessage.Builder clearChecksum() {
            this.copyOnWrite();
            ((StatMessage) this.instance).clearChecksum();
            return this;
        }

        public StatMessage.Builder setChecksumBytes(ByteString value) {
            this.copyOnWrite();
            ((StatMessage) this.instance).setChecksumBytes(value);
            return this;
        }
    }
}
