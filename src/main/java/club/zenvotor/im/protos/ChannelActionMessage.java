package club.zenvotor.im.protos;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public  final class ChannelActionMessage extends
        GeneratedMessageLite<ChannelActionMessage, ChannelActionMessage.Builder> implements
        ChannelActionMessageOrBuilder {
    private ChannelActionMessage() {
        uid_ = "";
        notice_ = "";
        waitingUsers_ = emptyProtobufList();
    }

    public enum Type
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>INVITE = 0;</code>
         */
        INVITE(0),
        /**
         * <code>REFUSE = 1;</code>
         */
        REFUSE(1),
        /**
         * <code>ACCEPT = 2;</code>
         */
        ACCEPT(2),
        /**
         * <code>APPLY = 3;</code>
         */
        APPLY(3),
        /**
         * <code>OFF = 4;</code>
         */
        OFF(4),
        /**
         * <code>MUTE = 5;</code>
         */
        MUTE(5),
        /**
         * <code>UN_MUTE = 6;</code>
         */
        UN_MUTE(6),
        /**
         * <code>CANCEL = 7;</code>
         */
        CANCEL(7),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>INVITE = 0;</code>
         */
        public static final int INVITE_VALUE = 0;
        /**
         * <code>REFUSE = 1;</code>
         */
        public static final int REFUSE_VALUE = 1;
        /**
         * <code>ACCEPT = 2;</code>
         */
        public static final int ACCEPT_VALUE = 2;
        /**
         * <code>APPLY = 3;</code>
         */
        public static final int APPLY_VALUE = 3;
        /**
         * <code>OFF = 4;</code>
         */
        public static final int OFF_VALUE = 4;
        /**
         * <code>MUTE = 5;</code>
         */
        public static final int MUTE_VALUE = 5;
        /**
         * <code>UN_MUTE = 6;</code>
         */
        public static final int UN_MUTE_VALUE = 6;
        /**
         * <code>CANCEL = 7;</code>
         */
        public static final int CANCEL_VALUE = 7;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        public static Type forNumber(int value) {
            switch (value) {
                case 0: return INVITE;
                case 1: return REFUSE;
                case 2: return ACCEPT;
                case 3: return APPLY;
                case 4: return OFF;
                case 5: return MUTE;
                case 6: return UN_MUTE;
                case 7: return CANCEL;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                Type> internalValueMap =
                new Internal.EnumLiteMap<Type>() {
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier internalGetVerifier() {
            return RangeVerifier.INSTANCE;
        }

        private static final class RangeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new RangeVerifier();
            @Override
            public boolean isInRange(int number) {
                return Type.forNumber(number) != null;
            }
        }

        private final int value;

        private Type(int value) {
            this.value = value;
        }

    }

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    @Override
    public int getTypeValue() {
        return type_;
    }
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }
    private void setTypeValue(int value) {
        type_ = value;
    }
    private void setType(Type value) {
        type_ = value.getNumber();

    }
    private void clearType() {

        type_ = 0;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_;
    @Override
    public String getUid() {
        return uid_;
    }
    @Override
    public com.google.protobuf.ByteString
    getUidBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(uid_);
    }
    private void setUid(
            String value) {
        value.getClass();

        uid_ = value;
    }
    private void clearUid() {

        uid_ = getDefaultInstance().getUid();
    }
    private void setUidBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        uid_ = value.toStringUtf8();

    }

    public static final int NOTICE_FIELD_NUMBER = 3;
    private String notice_;
    @Override
    public String getNotice() {
        return notice_;
    }
    @Override
    public com.google.protobuf.ByteString
    getNoticeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(notice_);
    }
    private void setNotice(
            String value) {
        value.getClass();

        notice_ = value;
    }
    private void clearNotice() {

        notice_ = getDefaultInstance().getNotice();
    }
    private void setNoticeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        notice_ = value.toStringUtf8();

    }

    public static final int WAITINGNUM_FIELD_NUMBER = 4;
    private int waitingNum_;
    @Override
    public int getWaitingNum() {
        return waitingNum_;
    }
    private void setWaitingNum(int value) {

        waitingNum_ = value;
    }
    private void clearWaitingNum() {

        waitingNum_ = 0;
    }

    public static final int CONNECTEDNUM_FIELD_NUMBER = 5;
    private int connectedNum_;
    @Override
    public int getConnectedNum() {
        return connectedNum_;
    }
    private void setConnectedNum(int value) {

        connectedNum_ = value;
    }
    private void clearConnectedNum() {

        connectedNum_ = 0;
    }

    public static final int WAITINGUSERS_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<UserInfo> waitingUsers_;
    @Override
    public List<UserInfo> getWaitingUsersList() {
        return waitingUsers_;
    }
    public List<? extends UserInfoOrBuilder>
    getWaitingUsersOrBuilderList() {
        return waitingUsers_;
    }
    @Override
    public int getWaitingUsersCount() {
        return waitingUsers_.size();
    }
    @Override
    public UserInfo getWaitingUsers(int index) {
        return waitingUsers_.get(index);
    }
    public UserInfoOrBuilder getWaitingUsersOrBuilder(
            int index) {
        return waitingUsers_.get(index);
    }
    private void ensureWaitingUsersIsMutable() {
        com.google.protobuf.Internal.ProtobufList<UserInfo> tmp = waitingUsers_;
        if (!tmp.isModifiable()) {
            waitingUsers_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setWaitingUsers(
            int index, UserInfo value) {
        value.getClass();
        ensureWaitingUsersIsMutable();
        waitingUsers_.set(index, value);
    }
    private void addWaitingUsers(UserInfo value) {
        value.getClass();
        ensureWaitingUsersIsMutable();
        waitingUsers_.add(value);
    }
    private void addWaitingUsers(
            int index, UserInfo value) {
        value.getClass();
        ensureWaitingUsersIsMutable();
        waitingUsers_.add(index, value);
    }
    private void addAllWaitingUsers(
            Iterable<? extends UserInfo> values) {
        ensureWaitingUsersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, waitingUsers_);
    }
    private void clearWaitingUsers() {
        waitingUsers_ = emptyProtobufList();
    }
    private void removeWaitingUsers(int index) {
        ensureWaitingUsersIsMutable();
        waitingUsers_.remove(index);
    }

    public static final int ACCEPTEDUSER_FIELD_NUMBER = 7;
    private UserInfo acceptedUser_;
    @Override
    public boolean hasAcceptedUser() {
        return acceptedUser_ != null;
    }
    @Override
    public UserInfo getAcceptedUser() {
        return acceptedUser_ == null ? UserInfo.getDefaultInstance() : acceptedUser_;
    }
    private void setAcceptedUser(UserInfo value) {
        value.getClass();
        acceptedUser_ = value;

    }
    private void mergeAcceptedUser(UserInfo value) {
        value.getClass();
        if (acceptedUser_ != null &&
                acceptedUser_ != UserInfo.getDefaultInstance()) {
            acceptedUser_ =
                    UserInfo.newBuilder(acceptedUser_).mergeFrom(value).buildPartial();
        } else {
            acceptedUser_ = value;
        }

    }
    private void clearAcceptedUser() {  acceptedUser_ = null;

    }

    public static final int OFFUSER_FIELD_NUMBER = 8;
    private UserInfo offUser_;
    @Override
    public boolean hasOffUser() {
        return offUser_ != null;
    }
    @Override
    public UserInfo getOffUser() {
        return offUser_ == null ? UserInfo.getDefaultInstance() : offUser_;
    }
    private void setOffUser(UserInfo value) {
        value.getClass();
        offUser_ = value;

    }
    private void mergeOffUser(UserInfo value) {
        value.getClass();
        if (offUser_ != null &&
                offUser_ != UserInfo.getDefaultInstance()) {
            offUser_ =
                    UserInfo.newBuilder(offUser_).mergeFrom(value).buildPartial();
        } else {
            offUser_ = value;
        }

    }
    private void clearOffUser() {  offUser_ = null;

    }

    public static ChannelActionMessage parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChannelActionMessage parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChannelActionMessage parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChannelActionMessage parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChannelActionMessage parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ChannelActionMessage parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ChannelActionMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ChannelActionMessage parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChannelActionMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ChannelActionMessage parseDelimitedFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ChannelActionMessage parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ChannelActionMessage parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ChannelActionMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ChannelActionMessage, Builder> implements
            ChannelActionMessageOrBuilder {
        // Construct using club.zenvotor.im.protos.ChannelActionMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        @Override
        public Type getType() {
            return instance.getType();
        }
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        @Override
        public String getUid() {
            return instance.getUid();
        }
        @Override
        public com.google.protobuf.ByteString
        getUidBytes() {
            return instance.getUidBytes();
        }
        public Builder setUid(
                String value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }
        public Builder setUidBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUidBytes(value);
            return this;
        }

        @Override
        public String getNotice() {
            return instance.getNotice();
        }
        @Override
        public com.google.protobuf.ByteString
        getNoticeBytes() {
            return instance.getNoticeBytes();
        }
        public Builder setNotice(
                String value) {
            copyOnWrite();
            instance.setNotice(value);
            return this;
        }
        public Builder clearNotice() {
            copyOnWrite();
            instance.clearNotice();
            return this;
        }
        public Builder setNoticeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNoticeBytes(value);
            return this;
        }

        @Override
        public int getWaitingNum() {
            return instance.getWaitingNum();
        }
        public Builder setWaitingNum(int value) {
            copyOnWrite();
            instance.setWaitingNum(value);
            return this;
        }
        public Builder clearWaitingNum() {
            copyOnWrite();
            instance.clearWaitingNum();
            return this;
        }

        @Override
        public int getConnectedNum() {
            return instance.getConnectedNum();
        }
        public Builder setConnectedNum(int value) {
            copyOnWrite();
            instance.setConnectedNum(value);
            return this;
        }
        public Builder clearConnectedNum() {
            copyOnWrite();
            instance.clearConnectedNum();
            return this;
        }

        @Override
        public List<UserInfo> getWaitingUsersList() {
            return java.util.Collections.unmodifiableList(
                    instance.getWaitingUsersList());
        }
        @Override
        public int getWaitingUsersCount() {
            return instance.getWaitingUsersCount();
        }
        @Override
        public UserInfo getWaitingUsers(int index) {
            return instance.getWaitingUsers(index);
        }
        public Builder setWaitingUsers(
                int index, UserInfo value) {
            copyOnWrite();
            instance.setWaitingUsers(index, value);
            return this;
        }
        public Builder setWaitingUsers(
                int index, UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setWaitingUsers(index, builderForValue.build());
            return this;
        }
        public Builder addWaitingUsers(UserInfo value) {
            copyOnWrite();
            instance.addWaitingUsers(value);
            return this;
        }
        public Builder addWaitingUsers(
                int index, UserInfo value) {
            copyOnWrite();
            instance.addWaitingUsers(index, value);
            return this;
        }
        public Builder addWaitingUsers(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addWaitingUsers(builderForValue.build());
            return this;
        }
        public Builder addWaitingUsers(
                int index, UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.addWaitingUsers(index, builderForValue.build());
            return this;
        }
        public Builder addAllWaitingUsers(
                Iterable<? extends UserInfo> values) {
            copyOnWrite();
            instance.addAllWaitingUsers(values);
            return this;
        }
        public Builder clearWaitingUsers() {
            copyOnWrite();
            instance.clearWaitingUsers();
            return this;
        }
        public Builder removeWaitingUsers(int index) {
            copyOnWrite();
            instance.removeWaitingUsers(index);
            return this;
        }

        @Override
        public boolean hasAcceptedUser() {
            return instance.hasAcceptedUser();
        }
        @Override
        public UserInfo getAcceptedUser() {
            return instance.getAcceptedUser();
        }
        public Builder setAcceptedUser(UserInfo value) {
            copyOnWrite();
            instance.setAcceptedUser(value);
            return this;
        }
        public Builder setAcceptedUser(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setAcceptedUser(builderForValue.build());
            return this;
        }
        public Builder mergeAcceptedUser(UserInfo value) {
            copyOnWrite();
            instance.mergeAcceptedUser(value);
            return this;
        }
        public Builder clearAcceptedUser() {  copyOnWrite();
            instance.clearAcceptedUser();
            return this;
        }

        @Override
        public boolean hasOffUser() {
            return instance.hasOffUser();
        }
        @Override
        public UserInfo getOffUser() {
            return instance.getOffUser();
        }
        public Builder setOffUser(UserInfo value) {
            copyOnWrite();
            instance.setOffUser(value);
            return this;
        }
        public Builder setOffUser(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setOffUser(builderForValue.build());
            return this;
        }
        public Builder mergeOffUser(UserInfo value) {
            copyOnWrite();
            instance.mergeOffUser(value);
            return this;
        }
        public Builder clearOffUser() {  copyOnWrite();
            instance.clearOffUser();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChannelActionMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "type_",
                        "uid_",
                        "notice_",
                        "waitingNum_",
                        "connectedNum_",
                        "waitingUsers_",
                        UserInfo.class,
                        "acceptedUser_",
                        "offUser_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\f\u0002\u0208\u0003\u0208"
                                +
                                "\u0004\u0004\u0005\u0004\u0006\u001b\u0007\t\b\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ChannelActionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChannelActionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ChannelActionMessage>(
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


    private static final ChannelActionMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ChannelActionMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ChannelActionMessage.class, DEFAULT_INSTANCE);
    }

    public static ChannelActionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ChannelActionMessage> PARSER;

    public static com.google.protobuf.Parser<ChannelActionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
