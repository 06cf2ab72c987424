package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class RoomHeartBeatMessage extends
        GeneratedMessageLite<RoomHeartBeatMessage, RoomHeartBeatMessage.Builder> implements
        RoomHeartBeatMessageOrBuilder {
    private RoomHeartBeatMessage() {
        roomIds_ = emptyProtobufList();
    }

    public static final int ROOMIDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<String> roomIds_;

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @return A list containing the roomIds.
     */
    @Override
    public List<String>
    getRoomIdsList() {
        return roomIds_;
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @return The count of roomIds.
     */
    @Override
    public int getRoomIdsCount() {
        return roomIds_.size();
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param index The index of the element to return.
     * @return The roomIds at the given index.
     */
    @Override
    public String getRoomIds(int index) {
        return roomIds_.get(index);
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the roomIds at the given index.
     */
    @Override
    public ByteString
    getRoomIdsBytes(int index) {
        return ByteString.copyFromUtf8(
                roomIds_.get(index));
    }

    private void ensureRoomIdsIsMutable() {
        Internal.ProtobufList<String> tmp = roomIds_;
        if (!tmp.isModifiable()) {
            roomIds_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param index The index to set the value at.
     * @param value The roomIds to set.
     */
    private void setRoomIds(
            int index, String value) {
        value.getClass();
        ensureRoomIdsIsMutable();
        roomIds_.set(index, value);
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param value The roomIds to add.
     */
    private void addRoomIds(
            String value) {
        value.getClass();
        ensureRoomIdsIsMutable();
        roomIds_.add(value);
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param values The roomIds to add.
     */
    private void addAllRoomIds(
            Iterable<String> values) {
        ensureRoomIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, roomIds_);
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     */
    private void clearRoomIds() {
        roomIds_ = emptyProtobufList();
    }

    /**
     * <code>repeated string roomIds = 1;</code>
     *
     * @param value The bytes of the roomIds to add.
     */
    private void addRoomIdsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureRoomIdsIsMutable();
        roomIds_.add(value.toStringUtf8());
    }

    public static RoomHeartBeatMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomHeartBeatMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomHeartBeatMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomHeartBeatMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomHeartBeatMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoomHeartBeatMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomHeartBeatMessage parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomHeartBeatMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomHeartBeatMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomHeartBeatMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomHeartBeatMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomHeartBeatMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RoomHeartBeatMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RoomHeartBeatMessage, Builder> implements
            RoomHeartBeatMessageOrBuilder {
        // Construct using RoomHeartBeatMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @return A list containing the roomIds.
         */
        @Override
        public List<String>
        getRoomIdsList() {
            return Collections.unmodifiableList(
                    instance.getRoomIdsList());
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @return The count of roomIds.
         */
        @Override
        public int getRoomIdsCount() {
            return instance.getRoomIdsCount();
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The roomIds at the given index.
         */
        @Override
        public String getRoomIds(int index) {
            return instance.getRoomIds(index);
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the roomIds at the given index.
         */
        @Override
        public ByteString
        getRoomIdsBytes(int index) {
            return instance.getRoomIdsBytes(index);
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The roomIds to set.
         * @return This builder for chaining.
         */
        public Builder setRoomIds(
                int index, String value) {
            copyOnWrite();
            instance.setRoomIds(index, value);
            return this;
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param value The roomIds to add.
         * @return This builder for chaining.
         */
        public Builder addRoomIds(
                String value) {
            copyOnWrite();
            instance.addRoomIds(value);
            return this;
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param values The roomIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllRoomIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllRoomIds(values);
            return this;
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRoomIds() {
            copyOnWrite();
            instance.clearRoomIds();
            return this;
        }

        /**
         * <code>repeated string roomIds = 1;</code>
         *
         * @param value The bytes of the roomIds to add.
         * @return This builder for chaining.
         */
        public Builder addRoomIdsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addRoomIdsBytes(value);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomHeartBeatMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "roomIds_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<RoomHeartBeatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomHeartBeatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<RoomHeartBeatMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final RoomHeartBeatMessage DEFAULT_INSTANCE;

    static {
        RoomHeartBeatMessage defaultInstance = new RoomHeartBeatMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RoomHeartBeatMessage.class, defaultInstance);
    }

    public static RoomHeartBeatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<RoomHeartBeatMessage> PARSER;

    public static Parser<RoomHeartBeatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
