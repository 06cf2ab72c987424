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

/**
 * Protobuf type {@code UserInfo}
 */
public final class UserInfo extends
        GeneratedMessageLite<UserInfo, UserInfo.Builder> implements
        UserInfoOrBuilder {
    private UserInfo() {
        uid_ = "";
        nickname_ = "";
        oldNickname_ = "";
        connectId_ = "";
    }

    public static final int UID_FIELD_NUMBER = 1;
    private String uid_;
    /**
     * <code>string uid = 1;</code>
     * @return The uid.
     */
    public String getUid() {
        return uid_;
    }
    /**
     * <code>string uid = 1;</code>
     * @return The bytes for uid.
     */
    public ByteString
    getUidBytes() {
        return ByteString.copyFromUtf8(uid_);
    }
    /**
     * <code>string uid = 1;</code>
     * @param value The uid to set.
     */
    private void setUid(
            String value) {
        value.getClass();

        uid_ = value;
    }
    /**
     * <code>string uid = 1;</code>
     */
    private void clearUid() {

        uid_ = getDefaultInstance().getUid();
    }
    /**
     * <code>string uid = 1;</code>
     * @param value The bytes for uid to set.
     */
    private void setUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        uid_ = value.toStringUtf8();

    }

    public static final int GENDER_FIELD_NUMBER = 2;
    private int gender_;
    /**
     * <code>int32 gender = 2;</code>
     * @return The gender.
     */
    public int getGender() {
        return gender_;
    }
    /**
     * <code>int32 gender = 2;</code>
     * @param value The gender to set.
     */
    private void setGender(int value) {

        gender_ = value;
    }
    /**
     * <code>int32 gender = 2;</code>
     */
    private void clearGender() {

        gender_ = 0;
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname_;
    /**
     * <code>string nickname = 3;</code>
     * @return The nickname.
     */
    public String getNickname() {
        return nickname_;
    }
    /**
     * <code>string nickname = 3;</code>
     * @return The bytes for nickname.
     */
    public ByteString
    getNicknameBytes() {
        return ByteString.copyFromUtf8(nickname_);
    }
    /**
     * <code>string nickname = 3;</code>
     * @param value The nickname to set.
     */
    private void setNickname(
            String value) {
        value.getClass();

        nickname_ = value;
    }
    /**
     * <code>string nickname = 3;</code>
     */
    private void clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
    }
    /**
     * <code>string nickname = 3;</code>
     * @param value The bytes for nickname to set.
     */
    private void setNicknameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        nickname_ = value.toStringUtf8();

    }

    public static final int CHANNELSTATUS_FIELD_NUMBER = 4;
    private int channelStatus_;
    /**
     * <code>int32 channelStatus = 4;</code>
     * @return The channelStatus.
     */
    public int getChannelStatus() {
        return channelStatus_;
    }
    /**
     * <code>int32 channelStatus = 4;</code>
     * @param value The channelStatus to set.
     */
    private void setChannelStatus(int value) {

        channelStatus_ = value;
    }
    /**
     * <code>int32 channelStatus = 4;</code>
     */
    private void clearChannelStatus() {

        channelStatus_ = 0;
    }

    public static final int MCLEVEL_FIELD_NUMBER = 5;
    private int mcLevel_;
    /**
     * <code>int32 mcLevel = 5;</code>
     * @return The mcLevel.
     */
    public int getMcLevel() {
        return mcLevel_;
    }
    /**
     * <code>int32 mcLevel = 5;</code>
     * @param value The mcLevel to set.
     */
    private void setMcLevel(int value) {

        mcLevel_ = value;
    }
    /**
     * <code>int32 mcLevel = 5;</code>
     */
    private void clearMcLevel() {

        mcLevel_ = 0;
    }

    public static final int CHANNELUID_FIELD_NUMBER = 6;
    private int channelUid_;
    /**
     * <code>int32 channelUid = 6;</code>
     * @return The channelUid.
     */
    public int getChannelUid() {
        return channelUid_;
    }
    /**
     * <code>int32 channelUid = 6;</code>
     * @param value The channelUid to set.
     */
    private void setChannelUid(int value) {

        channelUid_ = value;
    }
    /**
     * <code>int32 channelUid = 6;</code>
     */
    private void clearChannelUid() {

        channelUid_ = 0;
    }

    public static final int CANJOINCHANNEL_FIELD_NUMBER = 7;
    private boolean canJoinChannel_;
    /**
     * <code>bool canJoinChannel = 7;</code>
     * @return The canJoinChannel.
     */
    public boolean getCanJoinChannel() {
        return canJoinChannel_;
    }
    /**
     * <code>bool canJoinChannel = 7;</code>
     * @param value The canJoinChannel to set.
     */
    private void setCanJoinChannel(boolean value) {

        canJoinChannel_ = value;
    }
    /**
     * <code>bool canJoinChannel = 7;</code>
     */
    private void clearCanJoinChannel() {

        canJoinChannel_ = false;
    }

    public static final int OLDNICKNAME_FIELD_NUMBER = 8;
    private String oldNickname_;
    /**
     * <code>string oldNickname = 8;</code>
     * @return The oldNickname.
     */
    public String getOldNickname() {
        return oldNickname_;
    }
    /**
     * <code>string oldNickname = 8;</code>
     * @return The bytes for oldNickname.
     */
    public ByteString
    getOldNicknameBytes() {
        return ByteString.copyFromUtf8(oldNickname_);
    }
    /**
     * <code>string oldNickname = 8;</code>
     * @param value The oldNickname to set.
     */
    private void setOldNickname(
            String value) {
        value.getClass();

        oldNickname_ = value;
    }
    /**
     * <code>string oldNickname = 8;</code>
     */
    private void clearOldNickname() {

        oldNickname_ = getDefaultInstance().getOldNickname();
    }
    /**
     * <code>string oldNickname = 8;</code>
     * @param value The bytes for oldNickname to set.
     */
    private void setOldNicknameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        oldNickname_ = value.toStringUtf8();

    }

    public static final int AVATAR_FIELD_NUMBER = 9;
    private ImageModel avatar_;
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    public boolean hasAvatar() {
        return avatar_ != null;
    }
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    public ImageModel getAvatar() {
        return avatar_ == null ? ImageModel.getDefaultInstance() : avatar_;
    }
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    private void setAvatar(ImageModel value) {
        value.getClass();
        avatar_ = value;

    }
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    private void mergeAvatar(ImageModel value) {
        value.getClass();
        if (avatar_ != null &&
                avatar_ != ImageModel.getDefaultInstance()) {
            avatar_ =
                    ImageModel.newBuilder(avatar_).mergeFrom(value).buildPartial();
        } else {
            avatar_ = value;
        }

    }
    /**
     * <code>.ImageModel avatar = 9;</code>
     */
    private void clearAvatar() {  avatar_ = null;

    }

    public static final int ISREAL_FIELD_NUMBER = 10;
    private boolean isReal_;
    /**
     * <code>bool isReal = 10;</code>
     * @return The isReal.
     */
    public boolean getIsReal() {
        return isReal_;
    }
    /**
     * <code>bool isReal = 10;</code>
     * @param value The isReal to set.
     */
    private void setIsReal(boolean value) {

        isReal_ = value;
    }
    /**
     * <code>bool isReal = 10;</code>
     */
    private void clearIsReal() {

        isReal_ = false;
    }

    public static final int CONNECTID_FIELD_NUMBER = 11;
    private String connectId_;
    /**
     * <code>string connectId = 11;</code>
     * @return The connectId.
     */
    public String getConnectId() {
        return connectId_;
    }
    /**
     * <code>string connectId = 11;</code>
     * @return The bytes for connectId.
     */
    public ByteString
    getConnectIdBytes() {
        return ByteString.copyFromUtf8(connectId_);
    }
    /**
     * <code>string connectId = 11;</code>
     * @param value The connectId to set.
     */
    private void setConnectId(
            String value) {
        value.getClass();

        connectId_ = value;
    }
    /**
     * <code>string connectId = 11;</code>
     */
    private void clearConnectId() {

        connectId_ = getDefaultInstance().getConnectId();
    }
    /**
     * <code>string connectId = 11;</code>
     * @param value The bytes for connectId to set.
     */
    private void setConnectIdBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        connectId_ = value.toStringUtf8();

    }

    public static UserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UserInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UserInfo parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UserInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UserInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserInfo}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserInfo, Builder> implements
            UserInfoOrBuilder {
        // Construct using club.zenvotor.im.protos.UserInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string uid = 1;</code>
         * @return The uid.
         */
        @Override
        public String getUid() {
            return instance.getUid();
        }
        /**
         * <code>string uid = 1;</code>
         * @return The bytes for uid.
         */
        @Override
        public ByteString
        getUidBytes() {
            return instance.getUidBytes();
        }
        /**
         * <code>string uid = 1;</code>
         * @param value The uid to set.
         * @return This builder for chaining.
         */
        public Builder setUid(
                String value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }
        /**
         * <code>string uid = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }
        /**
         * <code>string uid = 1;</code>
         * @param value The bytes for uid to set.
         * @return This builder for chaining.
         */
        public Builder setUidBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUidBytes(value);
            return this;
        }

        /**
         * <code>int32 gender = 2;</code>
         * @return The gender.
         */
        @Override
        public int getGender() {
            return instance.getGender();
        }
        /**
         * <code>int32 gender = 2;</code>
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(int value) {
            copyOnWrite();
            instance.setGender(value);
            return this;
        }
        /**
         * <code>int32 gender = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearGender() {
            copyOnWrite();
            instance.clearGender();
            return this;
        }

        /**
         * <code>string nickname = 3;</code>
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            return instance.getNickname();
        }
        /**
         * <code>string nickname = 3;</code>
         * @return The bytes for nickname.
         */
        @Override
        public ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }
        /**
         * <code>string nickname = 3;</code>
         * @param value The nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNickname(
                String value) {
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }
        /**
         * <code>string nickname = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }
        /**
         * <code>string nickname = 3;</code>
         * @param value The bytes for nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

        /**
         * <code>int32 channelStatus = 4;</code>
         * @return The channelStatus.
         */
        @Override
        public int getChannelStatus() {
            return instance.getChannelStatus();
        }
        /**
         * <code>int32 channelStatus = 4;</code>
         * @param value The channelStatus to set.
         * @return This builder for chaining.
         */
        public Builder setChannelStatus(int value) {
            copyOnWrite();
            instance.setChannelStatus(value);
            return this;
        }
        /**
         * <code>int32 channelStatus = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelStatus() {
            copyOnWrite();
            instance.clearChannelStatus();
            return this;
        }

        /**
         * <code>int32 mcLevel = 5;</code>
         * @return The mcLevel.
         */
        @Override
        public int getMcLevel() {
            return instance.getMcLevel();
        }
        /**
         * <code>int32 mcLevel = 5;</code>
         * @param value The mcLevel to set.
         * @return This builder for chaining.
         */
        public Builder setMcLevel(int value) {
            copyOnWrite();
            instance.setMcLevel(value);
            return this;
        }
        /**
         * <code>int32 mcLevel = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearMcLevel() {
            copyOnWrite();
            instance.clearMcLevel();
            return this;
        }

        /**
         * <code>int32 channelUid = 6;</code>
         * @return The channelUid.
         */
        @Override
        public int getChannelUid() {
            return instance.getChannelUid();
        }
        /**
         * <code>int32 channelUid = 6;</code>
         * @param value The channelUid to set.
         * @return This builder for chaining.
         */
        public Builder setChannelUid(int value) {
            copyOnWrite();
            instance.setChannelUid(value);
            return this;
        }
        /**
         * <code>int32 channelUid = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearChannelUid() {
            copyOnWrite();
            instance.clearChannelUid();
            return this;
        }

        /**
         * <code>bool canJoinChannel = 7;</code>
         * @return The canJoinChannel.
         */
        @Override
        public boolean getCanJoinChannel() {
            return instance.getCanJoinChannel();
        }
        /**
         * <code>bool canJoinChannel = 7;</code>
         * @param value The canJoinChannel to set.
         * @return This builder for chaining.
         */
        public Builder setCanJoinChannel(boolean value) {
            copyOnWrite();
            instance.setCanJoinChannel(value);
            return this;
        }
        /**
         * <code>bool canJoinChannel = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearCanJoinChannel() {
            copyOnWrite();
            instance.clearCanJoinChannel();
            return this;
        }

        /**
         * <code>string oldNickname = 8;</code>
         * @return The oldNickname.
         */
        @Override
        public String getOldNickname() {
            return instance.getOldNickname();
        }
        /**
         * <code>string oldNickname = 8;</code>
         * @return The bytes for oldNickname.
         */
        @Override
        public ByteString
        getOldNicknameBytes() {
            return instance.getOldNicknameBytes();
        }
        /**
         * <code>string oldNickname = 8;</code>
         * @param value The oldNickname to set.
         * @return This builder for chaining.
         */
        public Builder setOldNickname(
                String value) {
            copyOnWrite();
            instance.setOldNickname(value);
            return this;
        }
        /**
         * <code>string oldNickname = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearOldNickname() {
            copyOnWrite();
            instance.clearOldNickname();
            return this;
        }
        /**
         * <code>string oldNickname = 8;</code>
         * @param value The bytes for oldNickname to set.
         * @return This builder for chaining.
         */
        public Builder setOldNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOldNicknameBytes(value);
            return this;
        }

        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        @Override
        public boolean hasAvatar() {
            return instance.hasAvatar();
        }
        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        @Override
        public ImageModel getAvatar() {
            return instance.getAvatar();
        }
        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        public Builder setAvatar(ImageModel value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }
        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        public Builder setAvatar(
        ImageModel.Builder builderForValue) {
            copyOnWrite();
            instance.setAvatar(builderForValue.build());
            return this;
        }
        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        public Builder mergeAvatar(ImageModel value) {
            copyOnWrite();
            instance.mergeAvatar(value);
            return this;
        }
        /**
         * <code>.ImageModel avatar = 9;</code>
         */
        public Builder clearAvatar() {  copyOnWrite();
            instance.clearAvatar();
            return this;
        }

        /**
         * <code>bool isReal = 10;</code>
         * @return The isReal.
         */
        @Override
        public boolean getIsReal() {
            return instance.getIsReal();
        }
        /**
         * <code>bool isReal = 10;</code>
         * @param value The isReal to set.
         * @return This builder for chaining.
         */
        public Builder setIsReal(boolean value) {
            copyOnWrite();
            instance.setIsReal(value);
            return this;
        }
        /**
         * <code>bool isReal = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsReal() {
            copyOnWrite();
            instance.clearIsReal();
            return this;
        }

        /**
         * <code>string connectId = 11;</code>
         * @return The connectId.
         */
        @Override
        public String getConnectId() {
            return instance.getConnectId();
        }
        /**
         * <code>string connectId = 11;</code>
         * @return The bytes for connectId.
         */
        @Override
        public ByteString
        getConnectIdBytes() {
            return instance.getConnectIdBytes();
        }
        /**
         * <code>string connectId = 11;</code>
         * @param value The connectId to set.
         * @return This builder for chaining.
         */
        public Builder setConnectId(
                String value) {
            copyOnWrite();
            instance.setConnectId(value);
            return this;
        }
        /**
         * <code>string connectId = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearConnectId() {
            copyOnWrite();
            instance.clearConnectId();
            return this;
        }
        /**
         * <code>string connectId = 11;</code>
         * @param value The bytes for connectId to set.
         * @return This builder for chaining.
         */
        public Builder setConnectIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setConnectIdBytes(value);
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
                return new UserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "uid_",
                        "gender_",
                        "nickname_",
                        "channelStatus_",
                        "mcLevel_",
                        "channelUid_",
                        "canJoinChannel_",
                        "oldNickname_",
                        "avatar_",
                        "isReal_",
                        "connectId_",
                };
                String info =
                        "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003"
                                +
                                "\u0208\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0007\b\u0208\t\t\n\u0007\u000b"
                                +
                                "\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserInfo>(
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


    private static final UserInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UserInfo();
        GeneratedMessageLite.registerDefaultInstance(
                UserInfo.class, DEFAULT_INSTANCE);
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UserInfo> PARSER;

    public static Parser<UserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
