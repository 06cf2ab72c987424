package club.zenvotor.im.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class SyncCommand extends
        GeneratedMessageLite<
                SyncCommand, SyncCommand.Builder> implements
        SyncCommandOrBuilder {
    private SyncCommand() {
        roomLv_ = MapFieldLite.emptyMapField();
        groupLv_ = MapFieldLite.emptyMapField();
        liveLv_ = MapFieldLite.emptyMapField();
    }
    public static final int MSGLV_FIELD_NUMBER = 1;
    private long msgLv_;
    @Override
    public long getMsgLv() {
        return msgLv_;
    }
    private void setMsgLv(long value) {

        msgLv_ = value;
    }
    private void clearMsgLv() {

        msgLv_ = 0L;
    }

    public static final int ROOMLV_FIELD_NUMBER = 2;
    private static final
    class RoomLvEntryHolder {
        static final MapEntryLite<
                String, Long> defaultEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT64,
                        0L);
    }
    private MapFieldLite<
            String, Long> roomLv_;
    private MapFieldLite<String, Long>
    internalGetRoomLv() {
        return roomLv_;
    }

    private MapFieldLite<String, Long>
    internalGetMutableRoomLv() {
        if (!roomLv_.isMutable()) {
            roomLv_ = roomLv_.mutableCopy();
        }
        return roomLv_;
    }

    @Override
    public int getRoomLvCount() {
        return internalGetRoomLv().size();
    }

    @Override
    public boolean containsRoomLv(
            String key) {
        key.getClass();
        return internalGetRoomLv().containsKey(key);
    }
    /**
     * Use {@link #getRoomLvMap()} instead.
     */
    @Override
    @Deprecated

    public java.util.Map<String, Long> getRoomLv() {
        return getRoomLvMap();
    }

    @Override
    public java.util.Map<String, Long> getRoomLvMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetRoomLv());
    }

    @Override
    public long getRoomLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetRoomLv();
        return map.containsKey(key)
                ? map.get(key)
                : defaultValue;
    }

    @Override
    public long getRoomLvOrThrow(
            String key) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetRoomLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, Long>
    getMutableRoomLvMap() {
        return internalGetMutableRoomLv();
    }
    public static final int PSHTYPE_FIELD_NUMBER = 3;
    private int pshType_;
    @Override
    public int getPshTypeValue() {
        return pshType_;
    }
    @Override
    public PshType getPshType() {
        PshType result = PshType.forNumber(pshType_);
        return result == null ? PshType.UNRECOGNIZED : result;
    }
    private void setPshTypeValue(int value) {
        pshType_ = value;
    }
    private void setPshType(PshType value) {
        pshType_ = value.getNumber();

    }
    private void clearPshType() {
        pshType_ = 0;
    }

    public static final int SYSTEMLV_FIELD_NUMBER = 4;
    private long systemLv_;
    @Override
    public long getSystemLv() {
        return systemLv_;
    }
    private void setSystemLv(long value) {

        systemLv_ = value;
    }
    private void clearSystemLv() {

        systemLv_ = 0L;
    }

    public static final int GROUPLV_FIELD_NUMBER = 5;
    private static final
    class GroupLvEntryHolder {
        static final MapEntryLite<
                String, Long> defaultEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT64,
                        0L);
    }
    private MapFieldLite<
            String, Long> groupLv_;
    private MapFieldLite<String, Long>
    internalGetGroupLv() {
        return groupLv_;
    }

    private MapFieldLite<String, Long>
    internalGetMutableGroupLv() {
        if (!groupLv_.isMutable()) {
            groupLv_ = groupLv_.mutableCopy();
        }
        return groupLv_;
    }

    @Override
    public int getGroupLvCount() {
        return internalGetGroupLv().size();
    }

    @Override
    public boolean containsGroupLv(
            String key) {
        key.getClass();
        return internalGetGroupLv().containsKey(key);
    }
    /**
     * Use {@link #getGroupLvMap()} instead.
     */
    @Override
    @Deprecated

    public java.util.Map<String, Long> getGroupLv() {
        return getGroupLvMap();
    }

    @Override
    public java.util.Map<String, Long> getGroupLvMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetGroupLv());
    }

    @Override
    public long getGroupLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetGroupLv();
        return map.containsKey(key)
                ? map.get(key)
                : defaultValue;
    }

    @Override
    public long getGroupLvOrThrow(
            String key) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetGroupLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, Long>
    getMutableGroupLvMap() {
        return internalGetMutableGroupLv();
    }

    public static final int LIVELV_FIELD_NUMBER = 6;
    private static final
    class LiveLvEntryHolder {
        static final MapEntryLite<
                String, Long> defaultEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT64,
                        0L);
    }
    private MapFieldLite<
            String, Long> liveLv_;
    private MapFieldLite<String, Long>
    internalGetLiveLv() {
        return liveLv_;
    }

    private MapFieldLite<String, Long>
    internalGetMutableLiveLv() {
        if (!liveLv_.isMutable()) {
            liveLv_ = liveLv_.mutableCopy();
        }
        return liveLv_;
    }

    @Override
    public int getLiveLvCount() {
        return internalGetLiveLv().size();
    }

    @Override
    public boolean containsLiveLv(
            String key) {
        key.getClass();
        return internalGetLiveLv().containsKey(key);
    }
    /**
     * Use {@link #getLiveLvMap()} instead.
     */
    @Override
    @Deprecated

    public java.util.Map<String, Long> getLiveLv() {
        return getLiveLvMap();
    }

    @Override
    public java.util.Map<String, Long> getLiveLvMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetLiveLv());
    }

    @Override
    public long getLiveLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetLiveLv();
        return map.containsKey(key)
                ? map.get(key)
                : defaultValue;
    }

    @Override
    public long getLiveLvOrThrow(
            String key) {
        key.getClass();
        MapFieldLite<String, Long>
                map = internalGetLiveLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, Long>
    getMutableLiveLvMap() {
        return internalGetMutableLiveLv();
    }

    public static SyncCommand parseFrom(
            ByteBuffer _byteBuffer)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, _byteBuffer);
    }
    public static SyncCommand parseFrom(
            ByteBuffer _byteBuffer,
            ExtensionRegistryLite _extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, _byteBuffer, _extensionRegistryLite);
    }
    public static SyncCommand parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SyncCommand parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SyncCommand parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SyncCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SyncCommand parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SyncCommand parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SyncCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SyncCommand parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SyncCommand parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SyncCommand parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(SyncCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SyncCommand, Builder> implements
            SyncCommandOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getMsgLv() {
            return ((SyncCommand) instance).getMsgLv();
        }
        public Builder setMsgLv(long value) {
            copyOnWrite();
            ((SyncCommand) instance).setMsgLv(value);
            return this;
        }
        public Builder clearMsgLv() {
            copyOnWrite();
            ((SyncCommand) instance).clearMsgLv();
            return this;
        }


        @Override
        public int getRoomLvCount() {
            return ((SyncCommand) instance).getRoomLvMap().size();
        }

        @Override
        public boolean containsRoomLv(
                String key) {
            key.getClass();
            return ((SyncCommand) instance).getRoomLvMap().containsKey(key);
        }

        public Builder clearRoomLv() {
            copyOnWrite();
            ((SyncCommand) instance).getMutableRoomLvMap().clear();
            return this;
        }

        public Builder removeRoomLv(
                String key) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableRoomLvMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getRoomLvMap()} instead.
         */
        @Override
        @Deprecated

        public java.util.Map<String, Long> getRoomLv() {
            return getRoomLvMap();
        }

        @Override
        public java.util.Map<String, Long> getRoomLvMap() {
            return java.util.Collections.unmodifiableMap(
                    ((SyncCommand) instance).getRoomLvMap());
        }

        @Override
        public long getRoomLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getRoomLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getRoomLvOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getRoomLvMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putRoomLv(
                String key,
                long value) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableRoomLvMap().put(key, value);
            return this;
        }

        public Builder putAllRoomLv(
                java.util.Map<String, Long> values) {
            copyOnWrite();
            ((SyncCommand) instance).getMutableRoomLvMap().putAll(values);
            return this;
        }

        @Override
        public int getPshTypeValue() {
            return ((SyncCommand) instance).getPshTypeValue();
        }
        public Builder setPshTypeValue(int value) {
            copyOnWrite();
            ((SyncCommand) instance).setPshTypeValue(value);
            return this;
        }
        @Override
        public PshType getPshType() {
            return ((SyncCommand) instance).getPshType();
        }
        public Builder setPshType(PshType value) {
            copyOnWrite();
            ((SyncCommand) instance).setPshType(value);
            return this;
        }
        public Builder clearPshType() {
            copyOnWrite();
            ((SyncCommand) instance).clearPshType();
            return this;
        }


        @Override
        public long getSystemLv() {
            return ((SyncCommand) instance).getSystemLv();
        }
        public Builder setSystemLv(long value) {
            copyOnWrite();
            ((SyncCommand) instance).setSystemLv(value);
            return this;
        }
        public Builder clearSystemLv() {
            copyOnWrite();
            ((SyncCommand) instance).clearSystemLv();
            return this;
        }


        @Override
        public int getGroupLvCount() {
            return ((SyncCommand) instance).getGroupLvMap().size();
        }

        @Override
        public boolean containsGroupLv(
                String key) {
            key.getClass();
            return ((SyncCommand) instance).getGroupLvMap().containsKey(key);
        }

        public Builder clearGroupLv() {
            copyOnWrite();
            ((SyncCommand) instance).getMutableGroupLvMap().clear();
            return this;
        }

        public Builder removeGroupLv(
                String key) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableGroupLvMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getGroupLvMap()} instead.
         */
        @Override
        @Deprecated

        public java.util.Map<String, Long> getGroupLv() {
            return getGroupLvMap();
        }

        @Override
        public java.util.Map<String, Long> getGroupLvMap() {
            return java.util.Collections.unmodifiableMap(
                    ((SyncCommand) instance).getGroupLvMap());
        }

        @Override
        public long getGroupLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getGroupLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getGroupLvOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getGroupLvMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putGroupLv(
                String key,
                long value) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableGroupLvMap().put(key, value);
            return this;
        }

        public Builder putAllGroupLv(
                java.util.Map<String, Long> values) {
            copyOnWrite();
            ((SyncCommand) instance).getMutableGroupLvMap().putAll(values);
            return this;
        }


        @Override
        public int getLiveLvCount() {
            return ((SyncCommand) instance).getLiveLvMap().size();
        }

        @Override
        public boolean containsLiveLv(
                String key) {
            key.getClass();
            return ((SyncCommand) instance).getLiveLvMap().containsKey(key);
        }

        public Builder clearLiveLv() {
            copyOnWrite();
            ((SyncCommand) instance).getMutableLiveLvMap().clear();
            return this;
        }

        public Builder removeLiveLv(
                String key) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableLiveLvMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getLiveLvMap()} instead.
         */
        @Override
        @Deprecated

        public java.util.Map<String, Long> getLiveLv() {
            return getLiveLvMap();
        }

        @Override
        public java.util.Map<String, Long> getLiveLvMap() {
            return java.util.Collections.unmodifiableMap(
                    ((SyncCommand) instance).getLiveLvMap());
        }

        @Override
        public long getLiveLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getLiveLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getLiveLvOrThrow(
                String key) {
            key.getClass();
            java.util.Map<String, Long> map =
                    ((SyncCommand) instance).getLiveLvMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putLiveLv(
                String key,
                long value) {
            key.getClass();
            copyOnWrite();
            ((SyncCommand) instance).getMutableLiveLvMap().put(key, value);
            return this;
        }

        public Builder putAllLiveLv(
                java.util.Map<String, Long> values) {
            copyOnWrite();
            ((SyncCommand) instance).getMutableLiveLvMap().putAll(values);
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
                return new SyncCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "msgLv_",
                        "roomLv_",
                        RoomLvEntryHolder.defaultEntry,
                        "pshType_",
                        "systemLv_",
                        "groupLv_",
                        GroupLvEntryHolder.defaultEntry,
                        "liveLv_",
                        LiveLvEntryHolder.defaultEntry,
                };
                // Encoded field layout read by the lite runtime
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0003\u0000\u0000\u0001\u0002\u00022\u0003" +
                                "\f\u0004\u0002\u00052\u00062";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SyncCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (SyncCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SyncCommand>(
                                            DEFAULT_INSTANCE);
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


    private static final SyncCommand DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SyncCommand();
        GeneratedMessageLite.registerDefaultInstance(
                SyncCommand.class, DEFAULT_INSTANCE);
    }

    public static SyncCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SyncCommand> PARSER;

    public static Parser<SyncCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
