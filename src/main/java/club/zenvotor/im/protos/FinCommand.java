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
import java.util.Collections;
import java.util.Map;

/**
 * Protobuf type {@code FinCommand}: AckCommand's levels without remain, numbered like SyncCommand,
 * which holds the same six fields.
 */
public final class FinCommand extends GeneratedMessageLite<FinCommand, FinCommand.Builder>
        implements FinCommandOrBuilder {
    public static final int MSGLV_FIELD_NUMBER = 1;
    public static final int ROOMLV_FIELD_NUMBER = 2;
    public static final int PSHTYPE_FIELD_NUMBER = 3;
    public static final int SYSTEMLV_FIELD_NUMBER = 4;
    public static final int GROUPLV_FIELD_NUMBER = 5;
    public static final int LIVELV_FIELD_NUMBER = 6;
    private static final FinCommand DEFAULT_INSTANCE;
    private static volatile Parser<FinCommand> PARSER;
    private long msgLv_;
    private MapFieldLite<String, Long> roomLv_ = MapFieldLite.emptyMapField();
    private int pshType_;
    private long systemLv_;
    private MapFieldLite<String, Long> groupLv_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Long> liveLv_ = MapFieldLite.emptyMapField();

    static {
        DEFAULT_INSTANCE = new FinCommand();
        GeneratedMessageLite.registerDefaultInstance(FinCommand.class, DEFAULT_INSTANCE);
    }

    private FinCommand() {
    }

    public static FinCommand parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FinCommand parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FinCommand parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FinCommand parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FinCommand parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static FinCommand parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FinCommand parseFrom(InputStream input) throws IOException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static FinCommand parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FinCommand parseDelimitedFrom(InputStream input)
            throws IOException {
        return (FinCommand) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FinCommand parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (FinCommand) parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FinCommand parseFrom(CodedInputStream input) throws IOException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static FinCommand parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (FinCommand) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FinCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FinCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FinCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }


    @Override
    public long getMsgLv() {
        return msgLv_;
    }


    /**
     * <code>int64 msgLv = 1;</code>
     */
    private void setMsgLv(long value) {

        msgLv_ = value;
    }


    /**
     * <code>int64 msgLv = 1;</code>
     */
    private void clearMsgLv() {

        msgLv_ = 0L;
    }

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
    public Map<String, Long> getRoomLv() {
        return getRoomLvMap();
    }

    @Override
    public Map<String, Long> getRoomLvMap() {
        return Collections.unmodifiableMap(
                internalGetRoomLv());
    }

    @Override
    public long getRoomLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        Map<String, Long> map =
                internalGetRoomLv();
        return map.containsKey(key) ? map.get(key) : defaultValue;

    }

    @Override
    public long getRoomLvOrThrow(
            String key) {
        key.getClass();
        Map<String, Long> map =
                internalGetRoomLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);

    }

    private Map<String, Long>
    getMutableRoomLvMap() {
        return internalGetMutableRoomLv();
    }

    @Override
    public int getPshTypeValue() {
        return pshType_;
    }


    /**
     * <code>.PshType pshType = 3;</code>
     */
    @Override
    public PshType getPshType() {
        PshType result = PshType.forNumber(pshType_);
        return result == null ? PshType.UNRECOGNIZED : result;
    }


    /**
     * <code>.PshType pshType = 3;</code>
     */
    private void setPshTypeValue(int value) {
        pshType_ = value;
    }


    /**
     * <code>.PshType pshType = 3;</code>
     */
    private void setPshType(PshType value) {
        pshType_ = value.getNumber();

    }


    /**
     * <code>.PshType pshType = 3;</code>
     */
    private void clearPshType() {

        pshType_ = 0;
    }

    @Override
    public long getSystemLv() {
        return systemLv_;
    }


    /**
     * <code>int64 systemLv = 4;</code>
     */
    private void setSystemLv(long value) {

        systemLv_ = value;
    }


    /**
     * <code>int64 systemLv = 4;</code>
     */
    private void clearSystemLv() {

        systemLv_ = 0L;
    }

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
    public Map<String, Long> getGroupLv() {
        return getGroupLvMap();
    }

    @Override
    public Map<String, Long> getGroupLvMap() {
        return Collections.unmodifiableMap(
                internalGetGroupLv());
    }

    @Override
    public long getGroupLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        Map<String, Long> map =
                internalGetGroupLv();
        return map.containsKey(key) ? map.get(key) : defaultValue;

    }

    @Override
    public long getGroupLvOrThrow(
            String key) {
        key.getClass();
        Map<String, Long> map =
                internalGetGroupLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);

    }

    private Map<String, Long>
    getMutableGroupLvMap() {
        return internalGetMutableGroupLv();
    }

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
    public Map<String, Long> getLiveLv() {
        return getLiveLvMap();
    }

    @Override
    public Map<String, Long> getLiveLvMap() {
        return Collections.unmodifiableMap(
                internalGetLiveLv());
    }

    @Override
    public long getLiveLvOrDefault(
            String key,
            long defaultValue) {
        key.getClass();
        Map<String, Long> map =
                internalGetLiveLv();
        return map.containsKey(key) ? map.get(key) : defaultValue;

    }

    @Override
    public long getLiveLvOrThrow(
            String key) {
        key.getClass();
        Map<String, Long> map =
                internalGetLiveLv();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);

    }

    private Map<String, Long>
    getMutableLiveLvMap() {
        return internalGetMutableLiveLv();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new FinCommand();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "msgLv_",
                        "roomLv_",
                        RoomLvDefaultEntryHolder.defaultEntry,
                        "pshType_",
                        "systemLv_",
                        "groupLv_",
                        GroupLvDefaultEntryHolder.defaultEntry,
                        "liveLv_",
                        LiveLvDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0003\u0000\u0000" +
                                "\u0001\u0002\u00022\u0003\f\u0004\u0002\u00052\u00062";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<FinCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (FinCommand.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<FinCommand>(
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

    /**
     * Protobuf type {@code FinCommand}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FinCommand, Builder>
            implements
            FinCommandOrBuilder {
        // Construct using FinCommand.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getMsgLv() {
            return instance.getMsgLv();
        }


        /**
         * <code>int64 msgLv = 1;</code>
         */
        public Builder setMsgLv(long value) {
            copyOnWrite();
            instance.setMsgLv(value);
            return this;
        }


        /**
         * <code>int64 msgLv = 1;</code>
         */
        public Builder clearMsgLv() {
            copyOnWrite();
            instance.clearMsgLv();
            return this;
        }

        @Override
        public int getRoomLvCount() {
            return instance.getRoomLvMap().size();
        }

        @Override
        public boolean containsRoomLv(
                String key) {
            key.getClass();
            return instance.getRoomLvMap().containsKey(key);
        }

        public Builder clearRoomLv() {
            copyOnWrite();
            instance.getMutableRoomLvMap().clear();
            return this;
        }


        public Builder removeRoomLv(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableRoomLvMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getRoomLvMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, Long> getRoomLv() {
            return getRoomLvMap();
        }

        @Override
        public Map<String, Long> getRoomLvMap() {
            return Collections.unmodifiableMap(
                    instance.getRoomLvMap());
        }

        @Override
        public long getRoomLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            Map<String, Long> map = instance.getRoomLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getRoomLvOrThrow(
                String key) {
            key.getClass();
            Map<String, Long> map = instance.getRoomLvMap();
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
            instance.getMutableRoomLvMap().put(key, value);
            return this;
        }


        public Builder putAllRoomLv(
                Map<String, Long> values) {
            copyOnWrite();
            instance.getMutableRoomLvMap().putAll(values);
            return this;
        }

        @Override
        public int getPshTypeValue() {
            return instance.getPshTypeValue();
        }


        /**
         * <code>.PshType pshType = 3;</code>
         */
        public Builder setPshTypeValue(int value) {
            copyOnWrite();
            instance.setPshTypeValue(value);
            return this;
        }


        /**
         * <code>.PshType pshType = 3;</code>
         */
        @Override
        public PshType getPshType() {
            return instance.getPshType();
        }


        /**
         * <code>.PshType pshType = 3;</code>
         */
        public Builder setPshType(PshType value) {
            copyOnWrite();
            instance.setPshType(value);
            return this;
        }


        /**
         * <code>.PshType pshType = 3;</code>
         */
        public Builder clearPshType() {
            copyOnWrite();
            instance.clearPshType();
            return this;
        }

        @Override
        public long getSystemLv() {
            return instance.getSystemLv();
        }


        /**
         * <code>int64 systemLv = 4;</code>
         */
        public Builder setSystemLv(long value) {
            copyOnWrite();
            instance.setSystemLv(value);
            return this;
        }


        /**
         * <code>int64 systemLv = 4;</code>
         */
        public Builder clearSystemLv() {
            copyOnWrite();
            instance.clearSystemLv();
            return this;
        }

        @Override
        public int getGroupLvCount() {
            return instance.getGroupLvMap().size();
        }

        @Override
        public boolean containsGroupLv(
                String key) {
            key.getClass();
            return instance.getGroupLvMap().containsKey(key);
        }

        public Builder clearGroupLv() {
            copyOnWrite();
            instance.getMutableGroupLvMap().clear();
            return this;
        }


        public Builder removeGroupLv(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableGroupLvMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getGroupLvMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, Long> getGroupLv() {
            return getGroupLvMap();
        }

        @Override
        public Map<String, Long> getGroupLvMap() {
            return Collections.unmodifiableMap(
                    instance.getGroupLvMap());
        }

        @Override
        public long getGroupLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            Map<String, Long> map = instance.getGroupLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getGroupLvOrThrow(
                String key) {
            key.getClass();
            Map<String, Long> map = instance.getGroupLvMap();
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
            instance.getMutableGroupLvMap().put(key, value);
            return this;
        }


        public Builder putAllGroupLv(
                Map<String, Long> values) {
            copyOnWrite();
            instance.getMutableGroupLvMap().putAll(values);
            return this;
        }

        @Override
        public int getLiveLvCount() {
            return instance.getLiveLvMap().size();
        }

        @Override
        public boolean containsLiveLv(
                String key) {
            key.getClass();
            return instance.getLiveLvMap().containsKey(key);
        }

        public Builder clearLiveLv() {
            copyOnWrite();
            instance.getMutableLiveLvMap().clear();
            return this;
        }


        public Builder removeLiveLv(
                String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableLiveLvMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getLiveLvMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, Long> getLiveLv() {
            return getLiveLvMap();
        }

        @Override
        public Map<String, Long> getLiveLvMap() {
            return Collections.unmodifiableMap(
                    instance.getLiveLvMap());
        }

        @Override
        public long getLiveLvOrDefault(
                String key,
                long defaultValue) {
            key.getClass();
            Map<String, Long> map = instance.getLiveLvMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public long getLiveLvOrThrow(
                String key) {
            key.getClass();
            Map<String, Long> map = instance.getLiveLvMap();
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
            instance.getMutableLiveLvMap().put(key, value);
            return this;
        }


        public Builder putAllLiveLv(
                Map<String, Long> values) {
            copyOnWrite();
            instance.getMutableLiveLvMap().putAll(values);
            return this;
        }
    }

    private static final class RoomLvDefaultEntryHolder {
        static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite
                        .<String, Long>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                (long) 0);
    }

    private static final class GroupLvDefaultEntryHolder {
        static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite
                        .<String, Long>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                (long) 0);
    }

    private static final class LiveLvDefaultEntryHolder {
        static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite
                        .<String, Long>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                (long) 0);
    }

}
