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

public final class ActionMessage extends
        GeneratedMessageLite<ActionMessage, ActionMessage.Builder> implements
        ActionMessageOrBuilder {
    private ActionMessage() {
    }

    public enum Type implements Internal.EnumLite {
        JOIN(0),
        LEFT(1),
        KICK(2),
        DIMISS(3),
        OWNER_CHANGED(4),
        NICKNAME_CHANGE(5),
        GROUPNAME_CHANGE(6),
        RULE_CHANGE(7),
        BACKGROUND_CHANGE(8),
        WARN(9),
        CUT(10),
        ALLOW_CONNECT(11),
        DISALLOW_CONNECT(12),
        BADGE_REJECTED(13),
        BADGE_GET(14),
        BADGE_UPGRADE(15),
        BADGE_UPDATED(16),
        BADGE_APPROVED(17),
        UNRECOGNIZED(-1);

        /**
         * <code>JOIN = 0;</code>
         */
        public static final int JOIN_VALUE = 0;
        /**
         * <code>LEFT = 1;</code>
         */
        public static final int LEFT_VALUE = 1;
        /**
         * <code>KICK = 2;</code>
         */
        public static final int KICK_VALUE = 2;
        /**
         * <code>DIMISS = 3;</code>
         */
        public static final int DIMISS_VALUE = 3;
        /**
         * <code>OWNER_CHANGED = 4;</code>
         */
        public static final int OWNER_CHANGED_VALUE = 4;
        /**
         * <code>NICKNAME_CHANGE = 5;</code>
         */
        public static final int NICKNAME_CHANGE_VALUE = 5;
        /**
         * <code>GROUPNAME_CHANGE = 6;</code>
         */
        public static final int GROUPNAME_CHANGE_VALUE = 6;
        /**
         * <code>RULE_CHANGE = 7;</code>
         */
        public static final int RULE_CHANGE_VALUE = 7;
        /**
         * <code>BACKGROUND_CHANGE = 8;</code>
         */
        public static final int BACKGROUND_CHANGE_VALUE = 8;
        /**
         * <code>WARN = 9;</code>
         */
        public static final int WARN_VALUE = 9;
        /**
         * <code>CUT = 10;</code>
         */
        public static final int CUT_VALUE = 10;
        /**
         * <code>ALLOW_CONNECT = 11;</code>
         */
        public static final int ALLOW_CONNECT_VALUE = 11;
        /**
         * <code>DISALLOW_CONNECT = 12;</code>
         */
        public static final int DISALLOW_CONNECT_VALUE = 12;
        /**
         * <code>BADGE_REJECTED = 13;</code>
         */
        public static final int BADGE_REJECTED_VALUE = 13;
        /**
         * <code>BADGE_GET = 14;</code>
         */
        public static final int BADGE_GET_VALUE = 14;
        /**
         * <code>BADGE_UPGRADE = 15;</code>
         */
        public static final int BADGE_UPGRADE_VALUE = 15;
        /**
         * <code>BADGE_UPDATED = 16;</code>
         */
        public static final int BADGE_UPDATED_VALUE = 16;
        /**
         * <code>BADGE_APPROVED = 17;</code>
         */
        public static final int BADGE_APPROVED_VALUE = 17;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Type forNumber(int value) {
            switch (value) {
                case 0:
                    return JOIN;
                case 1:
                    return LEFT;
                case 2:
                    return KICK;
                case 3:
                    return DIMISS;
                case 4:
                    return OWNER_CHANGED;
                case 5:
                    return NICKNAME_CHANGE;
                case 6:
                    return GROUPNAME_CHANGE;
                case 7:
                    return RULE_CHANGE;
                case 8:
                    return BACKGROUND_CHANGE;
                case 9:
                    return WARN;
                case 10:
                    return CUT;
                case 11:
                    return ALLOW_CONNECT;
                case 12:
                    return DISALLOW_CONNECT;
                case 13:
                    return BADGE_REJECTED;
                case 14:
                    return BADGE_GET;
                case 15:
                    return BADGE_UPGRADE;
                case 16:
                    return BADGE_UPDATED;
                case 17:
                    return BADGE_APPROVED;
                default:
                    return null;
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

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return RangeVerifier.INSTANCE;
        }

        private static final class RangeVerifier implements
                Internal.EnumVerifier {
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

    /**
     * <code>ActionMessage.Type type = 1;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>ActionMessage.Type type = 1;</code>
     *
     * @return The type.
     */
    @Override
    public Type getType() {
        Type result = Type.forNumber(type_);
        return result == null ? Type.UNRECOGNIZED : result;
    }

    /**
     * <code>ActionMessage.Type type = 1;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        this.type_ = value;
    }

    /**
     * <code>ActionMessage.Type type = 1;</code>
     *
     * @param value The type to set.
     */
    private void setType(Type value) {
        this.type_ = value.getNumber();

    }

    /**
     * <code>ActionMessage.Type type = 1;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int UID_FIELD_NUMBER = 2;
    private String uid_ = "";

    /**
     * <code>string uid = 2;</code>
     *
     * @return The uid.
     */
    @Override
    public String getUid() {
        return uid_;
    }

    /**
     * <code>string uid = 2;</code>
     *
     * @return The bytes for uid.
     */
    @Override
    public ByteString
    getUidBytes() {
        return ByteString.copyFromUtf8(uid_);
    }

    /**
     * <code>string uid = 2;</code>
     *
     * @param value The uid to set.
     */
    private void setUid(
            String value) {
        value.getClass();

        uid_ = value;
    }

    /**
     * <code>string uid = 2;</code>
     */
    private void clearUid() {

        uid_ = getDefaultInstance().getUid();
    }

    /**
     * <code>string uid = 2;</code>
     *
     * @param value The bytes for uid to set.
     */
    private void setUidBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        uid_ = value.toStringUtf8();

    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickName_ = "";

    /**
     * <code>string nickName = 3;</code>
     *
     * @return The nickName.
     */
    @Override
    public String getNickName() {
        return nickName_;
    }

    /**
     * <code>string nickName = 3;</code>
     *
     * @return The bytes for nickName.
     */
    @Override
    public ByteString
    getNickNameBytes() {
        return ByteString.copyFromUtf8(nickName_);
    }

    /**
     * <code>string nickName = 3;</code>
     *
     * @param value The nickName to set.
     */
    private void setNickName(
            String value) {
        value.getClass();

        nickName_ = value;
    }

    /**
     * <code>string nickName = 3;</code>
     */
    private void clearNickName() {

        nickName_ = getDefaultInstance().getNickName();
    }

    /**
     * <code>string nickName = 3;</code>
     *
     * @param value The bytes for nickName to set.
     */
    private void setNickNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        nickName_ = value.toStringUtf8();

    }

    public static final int SEX_FIELD_NUMBER = 4;
    private int sex_;

    /**
     * <code>int32 sex = 4;</code>
     *
     * @return The sex.
     */
    @Override
    public int getSex() {
        return sex_;
    }

    /**
     * <code>int32 sex = 4;</code>
     *
     * @param value The sex to set.
     */
    private void setSex(int value) {

        sex_ = value;
    }

    /**
     * <code>int32 sex = 4;</code>
     */
    private void clearSex() {

        sex_ = 0;
    }

    public static final int NOTICE_FIELD_NUMBER = 5;
    private String notice_ = "";

    /**
     * <code>string notice = 5;</code>
     *
     * @return The notice.
     */
    @Override
    public String getNotice() {
        return notice_;
    }

    /**
     * <code>string notice = 5;</code>
     *
     * @return The bytes for notice.
     */
    @Override
    public ByteString
    getNoticeBytes() {
        return ByteString.copyFromUtf8(notice_);
    }

    /**
     * <code>string notice = 5;</code>
     *
     * @param value The notice to set.
     */
    private void setNotice(
            String value) {
        value.getClass();

        notice_ = value;
    }

    /**
     * <code>string notice = 5;</code>
     */
    private void clearNotice() {

        notice_ = getDefaultInstance().getNotice();
    }

    /**
     * <code>string notice = 5;</code>
     *
     * @param value The bytes for notice to set.
     */
    private void setNoticeBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        notice_ = value.toStringUtf8();

    }

    public static final int ALLUIDS_FIELD_NUMBER = 6;
    private Internal.IntList allUids_ = emptyIntList();

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @return A list containing the allUids.
     */
    @Override
    public List<Integer>
    getAllUidsList() {
        return allUids_;
    }

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @return The count of allUids.
     */
    @Override
    public int getAllUidsCount() {
        return allUids_.size();
    }

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @param index The index of the element to return.
     * @return The allUids at the given index.
     */
    @Override
    public int getAllUids(int index) {
        return allUids_.getInt(index);
    }

    private int allUidsMemoizedSerializedSize = -1;

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @param index The index to set the value at.
     * @param value The allUids to set.
     */
    private void setAllUids(
            int index, int value) {
        ensureAllUidsIsMutable();
        allUids_.setInt(index, value);
    }

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @param value The allUids to add.
     */
    private void addAllUids(int value) {
        ensureAllUidsIsMutable();
        allUids_.addInt(value);
    }

    /**
     * <code>repeated int32 allUids = 6;</code>
     *
     * @param values The allUids to add.
     */
    private void addAllAllUids(
            Iterable<? extends Integer> values) {
        ensureAllUidsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, allUids_);
    }

    /**
     * <code>repeated int32 allUids = 6;</code>
     */
    private void clearAllUids() {
        allUids_ = emptyIntList();
    }

    private void ensureAllUidsIsMutable() {
        Internal.IntList tmp = allUids_;
        if (!tmp.isModifiable()) {
            allUids_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int TOAST_FIELD_NUMBER = 7;
    private String toast_ = "";

    /**
     * <code>string toast = 7;</code>
     *
     * @return The toast.
     */
    @Override
    public String getToast() {
        return toast_;
    }

    /**
     * <code>string toast = 7;</code>
     *
     * @return The bytes for toast.
     */
    @Override
    public ByteString
    getToastBytes() {
        return ByteString.copyFromUtf8(toast_);
    }

    /**
     * <code>string toast = 7;</code>
     *
     * @param value The toast to set.
     */
    private void setToast(
            String value) {
        value.getClass();

        toast_ = value;
    }

    /**
     * <code>string toast = 7;</code>
     */
    private void clearToast() {

        toast_ = getDefaultInstance().getToast();
    }

    /**
     * <code>string toast = 7;</code>
     *
     * @param value The bytes for toast to set.
     */
    private void setToastBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        toast_ = value.toStringUtf8();

    }

    public static final int USERINFO_FIELD_NUMBER = 8;
    private UserInfo userInfo_;

    /**
     * <code>UserInfo userInfo = 8;</code>
     *
     * @return Whether the userInfo field is set.
     */
    @Override
    public boolean hasUserInfo() {
        return userInfo_ != null;
    }

    /**
     * <code>UserInfo userInfo = 8;</code>
     *
     * @return The userInfo.
     */
    @Override
    public UserInfo getUserInfo() {
        return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
    }

    /**
     * <code>UserInfo userInfo = 8;</code>
     */
    private void setUserInfo(UserInfo value) {
        value.getClass();
        userInfo_ = value;
    }

    /**
     * <code>UserInfo userInfo = 8;</code>
     */
    private void mergeUserInfo(UserInfo value) {
        value.getClass();
        if (userInfo_ != null &&
                userInfo_ != UserInfo.getDefaultInstance()) {
            userInfo_ =
                    UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
        } else {
            userInfo_ = value;
        }

    }

    /**
     * <code>UserInfo userInfo = 8;</code>
     */
    private void clearUserInfo() {
        userInfo_ = null;
    }

    public static final int NAME_FIELD_NUMBER = 9;
    private String name_ = "";

    /**
     * <code>string name = 9;</code>
     *
     * @return The name.
     */
    @Override
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 9;</code>
     *
     * @return The bytes for name.
     */
    @Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 9;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }

    /**
     * <code>string name = 9;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 9;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();

    }

    public static final int RULE_FIELD_NUMBER = 10;
    private String rule_ = "";

    /**
     * <code>string rule = 10;</code>
     *
     * @return The rule.
     */
    @Override
    public String getRule() {
        return rule_;
    }

    /**
     * <code>string rule = 10;</code>
     *
     * @return The bytes for rule.
     */
    @Override
    public ByteString
    getRuleBytes() {
        return ByteString.copyFromUtf8(rule_);
    }

    /**
     * <code>string rule = 10;</code>
     *
     * @param value The rule to set.
     */
    private void setRule(
            String value) {
        value.getClass();

        rule_ = value;
    }

    /**
     * <code>string rule = 10;</code>
     */
    private void clearRule() {

        rule_ = getDefaultInstance().getRule();
    }

    /**
     * <code>string rule = 10;</code>
     *
     * @param value The bytes for rule to set.
     */
    private void setRuleBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        rule_ = value.toStringUtf8();

    }

    public static final int BACKGROUND_FIELD_NUMBER = 11;
    private ImageModel background_;

    /**
     * <code>ImageModel background = 11;</code>
     *
     * @return Whether the background field is set.
     */
    @Override
    public boolean hasBackground() {
        return background_ != null;
    }

    /**
     * <code>ImageModel background = 11;</code>
     *
     * @return The background.
     */
    @Override
    public ImageModel getBackground() {
        return background_ == null ? ImageModel.getDefaultInstance() : background_;
    }

    /**
     * <code>ImageModel background = 11;</code>
     */
    private void setBackground(ImageModel value) {
        value.getClass();
        background_ = value;
    }

    /**
     * <code>ImageModel background = 11;</code>
     */
    private void mergeBackground(ImageModel value) {
        value.getClass();
        if (background_ != null &&
                background_ != ImageModel.getDefaultInstance()) {
            background_ =
                    ImageModel.newBuilder(background_).mergeFrom(value).buildPartial();
        } else {
            background_ = value;
        }

    }

    /**
     * <code>ImageModel background = 11;</code>
     */
    private void clearBackground() {
        background_ = null;
    }

    public static final int POPUP_FIELD_NUMBER = 12;
    private String popup_ = "";

    /**
     * <code>string popup = 12;</code>
     *
     * @return The popup.
     */
    @Override
    public String getPopup() {
        return popup_;
    }

    /**
     * <code>string popup = 12;</code>
     *
     * @return The bytes for popup.
     */
    @Override
    public ByteString
    getPopupBytes() {
        return ByteString.copyFromUtf8(popup_);
    }

    /**
     * <code>string popup = 12;</code>
     *
     * @param value The popup to set.
     */
    private void setPopup(
            String value) {
        value.getClass();

        popup_ = value;
    }

    /**
     * <code>string popup = 12;</code>
     */
    private void clearPopup() {

        popup_ = getDefaultInstance().getPopup();
    }

    /**
     * <code>string popup = 12;</code>
     *
     * @param value The bytes for popup to set.
     */
    private void setPopupBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);

        popup_ = value.toStringUtf8();

    }

    public static final int BADGE_FIELD_NUMBER = 13;
    private Badge badge_;

    /**
     * <code>Badge badge = 13;</code>
     *
     * @return Whether the badge field is set.
     */
    @Override
    public boolean hasBadge() {
        return badge_ != null;
    }

    /**
     * <code>Badge badge = 13;</code>
     *
     * @return The badge.
     */
    @Override
    public Badge getBadge() {
        return badge_ == null ? Badge.getDefaultInstance() : badge_;
    }

    /**
     * <code>Badge badge = 13;</code>
     */
    private void setBadge(Badge value) {
        value.getClass();
        badge_ = value;
    }

    /**
     * <code>Badge badge = 13;</code>
     */
    private void mergeBadge(Badge value) {
        value.getClass();
        if (badge_ != null &&
                badge_ != Badge.getDefaultInstance()) {
            badge_ =
                    Badge.newBuilder(badge_).mergeFrom(value).buildPartial();
        } else {
            badge_ = value;
        }

    }

    /**
     * <code>Badge badge = 13;</code>
     */
    private void clearBadge() {
        badge_ = null;
    }

    public static ActionMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActionMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActionMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActionMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActionMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ActionMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ActionMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ActionMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActionMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ActionMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ActionMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ActionMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ActionMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ActionMessage}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ActionMessage, Builder> implements
            ActionMessageOrBuilder {
        // Construct using ActionMessage.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>ActionMessage.Type type = 1;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>ActionMessage.Type type = 1;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <code>ActionMessage.Type type = 1;</code>
         *
         * @return The type.
         */
        @Override
        public Type getType() {
            return instance.getType();
        }

        /**
         * <code>ActionMessage.Type type = 1;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(Type value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>ActionMessage.Type type = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }


        /**
         * <code>string uid = 2;</code>
         *
         * @return The uid.
         */
        @Override
        public String getUid() {
            return instance.getUid();
        }

        /**
         * <code>string uid = 2;</code>
         *
         * @return The bytes for uid.
         */
        @Override
        public ByteString
        getUidBytes() {
            return instance.getUidBytes();
        }

        /**
         * <code>string uid = 2;</code>
         *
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
         * <code>string uid = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        /**
         * <code>string uid = 2;</code>
         *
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
         * <code>string nickName = 3;</code>
         *
         * @return The nickName.
         */
        @Override
        public String getNickName() {
            return instance.getNickName();
        }

        /**
         * <code>string nickName = 3;</code>
         *
         * @return The bytes for nickName.
         */
        @Override
        public ByteString
        getNickNameBytes() {
            return instance.getNickNameBytes();
        }

        /**
         * <code>string nickName = 3;</code>
         *
         * @param value The nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickName(
                String value) {
            copyOnWrite();
            instance.setNickName(value);
            return this;
        }

        /**
         * <code>string nickName = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNickName() {
            copyOnWrite();
            instance.clearNickName();
            return this;
        }

        /**
         * <code>string nickName = 3;</code>
         *
         * @param value The bytes for nickName to set.
         * @return This builder for chaining.
         */
        public Builder setNickNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNickNameBytes(value);
            return this;
        }


        /**
         * <code>int32 sex = 4;</code>
         *
         * @return The sex.
         */
        @Override
        public int getSex() {
            return instance.getSex();
        }

        /**
         * <code>int32 sex = 4;</code>
         *
         * @param value The sex to set.
         * @return This builder for chaining.
         */
        public Builder setSex(int value) {
            copyOnWrite();
            instance.setSex(value);
            return this;
        }

        /**
         * <code>int32 sex = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSex() {
            copyOnWrite();
            instance.clearSex();
            return this;
        }


        /**
         * <code>string notice = 5;</code>
         *
         * @return The notice.
         */
        @Override
        public String getNotice() {
            return instance.getNotice();
        }

        /**
         * <code>string notice = 5;</code>
         *
         * @return The bytes for notice.
         */
        @Override
        public ByteString
        getNoticeBytes() {
            return instance.getNoticeBytes();
        }

        /**
         * <code>string notice = 5;</code>
         *
         * @param value The notice to set.
         * @return This builder for chaining.
         */
        public Builder setNotice(
                String value) {
            copyOnWrite();
            instance.setNotice(value);
            return this;
        }

        /**
         * <code>string notice = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNotice() {
            copyOnWrite();
            instance.clearNotice();
            return this;
        }

        /**
         * <code>string notice = 5;</code>
         *
         * @param value The bytes for notice to set.
         * @return This builder for chaining.
         */
        public Builder setNoticeBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNoticeBytes(value);
            return this;
        }


        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @return A list containing the allUids.
         */
        @Override
        public List<Integer>
        getAllUidsList() {
            return Collections.unmodifiableList(
                    instance.getAllUidsList());
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @return The count of allUids.
         */
        @Override
        public int getAllUidsCount() {
            return instance.getAllUidsCount();
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @param index The index of the element to return.
         * @return The allUids at the given index.
         */
        @Override
        public int getAllUids(int index) {
            return instance.getAllUids(index);
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @param index The index to set the value at.
         * @param value The allUids to set.
         * @return This builder for chaining.
         */
        public Builder setAllUids(
                int index, int value) {
            copyOnWrite();
            instance.setAllUids(index, value);
            return this;
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @param value The allUids to add.
         * @return This builder for chaining.
         */
        public Builder addAllUids(int value) {
            copyOnWrite();
            instance.addAllUids(value);
            return this;
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @param values The allUids to add.
         * @return This builder for chaining.
         */
        public Builder addAllAllUids(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllAllUids(values);
            return this;
        }

        /**
         * <code>repeated int32 allUids = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAllUids() {
            copyOnWrite();
            instance.clearAllUids();
            return this;
        }


        /**
         * <code>string toast = 7;</code>
         *
         * @return The toast.
         */
        @Override
        public String getToast() {
            return instance.getToast();
        }

        /**
         * <code>string toast = 7;</code>
         *
         * @return The bytes for toast.
         */
        @Override
        public ByteString
        getToastBytes() {
            return instance.getToastBytes();
        }

        /**
         * <code>string toast = 7;</code>
         *
         * @param value The toast to set.
         * @return This builder for chaining.
         */
        public Builder setToast(
                String value) {
            copyOnWrite();
            instance.setToast(value);
            return this;
        }

        /**
         * <code>string toast = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearToast() {
            copyOnWrite();
            instance.clearToast();
            return this;
        }

        /**
         * <code>string toast = 7;</code>
         *
         * @param value The bytes for toast to set.
         * @return This builder for chaining.
         */
        public Builder setToastBytes(
                ByteString value) {
            copyOnWrite();
            instance.setToastBytes(value);
            return this;
        }


        /**
         * <code>UserInfo userInfo = 8;</code>
         *
         * @return Whether the userInfo field is set.
         */
        @Override
        public boolean hasUserInfo() {
            return instance.hasUserInfo();
        }

        /**
         * <code>UserInfo userInfo = 8;</code>
         *
         * @return The userInfo.
         */
        @Override
        public UserInfo getUserInfo() {
            return instance.getUserInfo();
        }

        /**
         * <code>UserInfo userInfo = 8;</code>
         */
        public Builder setUserInfo(UserInfo value) {
            copyOnWrite();
            instance.setUserInfo(value);
            return this;
        }

        /**
         * <code>UserInfo userInfo = 8;</code>
         */
        public Builder setUserInfo(
                UserInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setUserInfo(builderForValue.build());
            return this;
        }

        /**
         * <code>UserInfo userInfo = 8;</code>
         */
        public Builder mergeUserInfo(UserInfo value) {
            copyOnWrite();
            instance.mergeUserInfo(value);
            return this;
        }

        /**
         * <code>UserInfo userInfo = 8;</code>
         */
        public Builder clearUserInfo() {
            copyOnWrite();
            instance.clearUserInfo();
            return this;
        }


        /**
         * <code>string name = 9;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 9;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 9;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>string name = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 9;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }


        /**
         * <code>string rule = 10;</code>
         *
         * @return The rule.
         */
        @Override
        public String getRule() {
            return instance.getRule();
        }

        /**
         * <code>string rule = 10;</code>
         *
         * @return The bytes for rule.
         */
        @Override
        public ByteString
        getRuleBytes() {
            return instance.getRuleBytes();
        }

        /**
         * <code>string rule = 10;</code>
         *
         * @param value The rule to set.
         * @return This builder for chaining.
         */
        public Builder setRule(
                String value) {
            copyOnWrite();
            instance.setRule(value);
            return this;
        }

        /**
         * <code>string rule = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRule() {
            copyOnWrite();
            instance.clearRule();
            return this;
        }

        /**
         * <code>string rule = 10;</code>
         *
         * @param value The bytes for rule to set.
         * @return This builder for chaining.
         */
        public Builder setRuleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRuleBytes(value);
            return this;
        }


        /**
         * <code>ImageModel background = 11;</code>
         *
         * @return Whether the background field is set.
         */
        @Override
        public boolean hasBackground() {
            return instance.hasBackground();
        }

        /**
         * <code>ImageModel background = 11;</code>
         *
         * @return The background.
         */
        @Override
        public ImageModel getBackground() {
            return instance.getBackground();
        }

        /**
         * <code>ImageModel background = 11;</code>
         */
        public Builder setBackground(ImageModel value) {
            copyOnWrite();
            instance.setBackground(value);
            return this;
        }

        /**
         * <code>ImageModel background = 11;</code>
         */
        public Builder setBackground(
                ImageModel.Builder builderForValue) {
            copyOnWrite();
            instance.setBackground(builderForValue.build());
            return this;
        }

        /**
         * <code>ImageModel background = 11;</code>
         */
        public Builder mergeBackground(ImageModel value) {
            copyOnWrite();
            instance.mergeBackground(value);
            return this;
        }

        /**
         * <code>ImageModel background = 11;</code>
         */
        public Builder clearBackground() {
            copyOnWrite();
            instance.clearBackground();
            return this;
        }


        /**
         * <code>string popup = 12;</code>
         *
         * @return The popup.
         */
        @Override
        public String getPopup() {
            return instance.getPopup();
        }

        /**
         * <code>string popup = 12;</code>
         *
         * @return The bytes for popup.
         */
        @Override
        public ByteString
        getPopupBytes() {
            return instance.getPopupBytes();
        }

        /**
         * <code>string popup = 12;</code>
         *
         * @param value The popup to set.
         * @return This builder for chaining.
         */
        public Builder setPopup(
                String value) {
            copyOnWrite();
            instance.setPopup(value);
            return this;
        }

        /**
         * <code>string popup = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPopup() {
            copyOnWrite();
            instance.clearPopup();
            return this;
        }

        /**
         * <code>string popup = 12;</code>
         *
         * @param value The bytes for popup to set.
         * @return This builder for chaining.
         */
        public Builder setPopupBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPopupBytes(value);
            return this;
        }


        /**
         * <code>Badge badge = 13;</code>
         *
         * @return Whether the badge field is set.
         */
        @Override
        public boolean hasBadge() {
            return instance.hasBadge();
        }

        /**
         * <code>Badge badge = 13;</code>
         *
         * @return The badge.
         */
        @Override
        public Badge getBadge() {
            return instance.getBadge();
        }

        /**
         * <code>Badge badge = 13;</code>
         */
        public Builder setBadge(Badge value) {
            copyOnWrite();
            instance.setBadge(value);
            return this;
        }

        /**
         * <code>Badge badge = 13;</code>
         */
        public Builder setBadge(
                Badge.Builder builderForValue) {
            copyOnWrite();
            instance.setBadge(builderForValue.build());
            return this;
        }

        /**
         * <code>Badge badge = 13;</code>
         */
        public Builder mergeBadge(Badge value) {
            copyOnWrite();
            instance.mergeBadge(value);
            return this;
        }

        /**
         * <code>Badge badge = 13;</code>
         */
        public Builder clearBadge() {
            copyOnWrite();
            instance.clearBadge();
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
                return new ActionMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "type_",
                        "uid_",
                        "nickName_",
                        "sex_",
                        "notice_",
                        "allUids_",
                        "toast_",
                        "userInfo_",
                        "name_",
                        "rule_",
                        "background_",
                        "popup_",
                        "badge_",
                };
                String info =
                        "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\f" +
                                "\u0002\u0208\u0003\u0208\u0004\u0004\u0005\u0208\u0006'\u0007\u0208\b" +
                                "\t\t\u0208\n\u0208\u000b\t\f\u0208\r\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ActionMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ActionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            ActionMessage>(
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    private static final ActionMessage DEFAULT_INSTANCE;
    static {
        ActionMessage defaultInstance = new ActionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ActionMessage.class, defaultInstance);
    }

    public static ActionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ActionMessage> PARSER;

    public static Parser<ActionMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
